package unnamed;

import com.google.android.exoplayer.MediaFormat;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The internal player of a PlayerCore, on the caller's thread: it holds what its tracker (the
 * engine thread) last reported through the PlayerHandler, and playWhenReady and the track
 * choices as last asked for. pendingAcks counts playWhenReady changes the tracker has not
 * taken yet.
 */
public final class PlayerState2 {
    public final PlayerHandler eventHandler;
    public final PlaybackTracker tracker;
    public final CopyOnWriteArraySet<StateListener> listeners = new CopyOnWriteArraySet<>();
    public final MediaFormat[][] trackFormats;
    public final int[] selectedTracks;
    public boolean playWhenReady;
    public int playbackState = 1;
    public int pendingAcks;
    public boolean finished;

    public PlayerState2(int rendererCount) {
        this.trackFormats = new MediaFormat[rendererCount][];
        this.selectedTracks = new int[rendererCount];
        this.eventHandler = new PlayerHandler(this);
        this.tracker = new PlaybackTracker(eventHandler, playWhenReady, selectedTracks);
    }

    public final void release() {
        tracker.release();
        eventHandler.removeCallbacksAndMessages(null);
        finished = true;
    }

    /** Hears the tracker's state changes and errors. */
    public interface StateListener {
        void onStateChanged();

        void onError(ConfigException2 error);
    }
}
