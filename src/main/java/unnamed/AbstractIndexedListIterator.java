/*
 * A read-only ListIterator over indices 0 to size - 1 that fetches each element through the
 * subclass's get; the cursor in position moves both ways, and set and add always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A list iterator over the indices 0 to size - 1 that reads each element through get; it changes nothing. */
public abstract class AbstractIndexedListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    public final int size;
    public int position;

    public abstract E get(int index);

    protected AbstractIndexedListIterator(int size, int position) {
        super(0);
        // position may equal size (the iterator then starts at the end) but must lie in 0..size,
        // else an IndexOutOfBoundsException is thrown.
        com.google.common.base.Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the cursor, then advances: with size 2 and position 0, get(0) runs and position
        // becomes 1.
        return get(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, so previous right after next returns that same element again.
        return get(--this.position);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
