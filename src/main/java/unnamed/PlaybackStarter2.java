/*
 * Runnable that switches a StudioVideoView's player to a channel once the host view is confirmed
 * alive. It holds the host view weakly and does nothing if that view is gone or detached from its
 * window. Otherwise it stops the player, hands it the view's surface and video views, closes it
 * when a restart is asked for, sets a new source built from the channel and EPG program, then runs
 * the optional ready callback. Any exception is logged rather than thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

public final class PlaybackStarter2 implements Runnable {

    /**
     * Held weakly so a queued task does not keep a removed view alive.
     */
    public final WeakReference viewRef;
    public final StudioVideoView videoView;
    public final boolean restart;
    public final Function0 onReady;
    public final EpgProgram listener;
    public final Channel2 source;

    public PlaybackStarter2(WeakReference weakRef, StudioVideoView player, boolean autoStart,
            Function0 callback, EpgProgram epgListener, Channel2 channel) {
        this.viewRef = weakRef;
        this.videoView = player;
        this.restart = autoStart;
        this.onReady = callback;
        this.listener = epgListener;
        this.source = channel;
    }

    @Override
    public void run() {
        StudioVideoView player = this.videoView;
        try {
            View host = (View) viewRef.get();
            // Bails out when the view was collected or is no longer on screen, since the surfaces
            // below would be invalid.
            if (host == null || !host.isAttachedToWindow())
                return;

            // The player is stopped before its output views are replaced.
            player.getPlayer().stop();
            player.getPlayer().surfaceView = player.surfaceView;
            player.getPlayer().videoView = player.videoView;

            // A restart also closes the player before the new source is set.
            if (restart) {
                player.getPlayer().close();
            }

            RetryingPlayer pl = player.getPlayer();
            // The source lookup is deferred to a lambda that carries the channel and program.
            pl.setSource(new ProviderLookupLambda(this.source, this.listener));

            Function0 onReadyCallback = this.onReady;
            // Runs only after the new source is in place.
            if (onReadyCallback != null) {
                onReadyCallback.invoke();
            }
        } catch (Exception ex) {
            Logger5 log = Clock.handler;
            Clock.log(ex, null);
        }
    }
}
