/*
 * One channel's airing inside a SportsSection, flagged primary or time-shifted; isActiveAt tests
 * the half-open span, so with start 100 and end 200 time 100 is active and 200 is not.
 */
package unnamed;

public final class SectionEntry {
    public final Channel2 event;
    public final long startTime;
    public final long endTime;
    public final boolean primary;
    public final boolean timeShift;
    public final String group;

    public SectionEntry(Channel2 channel, long startTime, long endTime, boolean primary, boolean timeShift, String group) {
        this.event = channel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.primary = primary;
        this.timeShift = timeShift;
        this.group = group;
    }

    public final boolean isActiveAt(long time) {
        return time < this.endTime && this.startTime <= time;
    }
}
