/*
 * Answers per-group queries over a Playlist under a visibility filter: an entry is visible when
 * its style is at most limit and its level reaches the per-format threshold in starts. A group
 * spans entries from signals(i) for getLength(i) positions. countUnique, findLast and
 * findLastWithin all scan that span through isVisible, and getEnd measures how far a level sits
 * above its format's threshold.
 */
package unnamed;

import java.util.Arrays;

public final class FilteredIndex {
    public final Playlist index;
    public final int limit;
    public final int[] starts;

    public FilteredIndex(Playlist index, int limit, int[] starts) {
        this.index = index;
        this.limit = limit;
        this.starts = starts;
    }

    /**
     * Unsorted groups count every visible entry; sorted groups count distinct packed keys, with
     * zero keys each counted separately.
     */
    public final int countUnique(int i) {
        int signals = this.index.signals(i);
        int length = this.index.getLength(i);
        int count = 0;
        if (!this.index.isSorted(i)) {
            for (int i2 = signals; i2 < signals + length; i2++) {
                if (isVisible(i2)) {
                    count++;
                }
            }
            return count;
        }
        int[] keys = new int[length];
        int i3 = signals + length;
        int i4 = 0;
        int i5 = 0;
        while (signals < i3) {
            if (isVisible(signals)) {
                // Packs offset into the upper bits and color into the lower 16 bits, so equal
                // pairs give equal keys.
                int offset = (this.index.getOffset(signals) << 16) | this.index.getColor(signals);
                // A zero key is never deduplicated: two visible zero-key entries add 2 to the
                // result.
                if (offset == 0) {
                    i5++;
                } else {
                    keys[i4] = offset;
                    i4++;
                }
            }
            signals++;
        }
        // After sorting, a key counts only when it differs from its predecessor; keys {5,0,5,7,0}
        // give distinct 5 and 7 plus two zeros, so 4.
        Arrays.sort(keys, 0, i4);
        for (int i6 = 0; i6 < i4; i6++) {
            if (i6 == 0 || keys[i6] != keys[i6 - 1]) {
                count++;
            }
        }
        return count + i5;
    }

    public final int findLast(int i) {
        int signals = this.index.signals(i);
        // Scans the group backwards so the highest visible position wins; returns -1 when none
        // qualifies or the group is empty.
        for (int length = (signals + this.index.getLength(i)) - 1; length >= signals; length--) {
            if (isVisible(length)) {
                return length;
            }
        }
        return -1;
    }

    public final int findLastWithin(int i, int[] iArr) {
        int signals = this.index.signals(i);
        for (int length = (signals + this.index.getLength(i)) - 1; length >= signals; length--) {
            // An entry counts only if its format maps to a non-negative value in iArr; that check
            // runs before isVisible.
            if (iArr[this.index.getFormat(length)] >= 0 && isVisible(length)) {
                return length;
            }
        }
        return -1;
    }

    /**
     * Level minus its format threshold plus limit; with level 7, threshold 3 and limit 2 this is
     * 6.
     */
    public final int getEnd(int i) {
        return (this.index.getLevel(i) - this.starts[this.index.getFormat(i)]) + this.limit;
    }

    /**
     * Both conditions must hold; starts is indexed by the entry's format, so every format value
     * must be within its bounds.
     */
    public final boolean isVisible(int i) {
        return this.index.getStyle(i) <= this.limit && this.index.getLevel(i) >= this.starts[this.index.getFormat(i)];
    }
}
