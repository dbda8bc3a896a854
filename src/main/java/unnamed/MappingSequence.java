/*
 * Lazily maps a source sequence: each iterator call opens a fresh iterator over source, and
 * transformer runs on an element only when next reaches it, so nothing is computed ahead and every
 * new pass runs the function again.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** The elements of a sequence passed through a function, lazily (kotlin's Sequence.map). */
public final class MappingSequence implements ElementIterable {
    public final ElementIterable source;
    public final Function1 transformer;

    public MappingSequence(ElementIterable source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        final Iterator inner = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                // The function runs once per next call, so calling next twice on the same element
                // position is impossible and no result is cached.
                return transformer.invoke(inner.next());
            }
        };
    }
}
