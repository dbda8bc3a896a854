/*
 * Deferred action that starts playback in a PlayerActivity using the captured position, track,
 * channel, Bread and flags. When invoked, it first records the adjusted current time in
 * PlaybackGuard.lastPromptTime. It then calls startStreamWithDefaults, passing 0L, false and 96
 * for the remaining arguments.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

public final class PlayerLaunchTask implements Function0 {
    public final PlayerActivity activity;
    public final Channel2 channel;
    public final int flags;
    public final int position;
    public final Bread bread;
    public final MediaTrack2 source;

    public PlayerLaunchTask(PlayerActivity playerActivity, int i, MediaTrack2 mediaTrack2, Channel2 channel2, Bread bread, int i2) {
        this.activity = playerActivity;
        this.position = i;
        this.source = mediaTrack2;
        this.channel = channel2;
        this.bread = bread;
        this.flags = i2;
    }

    @Override
    public final Object invoke() {
        Logger5 logger = Clock.logger;
        // The adjusted time is System.currentTimeMillis plus Clock.offset.
        PlaybackGuard.lastPromptTime = System.currentTimeMillis() + Clock.offset;
        PlayerActivity.startStreamWithDefaults(this.activity, this.position, this.source, this.channel, this.bread, this.flags, 0L, false, 96);
        return Unit.INSTANCE;
    }
}
