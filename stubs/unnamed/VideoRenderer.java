// Stand-in for ExoPlayer r1's MediaCodecVideoTrackRenderer, which no registry serves: it decodes nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;

public class VideoRenderer extends NoDecoderRenderer {
    public VideoRenderer(Context context, ValueSource source, boolean scaleToFit, Handler eventHandler, Object eventListener) {
        super(source);
    }
}
