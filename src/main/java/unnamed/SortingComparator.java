/*
 * Comparator whose ordering is picked by kind: kinds 0 to 5, plus a default for any other value.
 * Each branch pulls one key out of each object, casting to the type that kind expects, and hands
 * both keys to Comparisons.compare. Kind 4 and the default swap the operands to reverse the order.
 */
package unnamed;

import studio.daldefen.ottnavigator.recording.Recording;

import java.util.Comparator;
import java.util.Locale;

public final class SortingComparator implements Comparator {
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    /**
     * The SortKeys argument is not stored; this constructor always selects kind 0.
     */
    public SortingComparator(SortKeys sortKeys) {
        this.kind = 0;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 compares strings by the keys that SortKeys.keyOf derives from them.
                return Comparisons.compare(SortKeys.keyOf((String) obj), SortKeys.keyOf((String) obj2));
            case 1: {
                // Kind 1 compares display names across mixed item types; an object of any other
                // type yields a null name, which is still passed to Comparisons.compare.
                String firstName = null;
                if (obj instanceof Channel2) {
                    firstName = ((Channel2) obj).name;
                } else if (obj instanceof MediaTrack2) {
                    firstName = ((MediaTrack2) obj).getDisplayName();
                } else if (obj instanceof ChannelEntry) {
                    firstName = ((ChannelEntry) obj).label;
                } else if (obj instanceof ChapterNode) {
                    firstName = ((ChapterNode) obj).metadata.prefix;
                } else if (obj instanceof Recording) {
                    firstName = ((Recording) obj).title;
                }
                String secondName = null;
                if (obj2 instanceof Channel2) {
                    secondName = ((Channel2) obj2).name;
                } else if (obj2 instanceof MediaTrack2) {
                    secondName = ((MediaTrack2) obj2).getDisplayName();
                } else if (obj2 instanceof ChannelEntry) {
                    secondName = ((ChannelEntry) obj2).label;
                } else if (obj2 instanceof ChapterNode) {
                    secondName = ((ChapterNode) obj2).metadata.prefix;
                } else if (obj2 instanceof Recording) {
                    secondName = ((Recording) obj2).title;
                }
                return Comparisons.compare(firstName, secondName);
            }
            case 2: {
                String firstKey;
                String secondKey;
                String firstValue = (String) ((Pair3) obj).second;
                // Lower-cases with Locale.ROOT so the order ignores case regardless of device
                // language; "Beta" and "alpha" compare as "beta" and "alpha". Empty strings skip
                // the call.
                if (firstValue.length() != 0) {
                    firstKey = firstValue.toLowerCase(Locale.ROOT);
                } else {
                    firstKey = firstValue;
                }
                String secondValue = (String) ((Pair3) obj2).second;
                if (secondValue.length() != 0) {
                    secondKey = secondValue.toLowerCase(Locale.ROOT);
                } else {
                    secondKey = secondValue;
                }
                return Comparisons.compare(firstKey, secondKey);
            }
            case 3:
                return Comparisons.compare(((RequestOptions) obj).count, ((RequestOptions) obj2).count);
            case 4:
                // The operands are swapped, which reverses the order a straight comparison of the
                // Long in second would give.
                return Comparisons.compare((Long) ((Pair3) obj2).second, (Long) ((Pair3) obj).second);
            case 5:
                return Comparisons.compare(((WatchedMark) obj).priority, ((WatchedMark) obj2).priority);
            default:
                // Any kind outside 0-5 falls here and compares ChapterNode metadata.extra with the
                // operands swapped.
                return Comparisons.compare(((ChapterNode) obj2).metadata.extra, ((ChapterNode) obj).metadata.extra);
        }
    }
}
