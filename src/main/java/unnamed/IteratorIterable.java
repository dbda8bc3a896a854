package unnamed;

import java.util.Iterator;

/**
 * A sequence backed by a single {@link Iterator}; every call to
 * {@link #iterator()} returns that same iterator.
 */
public final class IteratorIterable implements ElementIterable {

    public final Iterator source;

    public IteratorIterable(Iterator iterator) {
        this.source = iterator;
    }

    @Override
    public final Iterator<Object> iterator() {
        return source;
    }
}
