package unnamed;

import kotlin.Pair;

import java.util.Comparator;

/**
 * Compares the first values of two Pair values as strings. Any other element type fails with
 * ClassCastException.
 */
public final class ProfileNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((String) ((Pair) t).getFirst(), (String) ((Pair) t2).getFirst());
    }
}
