/*
 * Runnable that holds a track id and a timestamp and, when run, forwards them to the dispatcher's
 * droppedFrames, so the report can be posted and delivered later.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class SeekRunnable implements Runnable {

    public final VideoRendererEventListener.EventDispatcher owner;
    public final int trackId;
    public final long timestampUs;

    public SeekRunnable(int trackId, long timestampUs, VideoRendererEventListener.EventDispatcher owner) {
        this.owner = owner;
        this.trackId = trackId;
        this.timestampUs = timestampUs;
    }

    @Override
    public final void run() {
        // Video frames dropped: how many, over how long.
        this.owner.droppedFrames(this.trackId, this.timestampUs);
    }
}
