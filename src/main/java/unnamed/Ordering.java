package unnamed;

import java.util.Comparator;

/** A comparator that can hand out its reverse (NaturalOrdering, ReverseNaturalOrdering, WrappedComparator). */
public abstract class Ordering<T> implements Comparator<T> {
    /** The ordering NodeOrderChecks names as its default; which one it was is lost in this copy: natural order (a guess). */
    public static final Ordering DEFAULT = NaturalOrdering.NATURAL;

    /** The same ordering backwards. */
    public <S extends T> Ordering<S> reverse() {
        final Ordering<T> forward = this;
        return new Ordering<S>() {
            @Override
            public int compare(S left, S right) {
                return forward.compare(right, left);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <S2 extends S> Ordering<S2> reverse() {
                return (Ordering<S2>) forward;
            }
        };
    }
}
