/*
 * Ordering of element indices for shuffled traversal: first, last, next and previous navigate it,
 * while dropFirst, addRandom and copy derive new orders.
 */
package unnamed;

public interface ShuffleOrder {
   RandomShuffleOrder dropFirst(int numberOfElements);

   int previous(int index);

   int next(int index);

   int last();

   RandomShuffleOrder copy();

   int first();

   RandomShuffleOrder addRandom(int insertionCount);

   int getLength();
}
