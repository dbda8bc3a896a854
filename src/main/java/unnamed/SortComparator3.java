/*
 * Orders values in one of several ways chosen by kind. Each case casts both arguments to its own
 * type, so a comparator must only sort the type that matches its kind.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.recording.Hole;

public final class SortComparator3 implements Comparator {
    public final int kind;

    public SortComparator3(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                // Lowercases with Locale.ROOT so the order is case-insensitive and does not change
                // with the device language; empty strings are left unchanged.
                if (str.length() != 0) {
                    str = str.toLowerCase(Locale.ROOT);
                }
                String str2 = (String) obj2;
                if (str2.length() != 0) {
                    str2 = str2.toLowerCase(Locale.ROOT);
                }
                return ComparableUtils.compareValues(str, str2);
            case 1:
                // The arguments are swapped, so channels with higher sortKey come first: keys 5
                // and 9 compare as (9, 5), which is positive, so 9 comes first.
                return ComparableUtils.compareValues(((Channel2) obj2).sortKey, ((Channel2) obj).sortKey);
            case 2:
                return ComparableUtils.compareValues(((EpgProgram) obj).startTime, ((EpgProgram) obj2).startTime);
            case 3:
                // Recordings come newest first here, while case 5 orders them oldest first.
                return ComparableUtils.compareValues(((studio.daldefen.ottnavigator.recording.Recording) obj2).startMs, ((studio.daldefen.ottnavigator.recording.Recording) obj).startMs);
            case 4:
                // Holes are ordered by atMediaMs, largest first.
                return ComparableUtils.compareValues(((Hole) obj2).atMediaMs, ((Hole) obj).atMediaMs);
            case 5:
                return ComparableUtils.compareValues(((studio.daldefen.ottnavigator.recording.Recording) obj).startMs, ((studio.daldefen.ottnavigator.recording.Recording) obj2).startMs);
            case 6:
                return ComparableUtils.compareValues(((OrderedItem) obj).order, ((OrderedItem) obj2).order);
            case 7:
                // Map entries are ordered by their Integer value, largest first.
                return ComparableUtils.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
            default:
                // Every kind above 7 falls here and orders PhysicalNetworkChannel values by
                // weight, heaviest first.
                return ComparableUtils.compareValues(((PhysicalNetworkChannel) obj2).weight, ((PhysicalNetworkChannel) obj).weight);
        }
    }
}
