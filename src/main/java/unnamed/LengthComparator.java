/*
 * Orders Pair3 entries by the length of their String first element, comparing the second
 * argument's length against the first's.
 */
package unnamed;

import java.util.Comparator;

public final class LengthComparator<T> implements Comparator {
    // Longer keys sort first
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparableUtils.compareInts(((String) ((Pair3) obj2).first).length(), 
                ((String) ((Pair3) obj).first).length());
    }
}
