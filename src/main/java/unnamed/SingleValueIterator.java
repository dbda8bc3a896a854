package unnamed;

/**
 * Yields value exactly once.
 */
public final class SingleValueIterator extends UnmodifiableIterator {

    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        // value may be null, so hasNext, not the result of next, tells whether an element came. A
        // second call goes to Errors.noSuchElement.
        if (!consumed) {
            consumed = true;
            return value;
        } else {
            Errors.noSuchElement();
            return null;
        }
    }
}
