/*
 * Adapts a MediaCodec to ExoPlayer's MediaCodecAdapter in synchronous form. Every dequeue uses a
 * zero timeout, and most methods pass straight through to the codec. Below SDK 21, buffers come
 * from arrays cached at construction, and the output array is re-read when the codec reports that
 * its output buffers changed. From SDK 21 on, each buffer is fetched from the codec by index.
 * release clears the cached arrays before releasing the codec, so the adapter cannot be used after
 * release.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class MediaCodecAdapter2 implements MediaCodecAdapter {
    public final MediaCodec codec;
    /**
     * These arrays are filled only when Defaults.sdkInt is below 21; otherwise they stay null and
     * are never read.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaCodecAdapter2(MediaCodec codec) {
        this.codec = codec;
        if (Defaults.sdkInt < 21) {
            this.inputBuffers = codec.getInputBuffers();
            this.outputBuffers = codec.getOutputBuffers();
        }
    }

    @Override
    public final int dequeueInputBufferIndex() {
        // A zero timeout returns at once. A negative result, such as -1
        // (MediaCodec.INFO_TRY_AGAIN_LATER), means no input buffer is free yet.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int indexOutputBuffer;
        // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED. The loop absorbs it, re-reading the cached
        // array below SDK 21 and dequeuing again, so callers never see -3. Other codes such as -2
        // (format changed) or -1 are returned.
        do {
            indexOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
            if (indexOutputBuffer == -3 && Defaults.sdkInt < 21) {
                this.outputBuffers = this.codec.getOutputBuffers();
            }
        } while (indexOutputBuffer == -3);
        return indexOutputBuffer;
    }

    @Override
    public final void flush() {
        this.codec.flush();
    }

    @Override
    public final ByteBuffer getInputBuffer(int i) {
        if (Defaults.sdkInt >= 21) {
            return this.codec.getInputBuffer(i);
        }
        // Below SDK 21 the index selects from the array cached in the constructor.
        return this.inputBuffers[i];
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public final ByteBuffer getOutputBuffer(int i) {
        if (Defaults.sdkInt >= 21) {
            return this.codec.getOutputBuffer(i);
        }
        // Below SDK 21 this array is the one refreshed by dequeueOutputBufferIndex.
        return this.outputBuffers[i];
    }

    @Override
    public final void queueInputBuffer(int i, int offset, int i2, long j, int i3) {
        // The arguments go to the codec as given: index, offset, size, time, flags.
        this.codec.queueInputBuffer(i, offset, i2, j, i3);
    }

    @Override
    public final void queueSecureInputBuffer(int i, int offset, CryptoInfo cryptoInfo, long j, int flags) {
        // Secure input goes to the codec with the platform form of the crypto info.
        this.codec.queueSecureInputBuffer(i, offset, cryptoInfo.getFrameworkCryptoInfo(), j, flags);
    }

    @Override
    public final void releaseOutputBuffer(int i, boolean z) {
        this.codec.releaseOutputBuffer(i, z);
    }

    @Override
    public final void releaseOutputBuffer(int i, long j) {
        this.codec.releaseOutputBuffer(i, j);
    }

    @Override
    public final void release() {
        this.inputBuffers = null;
        this.outputBuffers = null;
        this.codec.release();
    }

    @Override
    public final void setVideoScalingMode(int i) {
        this.codec.setVideoScalingMode(i);
    }

    @Override
    public final void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public final void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener callback, Handler handler) {
        // The platform listener is a FrameRenderedForwarder holding this adapter and the callback;
        // handler chooses the thread it runs on.
        this.codec.setOnFrameRenderedListener(new FrameRenderedForwarder(this, callback), handler);
    }
}
