package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements ElementIterable {
    public final boolean matching;
    public final UnaryFunction predicate;
    public final ElementIterable source;

    public FilteredIterable(ElementIterable source, boolean matching, UnaryFunction predicate) {
        this.source = source;
        this.matching = matching;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
