package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

/** The elements of source, each passed through mapper as it is reached (nothing is mapped ahead). */
public final class MappedSequence implements ElementIterable {
    public final ElementIterable source;
    public final Function1 mapper;

    public MappedSequence(ElementIterable source, Function1 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator iterator() {
        final Iterator inner = this.source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return MappedSequence.this.mapper.invoke(inner.next());
            }
        };
    }
}
