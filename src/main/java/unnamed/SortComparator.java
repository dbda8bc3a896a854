/*
 * Orders channel sort entries by a chain of keys and stops at the first key that differs. The keys
 * are group ascending, unpinned before pinned, flagged first when enabled, the primary mode, the
 * secondary mode, natural name order, sort_order, and finally the channels' identity hash codes.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator<Object> {
    public final boolean flaggedFirst;
    public final ChannelSortMode primarySort;
    public final ChannelSortMode secondarySort;

    public SortComparator(boolean flaggedFirst, ChannelSortMode primarySort, ChannelSortMode secondarySort) {
        this.flaggedFirst = flaggedFirst;
        this.primarySort = primarySort;
        this.secondarySort = secondarySort;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        ChannelSortEntry left = (ChannelSortEntry) lhs;
        ChannelSortEntry right = (ChannelSortEntry) rhs;
        
        int leftGroup = left.group;
        int rightGroup = right.group;

        if (leftGroup != rightGroup) {
            return leftGroup < rightGroup ? -1 : 1;
        }

        boolean leftPinned = left.pinned;
        boolean rightPinned = right.pinned;

        if (leftPinned != rightPinned) {
            // Pinned entries sort after unpinned ones.
            return leftPinned ? 1 : -1;
        }
        
        if (flaggedFirst) {
            boolean leftFlag = left.flagged;
            boolean rightFlag = right.flagged;

            if (leftFlag != rightFlag) {
                return leftFlag ? -1 : 1;
            }
        }

        Channel2 c1 = left.channel;
        Channel2 c2 = right.channel;
        int result = 0;
        ChannelSortMode sortMode = this.primarySort;

        // ChannelSortMode order: Frequency (score), Provider (provider position), Name, Number
        // (the user's number, extraRank).
        int typeIndex = sortMode.ordinal();

        // Ordinals 0 to 3 are handled; any other ordinal goes to throwNoWhenBranchMatched.
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        Joiner.throwNoWhenBranchMatched();
                        return 0;
                    }
                    
                    int leftRank = left.extraRank;
                    int rightRank = right.extraRank;

                    // Entries with a positive rank come first
                    if (leftRank <= 0 || rightRank > 0) {
                        // Ranks 5 and 2 give 3, so 2 comes first; ranks 0 and 4 give 1; ranks -1
                        // and 0 give 0 and fall through. Both ranks are positive before they are
                        // subtracted, so the difference fits in an int.
                        if (leftRank <= 0) {
                            if (rightRank > 0) {
                                result = 1;
                            }
                        } else {
                            if (rightRank > 0) {
                                result = leftRank - rightRank;
                            }
                        }
                    } else {
                        result = -1;
                    }
                } else {
                    result = MixedKeyComparator.compareNatural(c1.name, c2.name);
                }
            } else {
                result = ObjectUtils.compare(left.number, right.number);
            }
        } else {
            // The arguments are reversed so higher scores come first.
            result = Double.compare(right.score, left.score);
        }

        if (result != 0) {
            return result;
        }

        sortMode = this.secondarySort;
        typeIndex = sortMode.ordinal();

        // Only ordinals 1 and 2 act as secondary keys, and here ordinal 1 compares sort_order; for
        // any other ordinal result stays 0.
        if (typeIndex != 1) {
            if (typeIndex == 2) {
                result = MixedKeyComparator.compareNatural(c1.name, c2.name);
            }
        } else {
            result = ObjectUtils.compare(c1.sort_order, c2.sort_order);
        }

        if (result != 0) {
            return result;
        }

        result = MixedKeyComparator.compareNatural(c1.name, c2.name);
        if (result != 0) {
            return result;
        }

        result = ObjectUtils.compare(c1.sort_order, c2.sort_order);
        if (result != 0) {
            return result;
        }

        // Reached only when every earlier key ties.
        return System.identityHashCode(c1) - System.identityHashCode(c2);
    }
}
