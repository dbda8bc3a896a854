package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/** Orders items by the value the selector picks from each, smallest first. */
public final class SelectorComparator implements Comparator<Object> {
    public final Function1 selector;

    public SelectorComparator(Function1 selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparableUtils.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
