/*
 * Record of one channel's guide fetch in milliseconds: the range covered, the program list and the
 * fetch time, all checked by GuideCache before reuse.
 */
package unnamed;

import java.util.ArrayList;

public final class CachedGuide {
    final public long startTime;
    final public long endTime;
    final public ArrayList programs;
    final public long fetchedAt;

    public CachedGuide(long startTime, long endTime, ArrayList programs, long fetchedAt) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.programs = programs;
        this.fetchedAt = fetchedAt;
    }
}
