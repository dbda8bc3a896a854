package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;

/**
 * The codec's frame-rendered callback as MediaCodecAdapter2 registers it: each rendered frame is
 * handed on to the adapter's listener with the adapter itself (the library's synchronous adapter
 * does the same). FrameRenderedListener, the name the first commit gives here, is the video
 * renderer's tunnelling listener, another meaning.
 */
public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final MediaCodecAdapter adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public FrameRenderedForwarder(MediaCodecAdapter adapter, MediaCodecAdapter.OnFrameRenderedListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        this.listener.onFrameRendered(this.adapter, presentationTimeUs, nanoTime);
    }
}
