/*
 * Relays an ExoPlayer's events to a list of PlayerEventListeners. Both play-state callbacks funnel
 * into stateChanged, which reads the state and playWhenReady back from the player, so listeners
 * always get the two as a pair. Track changes and errors pass straight on. selectTracks asks the
 * listeners in order until one handles a failed track.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the events of one ExoPlayerWrapper on to its PlayerEventListeners. */
public final class PlayerEventDispatcher implements Player.EventListener {
    private final Player player;
    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being notified without
     * disturbing the loop in progress.
     */
    private final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

    public PlayerEventDispatcher(Player player) {
        this.player = player;
    }

    public final void addListener(PlayerEventListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(PlayerEventListener listener) {
        this.listeners.remove(listener);
    }

    /** Hands a failed track to the listeners in turn; the first that handles it ends it. */
    public final boolean selectTracks(TrackChoice choice) {
        for (PlayerEventListener listener : this.listeners) {
            if (listener.onSelectTracks(choice)) {
                return true;
            }
        }
        // No listener handled the track; this is also the answer when the list is empty.
        return false;
    }

    private void stateChanged() {
        // Reads the player instead of using the callback's argument, so a change of either value
        // reports the current pair.
        int state = this.player.getPlaybackState();
        boolean playWhenReady = this.player.getPlayWhenReady();
        for (PlayerEventListener listener : this.listeners) {
            listener.onPlayerStateChanged(state, playWhenReady);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        stateChanged();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        stateChanged();
    }

    @Override
    public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
        for (PlayerEventListener listener : this.listeners) {
            listener.onTracksChanged(groups, selections);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        for (PlayerEventListener listener : this.listeners) {
            // getCause may be null when the error wraps nothing.
            listener.onError(error, error.getCause());
        }
    }
}
