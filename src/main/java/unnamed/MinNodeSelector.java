/*
 * Picks one TrackInfoItem from a list. With useCustomOrder it returns the minimum under a chained
 * comparator; otherwise it returns the item with the lowest rank. An empty list yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import java.util.List;

public final class MinNodeSelector implements Function1 {
    public final boolean useCustomOrder;
    public final boolean reverseOrder;

    public MinNodeSelector(boolean useCustomOrder, boolean reverseOrder) {
        this.useCustomOrder = useCustomOrder;
        this.reverseOrder = reverseOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        Object first;
        List nodes = (List) obj;
        // reverseOrder only reaches DepthKeyFunction, the last link of the chain, so it has no
        // effect when useCustomOrder is false.
        if (useCustomOrder) {
            SettingsLabelLambda2 comparisonFn = new SettingsLabelLambda2(18);
            DepthKeyFunction sortByKey = new DepthKeyFunction(reverseOrder);
            return (TrackInfoItem) CollectionUtils.minWith(nodes, new ReduceFunction(
                new ChainedKeyComparator(new ChainedComparator(new MixedKeyComparator(5), comparisonFn), sortByKey)));
        }
        Iterator it = nodes.iterator();
        if (!it.hasNext()) {
            first = null;
        } else {
            Object min = it.next();
            // A single-element list returns that element without reading its rank.
            if (!it.hasNext()) {
                first = min;
            } else {
                int minScore = ((TrackInfoItem) min).rank;
                do {
                    Object next = it.next();
                    int v = ((TrackInfoItem) next).rank;
                    // The strict comparison keeps the earliest of equal ranks: for ranks 3, 1, 1
                    // the item at index 1 is returned.
                    if (minScore > v) {
                        min = next;
                        minScore = v;
                    }
                } while (it.hasNext());
                first = min;
            }
        }
        if (first == null) {
            return null;
        }
        return (TrackInfoItem) first;
    }
}
