package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

    @Override
    public final Iterator<Object> iterator() {
        return Preconditions2.EMPTY_ITERATOR;
    }
}
