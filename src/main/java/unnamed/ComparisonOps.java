package unnamed;

import kotlin.jvm.functions.Function1;

/** Compares two objects by the values a primary and a secondary selector pick from them. */
public final class ComparisonOps {
    private ComparisonOps() {
    }

    /**
     * Orders by primary (reversed when descending), then by secondary. Null values sort first.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValuesBy(Object a, Object b, Function1 primary, boolean descending, Function1 secondary) {
        int result = compareValues((Comparable) primary.invoke(a), (Comparable) primary.invoke(b));
        if (descending) {
            result = -result;
        }
        if (result != 0 || secondary == null) {
            return result;
        }
        return compareValues((Comparable) secondary.invoke(a), (Comparable) secondary.invoke(b));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
