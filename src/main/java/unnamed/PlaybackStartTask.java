/*
 * Runnable that logs an analytics event for the current channel and then starts that channel on
 * the target track in the player activity at a computed position.
 */
package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlaybackStartTask implements Runnable {
    public final PlayerState owner;
    public final MediaTrack2 target;
    public final boolean immediate;
    /**
     * Used as a magnitude only: its sign is dropped by Math.abs before it is subtracted.
     */
    public final long offsetMs;

    public PlaybackStartTask(PlayerState playerState, MediaTrack2 track, boolean z, long j) {
        this.owner = playerState;
        this.target = track;
        this.immediate = z;
        this.offsetMs = j;
    }

    @Override
    public final void run() {
        try {
            String id = this.owner.channel.id;
            Analytics.sendEvent(StringDecryptor2.decrypt(4), EventLabels.of(3), id);
            PlayerState playerState = this.owner;
            long position;
            // Immediate starts play from position 0; otherwise the position is the clock-corrected
            // time now, minus the track's start time, minus the offset.
            if (this.immediate) {
                position = 0L;
            } else {
                Logger5 clock2 = Clock.companion;
                // Example: now 10,000,000, startTime 9,400,000 and offsetMs -60,000 give
                // 10,000,000 - 9,400,000 - 60,000 = 540,000 ms into the track.
                position = System.currentTimeMillis() + Clock.offset - this.target.info.startTime - Math.abs(this.offsetMs);
            }
            PlayerActivity.startChannelWithDefaults(playerState.activity, playerState.channel, this.target, playerState.bread, position, 32);
        } catch (Exception e) {
            Logger5 clock2 = Clock.companion;
            Clock.logError(e, null);
        }
    }
}
