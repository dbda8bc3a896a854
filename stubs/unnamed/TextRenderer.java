// Stand-in for ExoPlayer r1's TextTrackRenderer and Eia608TrackRenderer, which no registry serves: it shows no text.
package unnamed;

import android.os.Looper;

public class TextRenderer extends NoDecoderRenderer {
    public TextRenderer(ValueSource source, Object textOutput, Looper textOutputLooper) {
        super(source);
    }
}
