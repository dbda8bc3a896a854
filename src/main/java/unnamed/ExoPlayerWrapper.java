package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * The ExoPlayer instance the live adapter (ExoPlayerAdapter) and the VOD presenter drive: ExoPlayer's
 * SimpleExoPlayer with the few calls the program makes under its own names.
 */
public class ExoPlayerWrapper extends SimpleExoPlayer {
    /** Scratch window for timeline look-ups by callers outside the player. */
    public final Timeline.Window window = new Timeline.Window();
    /** Hands the player's events on to the adapter's and presenter's PlayerEventListeners. */
    public final PlayerEventDispatcher eventDispatcher = new PlayerEventDispatcher(this);

    public ExoPlayerWrapper(SimpleExoPlayer.Builder builder) {
        super(builder);
        addListener((Player.EventListener) this.eventDispatcher);
    }

    /**
     * Active while the screen plays in the foreground: the player keeps its decoders. Callers turn it
     * off before a source swap and while in the background, and on again afterwards.
     */
    public final void setActive(boolean active) {
        setForegroundMode(active);
    }

    public final boolean isPaused() {
        return !getPlayWhenReady();
    }

    /** Sets the source and starts playback once prepared. The caller prepares. */
    public final void prepareAndPlay(MediaSource source) {
        setMediaSource(source);
        setPlayWhenReady(true);
    }

    /** Sets the source without starting playback. The caller prepares. */
    public final void prepareOnly(MediaSource source) {
        setMediaSource(source);
    }
}
