/*
 * Orders Pair3 values by their first element as a String, ignoring case by lower-casing both with
 * Locale.ROOT, so "Apple" and "apple" compare as equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class PairLabelComparator<T> implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        String leftLabel = (String) ((Pair3) left).first;
        if (leftLabel.length() != 0) {
            leftLabel = leftLabel.toLowerCase(Locale.ROOT);
        }
        String rightLabel = (String) ((Pair3) right).first;
        if (rightLabel.length() != 0) {
            rightLabel = rightLabel.toLowerCase(Locale.ROOT);
        }
        return ComparableUtils.compareValues(leftLabel, rightLabel);
    }
}
