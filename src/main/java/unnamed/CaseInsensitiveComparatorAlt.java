/*
 * Same case-insensitive ordering as CaseInsensitiveComparator, but the final comparison goes
 * through Kotlin's compareValues.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object oldItems, Object newItems) {
        String label = (String) oldItems;
        // Arguments must be non-null Strings. Locale.ROOT makes the lowercasing independent of the
        // device language.
        if (label.length() != 0) {
            label = label.toLowerCase(Locale.ROOT);
        }
        String label2 = (String) newItems;
        if (label2.length() != 0) {
            label2 = label2.toLowerCase(Locale.ROOT);
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(label, label2);
    }
}
