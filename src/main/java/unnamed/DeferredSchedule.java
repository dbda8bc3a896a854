/*
 * Runnable that delivers a captured transfer-end event to the owner's listener when run.
 */
package unnamed;

public final class DeferredSchedule implements Runnable {
    public final int type;
    public final ChunkFormat data;
    public final int channelId;
    public final long extraEnd;
    public final long extra;
    public final long flags;
    public final long endMs;
    public final long startMs;

    public final TaskHolder owner;

    public DeferredSchedule(TaskHolder owner, long period, int channelId, int type, ChunkFormat data,
                            long startTime, long endTime, long currentTime, long elapsedRealtime) {
        this.owner = owner;
        this.startMs = period;
        this.channelId = channelId;
        this.type = type;
        this.data = data;
        this.flags = startTime;
        this.extra = endTime;
        this.extraEnd = currentTime;
        this.endMs = elapsedRealtime;
    }

    @Override
    public final void run() {
        // The values stored as flags and extra (the startTime and endTime arguments) are
        // integer-divided by 1000, so 2500 becomes 2; owner.sourceId goes first and the other
        // values pass through unchanged.
        this.owner.listener.onTransferEnd(this.owner.sourceId, this.startMs, this.channelId,
                this.type, this.data, this.flags / 1000L, this.extra / 1000L,
                this.extraEnd, this.endMs);
    }
}
