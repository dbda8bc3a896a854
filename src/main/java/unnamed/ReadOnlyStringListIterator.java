/*
 * Presents a read-only ListIterator over LazyStringListView's list, starting at the given index.
 * Movement and index queries are forwarded to the underlying iterator, while add, set and remove
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyStringListIterator implements ListIterator {
    public final ListIterator<String> iterator;

    public ReadOnlyStringListIterator(LazyStringListView actual, int index) {
        this.iterator = actual.list.listIterator(index);
    }

    @Override
    public final void add(Object o) {
        // The String cast runs before the throw, so a non-String argument fails with
        // ClassCastException instead.
        String elem = (String) o;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object o) {
        String elem = (String) o;
        throw new UnsupportedOperationException();
    }
}
