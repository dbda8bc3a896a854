/*
 * Each iterator evaluates its chain lazily and keeps its own position, so two iterations both call
 * seed and walk the chain anew. For example, seed 1 with next x -> x < 3 ? x + 1 : null yields 1,
 * 2, 3.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The elements seed(), next(seed), next(next(seed)) ... up to the first null (as kotlin's
 * generateSequence(seedFunction, nextFunction)); each iterator starts again from the seed.
 */
public final class ChainSequence implements ElementIterable {
    public final kotlin.jvm.functions.Function0 seed;
    public final kotlin.jvm.functions.Function1 next;

    public ChainSequence(kotlin.jvm.functions.Function0 seed, kotlin.jvm.functions.Function1 next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            private Object nextItem;
            private boolean started;

            // The seed runs on the first hasNext or next, not when the iterator is made; started
            // keeps a null seed from being asked again.
            private void advance() {
                if (!started) {
                    started = true;
                    nextItem = seed.invoke();
                }
            }

            @Override
            public boolean hasNext() {
                advance();
                return nextItem != null;
            }

            @Override
            public Object next() {
                advance();
                Object item = nextItem;
                if (item == null) {
                    throw new NoSuchElementException();
                }
                // The following element is computed as soon as this one is handed out, so
                // next(item) runs before the caller's next hasNext; a null result ends the
                // iteration.
                nextItem = next.invoke(item);
                return item;
            }
        };
    }
}
