package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/** Orders display modes by their distance to the content rate (the selector), nearest first. */
public final class ModeDistanceComparator implements Comparator<Object> {
    public final Function1<Object, ? extends Comparable> selector;
    public final int kind;

    public ModeDistanceComparator(Function1<Object, ? extends Comparable> selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(selector.invoke(a), selector.invoke(b));
    }
}
