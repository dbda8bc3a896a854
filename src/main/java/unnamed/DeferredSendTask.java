package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Reports the video frame processing offset ({@code sequence}, summed over {@code type} frames)
 * to the player's video listener, which sends it on as analytics event {@code 1026}.
 */
public final class DeferredSendTask implements Runnable {

    public final VideoRendererEventListener.EventDispatcher source;
    public final long sequence;
    public final int type;

    public DeferredSendTask(int type, long sequence, VideoRendererEventListener.EventDispatcher source) {
        this.source = source;
        this.sequence = sequence;
        this.type = type;
    }

    @Override
    public final void run() {
        this.source.reportVideoFrameProcessingOffset(this.sequence, this.type);
    }
}
