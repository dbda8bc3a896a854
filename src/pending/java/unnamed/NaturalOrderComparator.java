package unnamed;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class NaturalOrderComparator implements Comparator, j$.util.Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Comparable) obj).compareTo((Comparable) obj2);
    }

    @Override
    public final java.util.Comparator<Comparable<Object>> reversed() {
        return ReverseOrderComparator.INSTANCE;
    }

    @Override
    public java.util.Comparator thenComparing(java.util.Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public java.util.Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public java.util.Comparator thenComparing(Function function, java.util.Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public java.util.Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override
    public java.util.Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public java.util.Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }
}
