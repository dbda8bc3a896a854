package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.util.List;

/**
 * Builds the ExoPlayer instance of the live and VOD players, with the program's track selector and
 * renderer builder. With audio processing the audio goes through a TempoAudioProcessor, which the player uses to
 * shift the sound against the picture; extraProcessors (the radio's gain filter) follow it.
 */
public final class TrackFactory {
    private TrackFactory() {
    }

    public static PlayerComponents createPlayer(Context context, Channel2 channel, boolean tunneling, boolean audioProcessing, List<? extends AudioProcessor> extraProcessors, int flags) {
        CustomTrackSelector trackSelector = new CustomTrackSelector(context);
        if (tunneling) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setTunnelingEnabled(true));
        }
        final TempoAudioProcessor timeShift = audioProcessing ? new TempoAudioProcessor() : null;
        // The renderers come from the program's own builder (ExtensionRendererBuilder.buildAudioRenderers has
        // RenderersFactory.createRenderers' parameters): the Amlogic video renderer (the amlogic_fix setting; its
        // frame-rate estimate runs only with supportMultiFps, which nothing in this copy sets), one audio sink with
        // these processors in this order, and the extension audio renderers after the platform one (mode 1, as
        // EXTENSION_RENDERER_MODE_ON).
        BaseRendererBuilder renderers = new BaseRendererBuilder(context);
        renderers.extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
        if (timeShift != null) {
            renderers.audioProcessors = new AudioProcessor[]{timeShift};
        }
        if (extraProcessors != null) {
            renderers.extraAudioProcessors.addAll(extraProcessors);
        }
        RenderersFactory renderersFactory = renderers::buildAudioRenderers;
        ExoPlayerWrapper player = new ExoPlayerWrapper(new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector));
        return new PlayerComponents(player, trackSelector, timeShift);
    }
}
