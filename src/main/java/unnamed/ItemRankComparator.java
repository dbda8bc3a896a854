package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders SportsSection objects by a score that is computed fresh for both arguments on every
 * comparison.
 */
public final class ItemRankComparator implements Comparator {

    /**
     * Fixed when the comparator is built, so every comparison in one sort checks entries against
     * the same instant and the order stays consistent.
     */
    public final long time;

    public ItemRankComparator(long time) {
        this.time = time;
    }

    // Sorts descending: sections with both title and icon first, then by the number of active entries.
    public final int compare(Object obj, Object obj2) {
        int activeCount;
        // The second argument is scored first and compared against the first, which reverses the
        // natural order.
        SportsSection sportsSection = (SportsSection) obj2;
        int otherActiveCount = 0;
        // The 1000000 bonus means a section with both teams outranks one missing either,
        // unless the other has over 1000000 active entries.
        int rank = (sportsSection.homeTeam == null || sportsSection.awayTeam == null) ? 0 : 1000000;
        ArrayList arrayList = sportsSection.entries;
        long now = this.time;
        if (arrayList.isEmpty()) {
            activeCount = 0;
        } else {
            activeCount = 0;
            for (Object next : arrayList) {
                SectionEntry sectionEntry = (SectionEntry) next;
                // Only primary entries that are active at the fixed time are counted; a negative
                // count means the int wrapped around.
                if (sectionEntry.primary && sectionEntry.isActiveAt(now) && (activeCount = activeCount + 1) < 0) {
                    Checks.throwCountOverflow();
                    throw null;
                }
            }
        }
        Integer valueOf = Integer.valueOf(rank + activeCount);
        SportsSection sportsSection2 = (SportsSection) obj;
        int otherRank = (sportsSection2.homeTeam == null || sportsSection2.awayTeam == null) ? 0 : 1000000;
        ArrayList arrayList2 = sportsSection2.entries;
        if (!arrayList2.isEmpty()) {
            for (Object next2 : arrayList2) {
                SectionEntry sectionEntry2 = (SectionEntry) next2;
                if (sectionEntry2.primary && sectionEntry2.isActiveAt(now) && (otherActiveCount = otherActiveCount + 1) < 0) {
                    Checks.throwCountOverflow();
                    throw null;
                }
            }
        }
        return ComparableUtils.compareValues(valueOf, Integer.valueOf(otherRank + otherActiveCount));
    }
}
