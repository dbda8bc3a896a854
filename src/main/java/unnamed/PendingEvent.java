/*
 * Holds one program found during a sports refresh, with its span, parsed match info, and program
 * prefix in channelId; exact is true for programs taken from a channel's currentProgram.
 */
package unnamed;

public final class PendingEvent {
    public final Channel2 event;
    public final long startTime;
    public final long endTime;
    public final MatchInfo info;
    public final String channelId;
    public final boolean exact;

    public PendingEvent(Channel2 channel, long startTime, long endTime, MatchInfo matchInfo, String channelId, boolean exact) {
        this.event = channel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.info = matchInfo;
        this.channelId = channelId;
        this.exact = exact;
    }
}
