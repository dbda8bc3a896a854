/*
 * Orders objects by a wrapped comparator. Both objects must be TrackInfoItem instances, because
 * ties are broken by their rank, with the higher rank sorting first.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorByRank implements Comparator {
    public final Comparator comparator;

    public ComparatorByRank(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.comparator.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        // Ties fall back to the rank, in reverse order.
        return ComparableUtils.compare(Integer.valueOf(((TrackInfoItem) second).rank), Integer.valueOf(((TrackInfoItem) first).rank));
    }
}
