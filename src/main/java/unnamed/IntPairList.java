/*
 * A list of VodRow elements that stores only each row's rank in an int array and rebuilds rows on
 * demand, pairing each rank with the id the resolver returns for it. Every size-changing mutation
 * builds a new array, replaces values and bumps modCount, so no method writes into an array it
 * already holds. Lookups by row match on the resolved id, preferring an entry whose rank also
 * matches. Non-VodRow arguments are reported as absent rather than rejected.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class IntPairList extends AbstractSizedList {
   /**
    * Shared by every cleared list; this is harmless because no method writes into an existing
    * values array.
    */
   public static final int[] EMPTY = new int[0];
   public IdResolver resolver;
   public int[] values;

   public IntPairList(IdResolver resolver, int[] values) {
      super(0);
      this.resolver = resolver;
      this.values = values;
   }

   @Override
   public final void add(int index, Object element) {
      VodRow row = (VodRow) element;
      int[] current = this.values;
      // Insertion copies around the gap; for example values [5, 7], index 1 and rank 9 give [5, 9,
      // 7].
      int[] expanded = new int[current.length + 1];
      System.arraycopy(current, 0, expanded, 0, index);
      expanded[index] = row.rank;
      System.arraycopy(current, index, expanded, index + 1, current.length - index);
      this.values = expanded;
      ++this.modCount;
   }

   @Override
   public final boolean addAll(Collection elements) {
      if (elements instanceof IntPairList) {
         // An empty list adopts the other list's resolver and array without copying, so both lists
         // then share one array, which stays correct because mutations replace the array instead
         // of writing into it.
         if (this.values.length == 0) {
            IntPairList other = (IntPairList)elements;
            this.resolver = other.resolver;
            this.values = other.values;
         } else {
            // Here only the ints are merged and this list keeps its own resolver, so the appended
            // ranks are resolved with it from now on.
            int[] current = this.values;
            int[] appended = ((IntPairList)elements).values;
            int currentLength = current.length;
            int appendedLength = appended.length;
            int[] merged = Arrays.copyOf(current, currentLength + appendedLength);
            System.arraycopy(appended, 0, merged, currentLength, appendedLength);
            this.values = merged;
         }

         ++this.modCount;
         // modCount is bumped even when the other list was empty, but the result reports whether
         // anything was added.
         return ((IntPairList)elements).values.length != 0;
      } else {
         if (elements.isEmpty()) {
            return false;
         }

         int[] current = this.values;
         int size = elements.size();
         int[] added = new int[size];
         int index = 0;

         for (Object element : elements) {
            int next = index + 1;
            // The index goes negative only after int overflow, which is treated as an error.
            if (index < 0) {
               Checks.throwIndexOverflow();
               throw null;
            }

            added[index] = ((VodRow)element).rank;
            index = next;
         }

         int length = current.length;
         int[] merged = Arrays.copyOf(current, length + size);
         System.arraycopy(added, 0, merged, length, size);
         this.values = merged;
         ++this.modCount;
         return true;
      }
   }

   @Override
   public final void clear() {
      this.values = EMPTY;
      ++this.modCount;
   }

   @Override
   public final boolean contains(Object element) {
      if (!(element instanceof VodRow)) {
         return false;
      }

      return this.indexOf((VodRow) element) >= 0;
   }

   @Override
   public final Object get(int index) {
      // Each call builds a fresh VodRow, so identity of returned rows is never preserved between
      // calls.
      int value = this.values[index];
      return new VodRow(value, this.resolver.resolve(value));
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof VodRow)) {
         return -1;
      }

      VodRow row = (VodRow) element;
      long vodId = row.vodId;
      int[] values = this.values;
      IdResolver resolver = this.resolver;
      // prefer an entry whose rank matches as well
      for (int index = 0; index < values.length; ++index) {
         int value = values[index];
         if (value == row.rank && resolver.resolve(value) == vodId) {
            return index;
         }
      }

      // The fallback matches on id alone; for example with values [3, 8] both resolving to id 42,
      // a row (8, 42) is found at 1 by the first pass, while (5, 42) is found at 0 here.
      for (int index = 0; index < values.length; ++index) {
         if (resolver.resolve(values[index]) == vodId) {
            return index;
         }
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element instanceof VodRow) {
         // For rows, lookup from the end and removal are left to the superclass.
         return super.lastIndexOf((VodRow) element);
      } else {
         return -1;
      }
   }

   @Override
   public final boolean remove(Object element) {
      if (element instanceof VodRow) {
         return super.remove((VodRow) element);
      } else {
         return false;
      }
   }

   @Override
   public final Object removeAt(int index) {
      int value = this.values[index];
      VodRow removed = new VodRow(value, this.resolver.resolve(value));
      // The removed row is built before the array shrinks, while the rank at index is still there.
      int[] current = this.values;
      int newLength = current.length - 1;
      int[] shrunk = new int[newLength];
      System.arraycopy(current, 0, shrunk, 0, index);
      System.arraycopy(current, index + 1, shrunk, index, current.length - index - 1);
      this.values = shrunk;
      ++this.modCount;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      VodRow row = (VodRow) element;
      int value = this.values[index];
      VodRow previous = new VodRow(value, this.resolver.resolve(value));
      int[] current = this.values;
      // The array is copied even though the size stays the same, and modCount is left alone since
      // no structural change happens.
      int[] copy = Arrays.copyOf(current, current.length);
      copy[index] = row.rank;
      this.values = copy;
      return previous;
   }

   @Override
   public final int getCount() {
      return this.values.length;
   }
}
