/*
 * Wraps an ElementIterable so that it can be iterated exactly once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence<T> implements ElementIterable<T> {
    public final AtomicReference<ElementIterable<T>> source;

    public OnceSequence(ElementIterable<? extends T> elementIterable) {
        this.source = new AtomicReference(elementIterable);
    }

    @Override
    public final Iterator<T> iterator() {
        // getAndSet is atomic, so across threads only the first iterator() call receives the
        // source.
        ElementIterable andSet = source.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        // Every later call reaches throwState with this message.
        CompositeCallback.throwState("This sequence can be consumed only once.");
        return null;
    }
}
