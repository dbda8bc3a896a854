package unnamed;

import java.util.Iterator;

/** A sequence over the elements of an Iterable (kind 0), as kotlin's Iterable.asSequence(). */
public final class IterableSequence implements ElementIterable {
    public final int kind;
    public final Object source;

    public IterableSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return ((Iterable) this.source).iterator();
    }
}
