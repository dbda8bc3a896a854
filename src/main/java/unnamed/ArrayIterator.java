/*
 * Walks a fixed Object array front to back as a read-only Iterator, keeping the next position in a
 * public index that starts at zero.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
    public int index;
    public final Object[] array;

    public ArrayIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final T next() {
        try {
            Object[] array = this.array;
            int position = this.index;
            this.index = position + 1;
            return (T) array[position];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the advance so index stays at array.length after a failed call, which keeps
            // hasNext false and makes repeated calls fail the same way.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
