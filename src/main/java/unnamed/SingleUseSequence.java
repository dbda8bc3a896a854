/*
 * Lets a sequence be iterated once: the first iterator() call takes the wrapped sequence and
 * leaves null behind, so every later call throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** A sequence that can be walked only once; a second iterator() throws. */
public final class SingleUseSequence<T> implements ElementIterable<T> {
    private final AtomicReference<ElementIterable<T>> sequence;

    public SingleUseSequence(ElementIterable<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator<T> iterator() {
        // getAndSet takes and clears in one atomic step, so two threads calling at once can't both
        // get the source.
        ElementIterable<T> source = this.sequence.getAndSet(null);
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return source.iterator();
    }
}
