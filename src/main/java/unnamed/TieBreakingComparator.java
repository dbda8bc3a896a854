package unnamed;

import java.util.Comparator;

/**
 * Orders items by the primary comparator and breaks ties by comparing the SortableItem keys.
 */
public final class TieBreakingComparator implements Comparator {

    public final ChainedComparator3 primary;

    public TieBreakingComparator(ChainedComparator3 chainedComparator) {
        this.primary = chainedComparator;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        int cmp = this.primary.compare(obj1, obj2);
        if (cmp != 0) {
            return cmp;
        }
        // Reached only on a tie. A ClassCastException follows if either object is not a
        // SortableItem.
        return ComparableUtils.compare(((SortableItem) obj1).key, ((SortableItem) obj2).key);
    }

}
