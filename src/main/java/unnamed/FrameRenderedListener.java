/*
 * Forwards MediaCodec frame-rendered callbacks to a video renderer. Below API 30 the timestamp is
 * queued at the front of the FrameState's handler and handled there. From API 30 the callback
 * updates the renderer directly, but only while this FrameState is still the renderer's current
 * one.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final FrameState state;

    public FrameRenderedListener(final MediaCodecAdapter2 adapter, final FrameState state) {
        this.state = state;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        FrameState state = this.state;
        Handler handler = state.handler;
        if (Defaults.sdkInt < 30) {
            // The timestamp is passed to the handler split into its high and low halves
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        } else {
            VideoCodecRenderer renderer = state.renderer;
            // A callback from a replaced FrameState is ignored, so frames from an earlier codec do
            // not touch the renderer.
            if (state != renderer.currentState) {
                return;
            }

            // Long.MAX_VALUE is taken as end of stream: it only sets eosReceived and skips all
            // frame bookkeeping.
            if (presentationTimeUs == Long.MAX_VALUE) {
                renderer.eosReceived = true;
            } else {
                try {
                    renderer.notifyFrameRendered(presentationTimeUs);
                    renderer.updateFrames();
                    renderer.counters.renderedOutputBufferCount++;
                    renderer.updateVideoSize();
                    renderer.processFrame(presentationTimeUs);
                } catch (ExoPlaybackException e) {
                    // A playback error is kept in pendingError instead of being thrown out of the
                    // codec callback.
                    renderer.pendingError = e;
                }
            }
        }
    }
}
