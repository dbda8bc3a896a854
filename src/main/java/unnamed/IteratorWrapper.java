/*
 * Forwards hasNext, next and remove straight to the wrapped iterator; the class and methods are
 * not final, so a subclass can change one step and keep the rest.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates over the wrapped iterator.
 */
public class IteratorWrapper implements Iterator {
    public final Iterator iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }

    @Override
    public void remove() {
        this.iterator.remove();
    }
}
