/*
 * An immutable traversal order over indices 0 to n-1, held as the order array plus its inverse so
 * neighbours are found in constant time. Each change returns a new instance whose Random is seeded
 * from this one's, so derived orders stay reproducible from the first seed. Neighbour and end
 * queries return -1 when there is none.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomShuffleOrder implements ShuffleOrder {
    public final int[] order;
    public final Random random;
    /**
     * positions[v] is the slot of value v in order; the constructor needs order to hold each of 0
     * to n-1 once, or the write into positions goes out of range or leaves gaps.
     */
    public final int[] positions;

    public RandomShuffleOrder() {
        this(new Random());
    }

    public RandomShuffleOrder(Random random) {
        this(new int[0], random);
    }

    public RandomShuffleOrder(int[] order, Random random) {
        this.order = order;
        this.random = random;
        this.positions = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            this.positions[order[i]] = i;
        }
    }

    @Override
    public RandomShuffleOrder dropFirst(int numberOfElements) {
        int[] originalOrder = this.order;
        int[] tempNewOrder = new int[originalOrder.length - numberOfElements];
        int count = 0;

        for (int i = 0; i < originalOrder.length; i++) {
            int originValue = originalOrder[i];
            // Values below the drop count are removed and the rest shifted down; for example [2,
            // 0, 3, 1] with 2 dropped keeps 2 and 3 and gives [0, 1]. count is the number removed
            // so far, which sets each kept value's target slot.
            if (originValue < 0 || originValue >= numberOfElements) {
                tempNewOrder[i - count] = originValue >=
                    0 ? originValue - numberOfElements : originValue;
            } else {
                count++;
            }
        }

        return new RandomShuffleOrder(
            tempNewOrder, 
            new Random(this.random.nextLong())
        );
    }

    @Override
    public int previous(int index) {
        // positions maps the value to its slot, and the neighbour slot is mapped back through
        // order.
        int previousIndex = positions[index] - 1;
        return previousIndex >= 0 ? order[previousIndex] : -1;
    }

    @Override
    public int next(int index) {
        int nextIndex = positions[index] + 1;
        return nextIndex < order.length ? order[nextIndex] : -1;
    }

    @Override
    public int last() {
        return order.length > 0 ? order[order.length - 1] : -1;
    }

    @Override
    public RandomShuffleOrder copy() {
        // The copy starts with an empty order, sharing only a seed derived from this Random.
        return new RandomShuffleOrder(new Random(this.random.nextLong()));
    }

    @Override
    public int first() {
        return order.length > 0 ? order[0] : -1;
    }

    @Override
    public RandomShuffleOrder addRandom(int insertionCount) {
        int[] insertionPositions = new int[insertionCount];
        int[] insertionValues = new int[insertionCount];

        // Each new element gets a random slot among the length plus one gaps, while the values 0
        // to insertionCount-1 are shuffled in place by the inside-out Fisher-Yates method.
        for (int i = 0; i < insertionCount; i++) {
            insertionPositions[i] = random.nextInt(order.length + 1);
            int swapIndex = random.nextInt(i + 1);
            insertionValues[i] = insertionValues[swapIndex];
            insertionValues[swapIndex] = i;
        }
        // Sorted slots let one merge pass place the new values in order.
        Arrays.sort(insertionPositions);

        int[] newOrder = new int[order.length + insertionCount];
        int indexInOldOrder = 0;
        int indexInInsertionPositions = 0;

        // New elements take values 0 to insertionCount-1, so old values are shifted up; for
        // example [0, 1] with one insertion at slot 1 gives [1, 0, 2].
        for (int i = 0; i < newOrder.length; i++) {
            if (indexInInsertionPositions < insertionCount &&
                indexInOldOrder == insertionPositions[indexInInsertionPositions]
            ) {
                newOrder[i] = insertionValues[indexInInsertionPositions];
                indexInInsertionPositions++;
            } else {
                newOrder[i] = order[indexInOldOrder];
                if (newOrder[i] >= 0) {
                    newOrder[i] += insertionCount;
                }
                indexInOldOrder++;
            }
        }

        return new RandomShuffleOrder(
            newOrder, 
            new Random(this.random.nextLong())
        );
    }

    @Override
    public int getLength() {
        return this.order.length;
    }
}
