/*
 * Orders two String values without regard to case by lowercasing each with Locale.ROOT and then
 * handing both to ComparableUtils.compareValues.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparator<T> implements Comparator {
    @Override
    public final int compare(Object oldItems, Object allItems) {
        String lookupKey = (String) oldItems;
        // Both arguments must be non-null Strings: any other type fails the cast, and null fails
        // at length(). An empty string skips lowercasing.
        if (lookupKey.length() != 0) {
            lookupKey = lookupKey.toLowerCase(Locale.ROOT);
        }
        String normalizedRight = (String) allItems;
        if (normalizedRight.length() != 0) {
            normalizedRight = normalizedRight.toLowerCase(Locale.ROOT);
        }
        return ComparableUtils.compareValues(lookupKey, normalizedRight);
    }
}
