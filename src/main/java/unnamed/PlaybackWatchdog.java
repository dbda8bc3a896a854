package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Watches a stream the player has just opened: when it is still not playing after timeout ms, the
 * start has failed and goes to the screen's failure handling (PlayerActivity.onPlaybackFinished).
 * It looks again every second meanwhile; a closed screen, a newer load or playback ends the watch.
 */
public final class PlaybackWatchdog implements Runnable {
    public final WeakReference<PlayerActivity> reference;
    public final AbstractPlayer player;
    public final long timeout;
    public final int loadId;
    public long startedAt;

    public PlaybackWatchdog(WeakReference<PlayerActivity> reference, AbstractPlayer player, long timeout) {
        this.reference = reference;
        this.player = player;
        this.timeout = timeout;
        this.loadId = player.loadId;
    }

    @Override
    public final void run() {
        try {
            PlayerActivity activity = reference.get();
            if (activity == null || activity.isFinishing() || activity.player != player || player.loadId != loadId
                    || player.isPlaying()) {
                return;
            }
            long now = System.currentTimeMillis() + Clock.offset;
            if (startedAt == 0L) {
                startedAt = now;
            }
            if (now - startedAt >= timeout) {
                activity.onPlaybackFinished(null, false);
                return;
            }
            ((Handler) Clock.mainHandler.getValue()).postDelayed(this, 1000L);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
