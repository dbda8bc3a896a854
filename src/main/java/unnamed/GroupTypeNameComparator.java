/*
 * Orders GroupType constants by their enum names, lowercased first so that case is ignored.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class GroupTypeNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String string = ((GroupType) obj).name();
        if (string.length() != 0) {
            // Locale.ROOT keeps the lowercasing the same on every device locale. For example,
            // "New" and "Recent" compare as "new" and "recent".
            string = string.toLowerCase(Locale.ROOT);
        }
        String string2 = ((GroupType) obj2).name();
        if (string2.length() != 0) {
            string2 = string2.toLowerCase(Locale.ROOT);
        }
        return ComparableUtils.compareValues(string, string2);
    }
}
