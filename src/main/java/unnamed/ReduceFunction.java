package unnamed;

import java.util.Comparator;

/** The order MinNodeSelector takes its lowest node by: the wrapped comparator's order. */
public final class ReduceFunction implements Comparator {
    public final Comparator comparator;

    public ReduceFunction(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.comparator.compare(a, b);
    }
}
