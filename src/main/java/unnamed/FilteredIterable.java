/*
 * Lazy filtered view over an ElementIterable that keeps only elements whose predicate result
 * equals matching, so passing false selects the rejected elements.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteredIterable implements ElementIterable {
    public final boolean matching;
    public final Function1 predicate;
    public final ElementIterable source;

    public FilteredIterable(ElementIterable source, boolean matching, Function1 predicate) {
        this.source = source;
        this.matching = matching;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh pass over a new source iterator.
        return new FilteredIterator(this);
    }
}
