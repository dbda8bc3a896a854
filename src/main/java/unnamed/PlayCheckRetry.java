package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * A play request that PlaybackGuard stopped for a PIN entry, a recording conflict or the recent
 * archive offer, asked again once that step is done: the checks run again with the same
 * arguments. They then pass the step that stopped it (the PIN level is unlocked, the channel is
 * marked pending by the conflict dialog, the offer's entries are expired), so the request goes on.
 */
public final class PlayCheckRetry implements Function0 {
    public final PlayerActivity activity;
    public final int reason;
    public final MediaTrack2 archiveEvent;
    public final Channel2 channel;
    public final Bread bread;
    public final int startMode;
    public final boolean isRestart;

    public PlayCheckRetry(PlayerActivity activity, int reason, MediaTrack2 archiveEvent, Channel2 channel, Bread bread,
            int startMode, boolean isRestart) {
        this.activity = activity;
        this.reason = reason;
        this.archiveEvent = archiveEvent;
        this.channel = channel;
        this.bread = bread;
        this.startMode = startMode;
        this.isRestart = isRestart;
    }

    public PlayCheckRetry(PlayerActivity activity, int reason, MediaTrack2 archiveEvent, Channel2 channel, Bread bread,
            int startMode) {
        this(activity, reason, archiveEvent, channel, bread, startMode, false);
    }

    @Override
    public final Object invoke() {
        PlaybackGuard.checkPlayAllowed(this.activity, this.reason, this.archiveEvent, this.channel, this.bread,
                this.startMode, this.isRestart);
        return Unit.INSTANCE;
    }
}
