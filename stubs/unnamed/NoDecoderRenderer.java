// Stand-in for the decoding half of ExoPlayer r1's renderers (MediaCodecTrackRenderer and the text
// renderers), which no registry serves. It takes no format, so its renderer gets no track.
package unnamed;

import com.google.android.exoplayer.MediaFormat;

public abstract class NoDecoderRenderer extends MediaTrackRenderer {
    public NoDecoderRenderer(ValueSource... sources) {
        super(sources);
    }

    @Override
    public boolean supportsFormat(MediaFormat mediaFormat) {
        return false;
    }

    @Override
    public void onDiscontinuity(long timeUs) {
    }

    @Override
    public void doRender(long positionUs, long elapsedRealtimeUs, boolean sourceIsReady) {
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
