package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * The kind comparators that the callers name as SortComparator(kind): kind 1 orders names (the
 * resource names of a channel list, lowered with Locale.ROOT), and kind 5 the folders of the VOD
 * folder dialog by title, numbers in their value order ("Doc 2" before "Doc 10"). Any other kind
 * throws.
 */
public final class SortComparator6 implements Comparator {
    public final int kind;

    public SortComparator6(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 1:
                return ComparableUtils.compareValues(((String) first).toLowerCase(Locale.ROOT), ((String) second).toLowerCase(Locale.ROOT));
            case 5:
                return MixedKeyComparator.compareNatural(((ChapterNode) first).metadata.prefix, ((ChapterNode) second).metadata.prefix);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
