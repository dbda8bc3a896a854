/*
 * Orders ChapterNodes by metadata prefix, lowercasing both titles with Locale.ROOT so the order is
 * case-insensitive and does not depend on the device locale; ComparableUtils.compareStrings makes
 * the final comparison.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class TitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object ep, Object ep2) {
        String title1 = ((ChapterNode) ep).metadata.prefix;
        String title1Lower = title1.length() != 0 ? title1.toLowerCase(Locale.ROOT) : title1;
        String title2 = ((ChapterNode) ep2).metadata.prefix;
        return ComparableUtils.compareStrings(title1Lower, title2.length() != 0 ? title2.toLowerCase(Locale.ROOT) : title2);
    }
}
