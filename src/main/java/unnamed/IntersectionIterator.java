/*
 * Iterates the elements of an IntersectionSet's first collection that its second collection also
 * contains, looking ahead in hasNext and caching the match until next takes it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the first set of an IntersectionSet and yields the elements the second set also holds. */
public final class IntersectionIterator implements Iterator {
    public final Iterator source;
    public final IntersectionSet set;
    public Object nextElement;
    public boolean ready;

    public IntersectionIterator(IntersectionSet set) {
        this.set = set;
        this.source = set.first.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Skips source elements the second set lacks; ready stays true until next consumes the
        // cached match, so repeated hasNext calls don't advance.
        while (!this.ready && this.source.hasNext()) {
            Object candidate = this.source.next();
            if (this.set.second.contains(candidate)) {
                this.nextElement = candidate;
                this.ready = true;
            }
        }
        return this.ready;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.ready = false;
        Object element = this.nextElement;
        this.nextElement = null;
        return element;
    }
}
