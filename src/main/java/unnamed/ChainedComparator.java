/*
 * Orders two objects by the primary comparator and breaks ties by comparing the Comparable keys
 * the selector pulls from each.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final MixedKeyComparator primary;
    public final SettingsLabelLambda2 keySelector;

    public ChainedComparator(MixedKeyComparator primary, SettingsLabelLambda2 keySelector) {
        this.primary = primary;
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(Object a, Object b) {
        int primaryResult = this.primary.compare(a, b);
        if (primaryResult != 0) {
            return primaryResult;
        }
        // The selector runs only on a tie, twice per call, and its results must be Comparable or
        // the casts below throw ClassCastException before any comparison happens.
        SettingsLabelLambda2 selector = this.keySelector;
        return ComparableUtils.compare((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
