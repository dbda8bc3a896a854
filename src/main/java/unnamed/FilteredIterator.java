/*
 * Iterator for FilteredIterable that reads ahead in the source until an element's predicate result
 * equals matching, then caches that element for next.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator<Object>, ReadOnlyMarker {
    public final FilteredIterable this$0;
    public final Iterator sourceIterator;
    /**
     * -1 means no look-ahead yet, 1 means nextValue holds a match, and 0 means the source is
     * exhausted.
     */
    public int state = -1;
    public Object nextValue;

    public FilteredIterator(FilteredIterable filterIterator) {
        this.this$0 = filterIterator;
        this.sourceIterator = filterIterator.source.iterator();
    }

    /**
     * Consumes source elements until one matches; skipped elements are not revisited.
     */
    public final void advance() {
        while (this.sourceIterator.hasNext()) {
            Object item = this.sourceIterator.next();
            if (((Boolean) this.this$0.predicate.invoke(item)).booleanValue() == this.this$0.matching) {
                this.nextValue = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        // Once the source is exhausted, next reports the missing element through IterationErrors.
        if (this.state == 0) {
            IterationErrors.noSuchElement();
            return null;
        }
        Object obj = this.nextValue;
        // Resetting to -1 makes the next hasNext or next call look ahead again, and clearing
        // nextValue drops the reference to the returned element.
        this.nextValue = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
