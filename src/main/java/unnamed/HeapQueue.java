/*
 * Binary min-heap of ItemSelector elements, ordered by their own compareTo and stored in a
 * growable array. Each element is told its heap and its current index. swap keeps those indices
 * matched to the array, so remove can delete an element from any position by its stored index. The
 * size lives in a volatile field read and written through SIZE_UPDATER. peek and remove lock the
 * instance around their work.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HeapQueue {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HeapQueue.class, "_size$volatile");
    private volatile int _size$volatile;
    /**
     * Slot 0 holds the smallest element, and the children of index i sit at 2i+1 and 2i+2. The
     * array is null until the first add.
     */
    public ItemSelector[] heap;

    public final void add(ItemSelector heapItem) {
        ItemSelector[] itemSelectorArr;
        // The heap is handed to the item before insertion. remove acts only while heapItem.getHeap() is
        // non-null, and removeAt detaches the item with setHeap(null).
        heapItem.setHeap(this);
        ItemSelector[] itemSelectorArr2 = this.heap;
        if (itemSelectorArr2 == null) {
            itemSelectorArr2 = new ItemSelector[4];
            this.heap = itemSelectorArr2;
        } else if (SIZE_UPDATER.get(this) >= itemSelectorArr2.length) {
            itemSelectorArr2 = Arrays.copyOf(itemSelectorArr2, SIZE_UPDATER.get(this) * 2);
            this.heap = itemSelectorArr2;
        }
        int i = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, i + 1);
        itemSelectorArr2[i] = heapItem;
        heapItem.setIndex(i);
        // Sift up: the new element swaps with its parent at (i-1)/2 while that parent compares
        // greater. For example an insert at index 5 checks parent 2, then parent 0.
        while (true) {
            int i2 = i;
            itemSelectorArr = itemSelectorArr2;
            if (i2 <= 0) {
                return;
            }
            int i3 = (i2 - 1) / 2;
            if (((Comparable) itemSelectorArr[i3]).compareTo(itemSelectorArr[i2]) <= 0) {
                return;
            }
            swap(i2, i3);
            i = i3;
            itemSelectorArr2 = itemSelectorArr;
        }
    }

    public final ItemSelector peek() {
        ItemSelector itemSelector;
        synchronized (this) {
            ItemSelector[] itemSelectorArr = this.heap;
            if (itemSelectorArr != null) {
                // Returns slot 0. After the last element has been removed that slot is null, so an
                // emptied heap also yields null.
                itemSelector = itemSelectorArr[0];
            } else {
                itemSelector = null;
            }
        }
        return itemSelector;
    }

    public final void remove(ItemSelector heapItem) {
        synchronized (this) {
            if (heapItem.getHeap() != null) {
                removeAt(heapItem.getIndex());
            }
        }
    }

    public final ItemSelector removeAt(int i) {
        int i2;
        ItemSelector[] itemSelectorArr = this.heap;
        // The size shrinks first, so it now indexes the last occupied slot. The target is swapped
        // there unless it already is the last slot.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this));
            int i3 = (i - 1) / 2;
            // The element moved into slot i sifts down toward its smaller child when it sits at
            // the root or is not smaller than its parent. Otherwise it sifts up.
            if (i <= 0 || ((Comparable) itemSelectorArr[i]).compareTo(itemSelectorArr[i3]) >= 0) {
                while (true) {
                    int i4 = (i * 2) + 1;
                    if (i4 >= SIZE_UPDATER.get(this)) {
                        break;
                    }
                    int i5 = (i * 2) + 2;
                    if (i5 < SIZE_UPDATER.get(this) && ((Comparable) itemSelectorArr[i5]).compareTo(itemSelectorArr[i4]) < 0) {
                        i4 = i5;
                    }
                    if (((Comparable) itemSelectorArr[i]).compareTo(itemSelectorArr[i4]) <= 0) {
                        break;
                    }
                    swap(i, i4);
                    i = i4;
                }
            } else {
                // After the first swap with its parent, the upward pass continues from the
                // parent's slot.
                swap(i, i3);
                while (true) {
                    i2 = i3;
                    if (i2 <= 0) {
                        break;
                    }
                    i3 = (i2 - 1) / 2;
                    if (((Comparable) itemSelectorArr[i3]).compareTo(itemSelectorArr[i2]) <= 0) {
                        break;
                    }
                    swap(i2, i3);
                }
            }
        }
        // The removed element now sits in the old last slot. That slot is cleared so the array
        // drops the reference, and the element's heap and index become null and -1, so a later
        // remove of it does nothing.
        ItemSelector itemSelector = itemSelectorArr[SIZE_UPDATER.get(this)];
        itemSelector.setHeap(null);
        itemSelector.setIndex(-1);
        itemSelectorArr[SIZE_UPDATER.get(this)] = null;
        return itemSelector;
    }

    public final void swap(int i, int i2) {
        ItemSelector[] itemSelectorArr = this.heap;
        ItemSelector itemSelector = itemSelectorArr[i2];
        ItemSelector itemSelector2 = itemSelectorArr[i];
        itemSelectorArr[i] = itemSelector;
        itemSelectorArr[i2] = itemSelector2;
        // Both elements get their new positions, which keeps getIndex correct for remove.
        itemSelector.setIndex(i);
        itemSelector2.setIndex(i2);
    }
}
