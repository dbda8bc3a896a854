package unnamed;

import com.google.android.exoplayer2.util.HandlerWrapper;

/**
 * The player's playback-thread worker as its renderers' wakeup listener (PlaybackProgressListener) sees it: the
 * handler of its work messages (2 = do some work) and whether a renderer asked to sleep for 2 s or more. The
 * worker's own loop is not in this copy (the served ExoPlayer has its own).
 */
public final class PlaybackWorker {
    public HandlerWrapper handler;
    public volatile boolean sleepRequested;
}
