package unnamed;

import java.util.Comparator;

/** Orders the String sort keys that CommonUtils.sortByKey gets from its selector (kind 4: natural order, nulls first). */
public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparableUtils.compareValues((Comparable) first, (Comparable) second);
    }
}
