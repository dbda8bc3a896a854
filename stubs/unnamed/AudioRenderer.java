// Stand-in for ExoPlayer r1's MediaCodecAudioTrackRenderer, which no registry serves: it decodes nothing.
package unnamed;

import android.os.Handler;

public class AudioRenderer extends NoDecoderRenderer {
    public AudioRenderer(ValueSource source, Handler eventHandler, Object eventListener, AudioCaps audioCapabilities) {
        super(source);
    }

    public AudioRenderer(ValueSource[] sources, Handler eventHandler, Object eventListener, AudioCaps audioCapabilities) {
        super(sources);
    }
}
