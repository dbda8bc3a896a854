package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a list in reverse order (as kotlin's asReversed); changes to the list show through. */
public final class ReverseList extends AbstractList {
    public final List delegate;

    public ReverseList(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        return this.delegate.get(this.delegate.size() - 1 - index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
