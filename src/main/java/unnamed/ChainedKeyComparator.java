/*
 * Orders objects with a primary comparator and breaks its ties by comparing keys drawn from each
 * object through a key function.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedKeyComparator implements Comparator {
    public final ChainedComparator first;
    public final DepthKeyFunction keyFunction;

    public ChainedKeyComparator(ChainedComparator chainedComparator, DepthKeyFunction depthKeyFunction) {
        this.first = chainedComparator;
        this.keyFunction = depthKeyFunction;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.first.compare(obj, obj2);
        // The key function runs only on a tie. Both keys are cast to Comparable, so a key of
        // another type throws ClassCastException.
        return compare != 0 ? compare : ComparableUtils.compare((Comparable) this.keyFunction.invoke(obj), (Comparable) this.keyFunction.invoke(obj2));
    }
}
