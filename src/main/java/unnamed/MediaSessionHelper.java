/*
 * Links an ExoPlayer Player to a MediaSessionCompat: the session callback forwards play, pause and
 * stop to whichever player is set, and the player listener republishes the session's playback
 * state whenever the playback state or play-when-ready changes. setPlayer moves that listener from
 * the old player to the new one and publishes at once. Changing enabledActions or actionHandler
 * republishes nothing by itself, so a caller must follow it with invalidateState or
 * onActionHandlerChanged.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;

/**
 * Joins a player to a media session: the session's transport controls drive the player, and the
 * session's playback state shows the player's state with the enabled actions.
 */
public final class MediaSessionHelper {
    public final MediaSessionCompat mediaSession;
    /** The PlaybackStateCompat.ACTION_* bits offered to controllers. */
    public long enabledActions;
    /** Handles actions of the session beyond the transport controls. */
    public Object actionHandler;
    public Player player;

    /**
     * Only these two events republish; a position or speed change alone leaves the published state
     * as it was until one of them fires.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            invalidateState();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            invalidateState();
        }
    };

    public MediaSessionHelper(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // The player is null before setPlayer or after setPlayer(null), and session
                // commands are then ignored.
                if (player != null) {
                    player.play();
                }
            }

            @Override
            public void onPause() {
                if (player != null) {
                    player.pause();
                }
            }

            @Override
            public void onStop() {
                if (player != null) {
                    player.stop();
                }
            }
        });
    }

    public final void setPlayer(Player player) {
        // Removing the listener from the old player keeps it from publishing state for a player no
        // longer attached.
        if (this.player != null) {
            this.player.removeListener(this.playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this.playerListener);
        }
        invalidateState();
    }

    public final void onActionHandlerChanged() {
        invalidateState();
    }

    /** Publishes the player's current state, position and speed with the enabled actions. */
    public final void invalidateState() {
        Player player = this.player;
        int state;
        long position = 0;
        float speed = 0f;
        if (player == null) {
            state = PlaybackStateCompat.STATE_NONE;
        } else {
            switch (player.getPlaybackState()) {
                case Player.STATE_BUFFERING:
                    // Buffering with play-when-ready false is shown as paused, since playback
                    // would not start on its own once buffered.
                    state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
                    break;
                case Player.STATE_READY:
                    state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                    break;
                case Player.STATE_ENDED:
                    state = PlaybackStateCompat.STATE_STOPPED;
                    break;
                default:
                    state = PlaybackStateCompat.STATE_NONE;
                    break;
            }
            position = player.getCurrentPosition();
            // Speed is 0 unless the player is actually playing, so a paused or buffering state
            // reports a still position; for example ready and playing at 1.5x gives speed 1.5.
            speed = player.isPlaying() ? player.getPlaybackParameters().speed : 0f;
        }
        this.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(this.enabledActions)
                .setState(state, position, speed)
                .build());
    }
}
