/*
 * One comparator type whose kind, fixed at construction, selects which object type and field are
 * compared. Kinds 3, 5 and the default case sort in descending order by swapping the two
 * arguments. Passing objects of the wrong type for the kind throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class SortKeyComparator
implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String name = ((ChannelGroup) first).name;
                // Lower-casing with the root locale keeps the order the same whatever the device
                // language; empty names are compared as they are.
                String left = name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name;
                String otherName = ((ChannelGroup) second).name;
                return ComparableUtils.compareValues(left, otherName.length() != 0 ? otherName.toLowerCase(Locale.ROOT) : otherName);
            }
            case 1: {
                String name = ((ChannelGroup) first).name;
                String otherName = ((ChannelGroup) second).name;
                // Unlike kind 0, this compares case-insensitively character by character without
                // building lower-cased copies.
                return String.CASE_INSENSITIVE_ORDER.compare(name, otherName);
            }
            case 2:
                return ComparableUtils.compareValues(((Channel2) first).sortKey, ((Channel2) second).sortKey);
            case 3:
                // The field the entries were ranked by is lost; their airing count, the most first, stands for it.
                return ComparableUtils.compareValues(((ChannelEntry) second).count, ((ChannelEntry) first).count);
            case 4:
                return ComparableUtils.compareValues(((Channel2) first).sort_order, ((Channel2) second).sort_order);
            case 5:
                return ComparableUtils.compareValues(((SortableItem) second).score, ((SortableItem) first).score);
            case 6: {
                EpgProgram epgProgram = ((ChapterNode) first).metadata;
                // Season and episode are combined into one key: season 2 episode 5 gives 205,
                // which sorts after any season-1 episode below 100.
                int n2 = epgProgram.season * 100 + epgProgram.episode;
                EpgProgram other = ((ChapterNode) second).metadata;
                return ComparableUtils.compareValues(n2, other.season * 100 + other.episode);
            }
            default:
                // Any kind outside 0 to 6 compares weights, highest first.
                return ComparableUtils.compareValues(((WeightedEntry) second).weight, ((WeightedEntry) first).weight);
        }
    }

    public SortKeyComparator(int n) {
        this.kind = n;
    }
}
