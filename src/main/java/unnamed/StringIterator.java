/*
 * Walks a LazyStringListView's backing list without allowing changes: hasNext and next pass
 * straight through, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator<String> iterator;

    public StringIterator(LazyStringListView lazyStringListView) {
        // The iterator is taken once, when this object is built, over the view's list.
        this.iterator = lazyStringListView.list.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
