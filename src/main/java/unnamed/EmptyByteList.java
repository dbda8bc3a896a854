/*
 * A growable list of boxed Integers stored in an int array: each operation works only on the first
 * size slots, and the array grows when full. EMPTY is one shared zero-length instance, and
 * makeImmutable is called on it before any other code can reach it.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/** The repeated int field list of the protobuf-lite messages, on an int array; EMPTY is the shared frozen empty list. */
public final class EmptyByteList extends MutableListBase implements ExtendedMarker, RandomAccess {
    public static final EmptyByteList EMPTY;

    static {
        EMPTY = new EmptyByteList(new int[0], 0);
        EMPTY.makeImmutable();
    }

    private int[] array;
    private int size;

    private EmptyByteList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public EmptyByteList ensureCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        // Returns a new list over a copy of the array padded to capacity, with the same size, and
        // leaves this list untouched; a capacity below size is rejected.
        return new EmptyByteList(Arrays.copyOf(this.array, capacity), this.size);
    }

    @Override
    public Integer get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Integer set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        int previous = this.array[index];
        this.array[index] = (Integer) element;
        return previous;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.array.length) {
            // A full array grows to size*3/2+1 slots: 0 becomes 1, 1 becomes 2 and 10 becomes 16.
            // The +1 lets an empty array grow.
            this.array = Arrays.copyOf(this.array, this.size * 3 / 2 + 1);
        }
        // Moves the tail one slot right to free index; when index equals size, nothing moves and
        // the value is appended.
        System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        this.array[index] = (Integer) element;
        this.size++;
        this.modCount++;
    }

    @Override
    public Integer remove(int index) {
        ensureMutable();
        checkIndex(index);
        int value = this.array[index];
        // Moves the tail left over the removed slot; the old last value stays in the array but
        // lies past size.
        System.arraycopy(this.array, index + 1, this.array, index, this.size - index - 1);
        this.size--;
        this.modCount++;
        return value;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }
}
