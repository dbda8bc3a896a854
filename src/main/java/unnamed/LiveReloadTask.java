package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Starts a channel again live on the player screen after a playback error (PlaybackErrorHandler's
 * reload). flags are startStream's: 8 asks for a new player instance.
 */
public final class LiveReloadTask implements Runnable {
    public final PlaybackErrorHandler handler;
    public final Channel2 channel;
    public final Bread bread;
    public final int flags;

    public LiveReloadTask(PlaybackErrorHandler handler, Channel2 channel, Bread bread, int flags) {
        this.handler = handler;
        this.channel = channel;
        this.bread = bread;
        this.flags = flags;
    }

    @Override
    public final void run() {
        try {
            PlayerActivity activity = handler.session.activity;
            PlayerActivity.startStreamWithDefaults(activity, 0, null, channel, bread, flags, 0L, true, 0);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
