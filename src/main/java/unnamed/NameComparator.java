/*
 * Compares SourceEntry objects by name after lower-casing both with Locale.ROOT, so names that
 * differ only in case compare equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String lc_a = ((SourceEntry) a).name;
        Locale rootlocale = Locale.ROOT;
        return ComparisonOps.compareValues(lc_a.toLowerCase(rootlocale), ((SourceEntry) b).name.toLowerCase(rootlocale));
    }
}
