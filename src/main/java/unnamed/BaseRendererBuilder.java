package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderer builder that ExtensionRendererBuilder.buildAudioRenderers expects to be: the video
 * renderer's multi-frame-rate switch and the audio processors of the shared audio sink (its own
 * first, then the extra ones).
 */
public class BaseRendererBuilder extends ExtensionRendererBuilder {
    public boolean supportMultiFps;
    public AudioProcessor[] audioProcessors = new AudioProcessor[0];
    public final List<AudioProcessor> extraAudioProcessors = new ArrayList<>();

    public BaseRendererBuilder(Context context) {
        super(context);
    }
}
