/*
 * Carries out one delayed load request on a player. If the player's loadId has changed since the
 * request was made, the request is dropped. Otherwise the source URL is opened. When the timeout
 * is over one second and the player is not yet playing, a PlaybackWatchdog is posted to the main
 * handler. The callback then runs. Failures in either phase go to Clock.logError; a failed open
 * ends the run before the watchdog or the callback.
 */
package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.PlaybackStart;

public final class DelayedCallRunnable implements Runnable {
    /**
     * The player loadId this request was created for, compared on run.
     */
    public final int method;
    public final AbstractPlayer player;
    public final String source;
    public final long timeout;
    public final PlaybackStart callback;

    public DelayedCallRunnable(int method, AbstractPlayer abstractPlayer, String source, long timeout, PlaybackStart callback)
    {
        this.method = method;
        this.player = abstractPlayer;
        this.source = source;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AbstractPlayer abstractPlayer = this.player;
        try {
            // a newer request has replaced this one
            if (this.method != abstractPlayer.loadId) {
                Logger5 mainHandler = Clock.mainHandler;
                return;
            }
            abstractPlayer.openUrl(this.source);
        } catch (Exception e) {
            Logger5 mainHandler = Clock.mainHandler;
            Clock.logError(e, null);
            return;
        }
        long timeout = this.timeout;
        try {
            // Timeouts of 1000 ms or less, or a player already playing, get no watchdog.
            if (timeout > 1000 && !this.player.isPlaying()) {
                Logger5 mainHandler = Clock.mainHandler;
                PlayerActivity playerActivity = this.player.playerState.activity;
                // The delay is fixed at -1, so the immediate post branch below is the one taken.
                long delay = Integer.valueOf(-1).longValue();
                // The activity is held weakly so the watchdog does not keep it alive.
                WeakReference reference = new WeakReference<>(playerActivity);
                PlaybackWatchdog runnable = new PlaybackWatchdog(reference, this.player, timeout);
                if (delay <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
                }
            }
            // Runs even when no watchdog was posted; an exception here is logged like one from the
            // watchdog setup.
            this.callback.invoke();
        } catch (Exception e) {
            Logger5 mainHandler = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
