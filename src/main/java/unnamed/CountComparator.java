/*
 * Orders pairs by their Integer second value from largest to smallest, by comparing the second
 * argument's count against the first's.
 */
package unnamed;

import kotlin.Pair;

import java.util.Comparator;

public final class CountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Pair) second).getSecond(), (Integer) ((Pair) first).getSecond());
    }
}
