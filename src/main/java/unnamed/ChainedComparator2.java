/*
 * Orders objects in one of two ways picked by mode, using the second constructor argument as
 * context. In mode 0 a FunctionComparator decides and ties fall back to ascending TrackInfoItem
 * id; any other mode reads both arguments as indexes into an ArrayList of Pair3 and orders them by
 * the size of each pair's second list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ChainedComparator2 implements Comparator {
    public final int mode;

    public ChainedComparator2(int i, Object obj) {
        this.mode = i;
        this.byLabelThenStart = obj;
    }

    public final Object byLabelThenStart;

    @Override
    public final int compare(Object left, Object right) {
        int i = this.mode;
        Object target = this.byLabelThenStart;
        switch (i) {
            case 0:
                int compare = ((FunctionComparator) target).compare(left, right);
                // For example, two items equal under the FunctionComparator with ids 3 and 5
                // compare as negative.
                if (compare == 0) {
                    return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((TrackInfoItem) left).id), Integer.valueOf(((TrackInfoItem) right).id));
                }
                return compare;
            default:
                // compares the sizes of the lists held by the pairs at the given positions
                int intValue = ((Number) left).intValue();
                ArrayList list = (ArrayList) target;
                return kotlin.comparisons.ComparisonsKt.compareValues(((List) ((Pair3) list.get(intValue)).second).size(),
                        ((List) ((Pair3) list.get(((Number) right).intValue())).second).size());
        }
    }
}
