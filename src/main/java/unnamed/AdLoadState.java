/*
 * Caches the most recent MediaTrack2 loaded for one channel name and moment, and decides when a
 * new load is needed. findCached answers from that cache. isFresh reports a recent failed load for
 * the same channel, so callers hold off. onResult records a finished load, then either runs
 * onComplete or schedules a follow-up load for the pending channel. All fields are shared mutable
 * state, and onResult replaces key, requestedAt and result together.
 */
package unnamed;

import kotlin.Unit;

public final class AdLoadState {
    public final Function22<Channel2, Long, MediaTrack2> loader;
    public String key;
    public long requestedAt;
    public MediaTrack2 result;
    public long expiresAt;
    public boolean loading;
    public Channel2 pending;
    public long lastTime;
    public Function0<Unit> onComplete;

    public AdLoadState(Function22<? super Channel2, ? super Long, ? extends MediaTrack2> function2) {
        this.loader = (Function22<Channel2, Long, MediaTrack2>) function2;
    }

    /**
     * Returns result only when its channel name matches cmd and ruleId either equals requestedAt
     * or lies inside startTime..endTime, both ends inclusive. With start 100 and end 200, a ruleId
     * of 200 hits and 201 misses.
     */
    public final MediaTrack2 findCached(long ruleId, Channel2 cmd) {
        MediaTrack2 captured = this.result;
        if (captured == null || !Checks2.equal(this.key, cmd.name)) {
            return null;
        }
        if (ruleId != this.requestedAt) {
            long g = captured.info.startTime;
            if (ruleId > captured.info.endTime || g > ruleId) {
                return null;
            }
        }
        return captured;
    }

    /**
     * True only while the last load for this channel returned null and either ruleId equals its
     * time or expiresAt + 400 ms has not passed on the offset clock. A failure at 1000 checked at
     * 1300 gives 1400 >= 1300, which is true; checked at 1500 it is false.
     */
    public final boolean isFresh(long ruleId, Channel2 cmd) {
        return this.result == null && Checks2.equal(this.key, cmd.name) && (ruleId == this.requestedAt || this.expiresAt + 400L >= System.currentTimeMillis() + Clock.offset);
    }

    public static final void onResult(AdLoadState this2, Channel2 item, long j, MediaTrack2 mediaTrack2) {
        this2.loading = false;
        this2.result = mediaTrack2;
        this2.key = item.name;
        this2.requestedAt = j;
        if (mediaTrack2 == null) {
            // expiresAt is stamped only for a null result, and isFresh times against it.
            this2.expiresAt = System.currentTimeMillis() + Clock.offset;
        }
        Channel2 channelItem = this2.pending;
        if (channelItem == null) {
            return;
        }
        // If the finished load does not cover the pending channel at lastTime and no failure is
        // fresh, loading is set and a SeekInfoTask is scheduled with delay 0; if it does cover it,
        // onComplete runs.
        if (this2.findCached(this2.lastTime, channelItem) == null) {
            if (this2.isFresh(this2.lastTime, channelItem)) {
                return;
            }
            long j2 = this2.lastTime;
            this2.loading = true;
            Clock.schedule(0L, new SeekInfoTask(this2, channelItem, j2));
            return;
        }
        Function0<Unit> onComplete = this2.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}
