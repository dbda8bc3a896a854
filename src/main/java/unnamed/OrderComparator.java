/*
 * Ranks each pair by the indexOf position of its second element in the order list and passes both
 * ranks to ComparableUtils.compareRanks. A name not in the list ranks Integer.MAX_VALUE, so all
 * unlisted names share one rank.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class OrderComparator implements Comparator {
    public final List order;

    public OrderComparator(List order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        String firstName = (String) ((Pair3) a).second;
        // indexOf returns the first match, so a name listed twice ranks by its earlier position.
        int firstIndex = this.order.indexOf(firstName);
        int firstRank = firstIndex < 0 ? Integer.MAX_VALUE : firstIndex;

        int secondIndex = this.order.indexOf((String) ((Pair3) b).second);
        return ComparableUtils.compareRanks(firstRank, secondIndex >= 0 ? secondIndex : Integer.MAX_VALUE);
    }
}
