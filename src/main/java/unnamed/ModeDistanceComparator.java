package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Orders display modes for DisplayModeSwitcher (kind 0): by the first commit's comparison of two
 * modes when one is given (RefreshRateComparator: smallest size first, then nearest to the content
 * rate), else by the value the selector gives (the distance to the content rate), nearest first.
 */
public final class ModeDistanceComparator implements Comparator<Object> {
    public final Function1<Object, ? extends Comparable> selector;
    public final int kind;
    /** The comparison of two modes, when the caller gives one instead of a selector. */
    public final Function22 comparison;

    public ModeDistanceComparator(Function1<Object, ? extends Comparable> selector, int kind) {
        this.selector = selector;
        this.kind = kind;
        this.comparison = null;
    }

    public ModeDistanceComparator(Function22 comparison, int kind) {
        this.selector = null;
        this.kind = kind;
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (comparison != null) {
            return ((Number) comparison.invoke(a, b)).intValue();
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(selector.invoke(a), selector.invoke(b));
    }
}
