/*
 * A growable list stored in an Object array, where size counts the live slots at the front and the
 * array length is the capacity. Adds grow a full array to size*3/2+1 and removes shift the tail
 * left. Every mutating call (both adds, remove, set) first passes ensureMutable and then bumps
 * modCount, while get only checks the index.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList extends MutableListBase implements RandomAccess {

    /**
     * Capacity; only indices below size hold list contents, the rest is spare room.
     */
    public Object[] elements;
    public int size;
    /**
     * Shared empty instance, marked not mutable once in the static initializer below, so its
     * mutators stop at ensureMutable.
     */
    public static final ArrayBackedList EMPTY;

    static {
        (EMPTY = new ArrayBackedList(0, new Object[0])).mutable = false;
    }

    /**
     * Takes the array as given, without copying; size must not exceed elements.length, or get and
     * set would pass checkIndex yet reach past the array.
     */
    public ArrayBackedList(final int size, final Object[] elements) {
        super();
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int n, Object element) {
        ensureMutable();
        // Valid insert positions run from 0 through size inclusive, so n == size appends; any
        // other n falls through to the out-of-bounds report.
        if (n >= 0) {
            final int size = this.size;
            if (n <= size) {
                final Object[] elements = this.elements;
                // Spare room: slide the tail from n to size-1 one slot right, in place.
                if (size < elements.length) {
                    System.arraycopy(elements, n, elements, n + 1, size - n);
                }
                else {
                    // Full: grow to size*3/2+1 (4 becomes 7, 0 becomes 1), copying the head and
                    // tail around a gap at n so the tail moves only once.
                    final Object[] copy = new Object[size * 3 / 2 + 1];
                    System.arraycopy(elements, 0, copy, 0, n);
                    System.arraycopy(this.elements, n, copy, n + 1, this.size - n);
                    this.elements = copy;
                }
                this.elements[n] = element;
                this.size++;
                ++modCount;
                return;
            }
        }
        StringConcatKt.throwIndexOutOfBounds(this.indexMessage(n));
    }

    @Override
    public final boolean add(final Object element) {
        ensureMutable();
        final int size = this.size;
        final Object[] elements = this.elements;
        // Same growth rule as the indexed add, applied only when every slot is taken.
        if (size == elements.length) {
            this.elements = Arrays.copyOf(elements, size * 3 / 2 + 1);
        }
        this.elements[this.size++] = element;
        ++modCount;
        return true;
    }

    /**
     * Builds text such as Index:5, Size:3 for index errors.
     */
    public final String indexMessage(final int n) {
        return new StringBuilder(35).append("Index:").append(n).append(", Size:").append(this.size).toString();
    }

    /**
     * Accepts 0 to size-1 only, so on an empty list every index is rejected.
     */
    public final void checkIndex(final int n) {
        if (n >= 0 && n < this.size) {
            return;
        }
        StringConcatKt.throwIndexOutOfBounds(this.indexMessage(n));
    }

    @Override
    public final ProtobufList ensureCapacity(final int n) {
        if (n >= this.size) {
            return new ArrayBackedList(this.size, Arrays.copyOf(this.elements, n));
        }
        Errors.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object get(int n) {
        this.checkIndex(n);
        return this.elements[n];
    }

    @Override
    public final Object remove(int n) {
        ensureMutable();
        this.checkIndex(n);
        final Object[] elements = this.elements;
        final Object obj = elements[n];
        final int size = this.size;
        // Removing the last element needs no shift; otherwise the tail slides left over slot n.
        if (n < size - 1) {
            System.arraycopy(elements, n + 1, elements, n, size - n - 1);
        }
        --this.size;
        ++modCount;
        return obj;
    }

    @Override
    public final Object set(int n, Object element) {
        ensureMutable();
        this.checkIndex(n);
        final Object[] elements = this.elements;
        // Replaces in place with no resize and hands back the previous value.
        final Object obj = elements[n];
        elements[n] = element;
        ++modCount;
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
