/*
 * Orders section entries relative to a fixed timestamp: entries active at it come first, then
 * upcoming ones by start, then, for ordinary millisecond times, past ones with the latest start
 * first.
 */
package unnamed;

import java.util.Comparator;

public final class TimeAwareComparator implements Comparator {
    public final long timestamp;

    public TimeAwareComparator(long j) {
        this.timestamp = j;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SectionEntry aVar = (SectionEntry) obj;
        long j = this.timestamp;
        int i = 2;
        long j2;
        if (aVar.isActiveAt(j)) {
            j2 = 0L;
        } else {
            j2 = aVar.startTime;
            // A non-active entry starting at or before timestamp is keyed from Long.MAX_VALUE / 4
            // minus its start. A later entry is keyed by its start.
            if (j2 <= j) {
                j2 = Long.MAX_VALUE / 4 - j2;
            }
        }
        long j4 = j2 * 4;
        // The key is the time rank times 4 plus a tie break of 0 for primary, 1 for time-shift and
        // 2 otherwise. With timestamp 1000, an active primary entry keys 0 and an upcoming
        // time-shift entry starting at 1500 keys 6001.
        Long valueOf = Long.valueOf(j4 + (aVar.primary ? 0 : aVar.timeShift ? 1 : 2));
        SectionEntry aVar2 = (SectionEntry) obj2;
        long j5 = 0L;
        if (!aVar2.isActiveAt(j)) {
            j5 = aVar2.startTime;
            if (j5 <= j) {
                j5 = Long.MAX_VALUE / 4 - j5;
            }
        }
        long j6 = j5 * 4;
        if (aVar2.primary) {
            i = 0;
        } else if (aVar2.timeShift) {
            i = 1;
        }
        return ComparableUtils.compareValues(valueOf, Long.valueOf(j6 + i));
    }
}
