/*
 * Orders ScoredEntry objects by score, highest first, for TopKCollector.toSortedList.
 */
package unnamed;

import java.util.Comparator;

public final class ScoredEntryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T _a, T _b) {
        return ComparableUtils.compareKeys(((ScoredEntry) _b).score, ((ScoredEntry) _a).score);
    }
}
