package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * The app's copy of the codec video renderer, as FrameRenderedListener reaches it in tunnelling
 * mode: its current frame state, end-of-stream flag, counters and the error kept for later. The
 * renderer itself is lost in this copy (the served ExoPlayer renderer does this work), so its
 * per-frame steps throw.
 */
public final class VideoCodecRenderer {
    public FrameState currentState;
    public boolean eosReceived;
    public final DecoderCounters counters = new DecoderCounters();
    public ExoPlaybackException pendingError;

    public final void notifyFrameRendered(long presentationTimeUs) throws ExoPlaybackException {
        throw new IllegalStateException("VideoCodecRenderer.notifyFrameRendered is lost in this copy");
    }

    public final void updateFrames() {
        throw new IllegalStateException("VideoCodecRenderer.updateFrames is lost in this copy");
    }

    public final void updateVideoSize() {
        throw new IllegalStateException("VideoCodecRenderer.updateVideoSize is lost in this copy");
    }

    public final void processFrame(long presentationTimeUs) throws ExoPlaybackException {
        throw new IllegalStateException("VideoCodecRenderer.processFrame is lost in this copy");
    }
}
