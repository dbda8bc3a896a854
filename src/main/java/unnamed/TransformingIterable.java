/*
 * Exposes another sequence's elements passed through transformer, computed lazily: each iterator
 * wraps a fresh iterator of the source and applies transformer only when next is called, so
 * nothing is stored and every pass runs transformer again.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** A sequence whose elements are those of another sequence passed through transformer. */
public final class TransformingIterable<T, R> implements ElementIterable<R> {
    public final ElementIterable<T> sequence;
    public final Function1<T, R> transformer;

    public TransformingIterable(ElementIterable<T> sequence, Function1<T, R> transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        final Iterator<T> source = this.sequence.iterator();
        // The anonymous iterator overrides no remove, so Iterator's default remove throws
        // UnsupportedOperationException.
        return new Iterator<R>() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public R next() {
                return TransformingIterable.this.transformer.invoke(source.next());
            }
        };
    }
}
