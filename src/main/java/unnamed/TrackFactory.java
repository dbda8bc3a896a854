package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the ExoPlayer instance of the live and VOD players, with the program's track selector.
 * With audio processing the audio goes through a TempoAudioProcessor, which the player uses to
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
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context) {
            @Override
            protected AudioSink buildAudioSink(Context sinkContext, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
                List<AudioProcessor> chain = new ArrayList<>();
                if (timeShift != null) {
                    chain.add(timeShift);
                }
                if (extraProcessors != null) {
                    chain.addAll(extraProcessors);
                }
                AudioProcessor[] processors = chain.toArray(new AudioProcessor[0]);
                return new DefaultAudioSink(AudioCapabilities.getCapabilities(sinkContext),
                        new DefaultAudioSink.DefaultAudioProcessorChain(processors), enableFloatOutput,
                        enableAudioTrackPlaybackParams, enableOffload ? DefaultAudioSink.OFFLOAD_MODE_ENABLED_GAPLESS_REQUIRED : DefaultAudioSink.OFFLOAD_MODE_DISABLED);
            }
        };
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        ExoPlayerWrapper player = new ExoPlayerWrapper(new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector));
        return new PlayerComponents(player, trackSelector, timeShift);
    }
}
