package unnamed;

/**
 * A sequence that takes or drops its first elements by making a new sequence over the same source
 * (so take of a take does not wrap twice).
 */
public interface DropTakeIterable<T> extends ElementIterable<T> {
    ElementIterable<T> take(int n);

    ElementIterable<T> drop(int n);
}
