package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * What the live adapter (ExoPlayerAdapter) and the VOD presenter hear from their ExoPlayerWrapper
 * through its eventDispatcher: the state in the program's own (state, playWhenReady) order, the
 * tracks, errors with their cause, and failed tracks a listener may handle.
 */
public interface PlayerEventListener {
    default void onPlayerStateChanged(int state, boolean playWhenReady) {
    }

    default void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
    }

    default void onError(Exception error, Throwable cause) {
    }

    /** A track failed to play; true when the listener has handled it (its selector chose again). */
    default boolean onSelectTracks(TrackChoice choice) {
        return false;
    }
}
