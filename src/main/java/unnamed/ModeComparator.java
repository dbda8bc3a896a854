package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Orders display modes by the value the selector gives (their refresh rate), highest first: the
 * first native mode is the one the display goes back to after playback.
 */
public final class ModeComparator implements Comparator<Object> {
    public final Function1<Object, ? extends Comparable> selector;
    public final int kind;

    public ModeComparator(Function1<Object, ? extends Comparable> selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(selector.invoke(b), selector.invoke(a));
    }
}
