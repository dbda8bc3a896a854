/*
 * Builds the ExoPlayer renderer array for a player in this order: a custom video renderer, a
 * MediaCodec audio renderer, optional Opus, FLAC and FFmpeg audio renderers loaded by reflection,
 * then text, metadata and camera-motion renderers. All audio renderers share one audio sink. Audio
 * capabilities are cached in process-wide globals, and a background refresh is started once they
 * are stale. The build method assumes the instance is really a BaseRendererBuilder, whose fields
 * supply the audio processors and the multi-FPS flag.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.spherical.CameraMotionRenderer;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class ExtensionRendererBuilder {
    public final Context context;
    /**
     * Passed to both the video renderer and the MediaCodec audio renderer as their
     * decoder-fallback flag.
     */
    public boolean allowDecoderFallback;
    /**
     * 0 skips the extension renderers, 2 places them before the MediaCodec audio renderer, and any
     * other nonzero value places them after it.
     */
    public int extensionRendererMode;

    public ExtensionRendererBuilder(Context context) {
        this.context = context;
        this.extensionRendererMode = 0;
    }

    /**
     * Builds the video, audio, text, metadata and camera renderers, plus the extension audio
     * renderers that can be loaded when the extension renderer mode is not 0.
     *
     * @return the renderers, or null if an extension is present but could not be instantiated
     */
    public final Renderer[] buildAudioRenderers(
            Handler handler, VideoRendererEventListener videoListener,
            AudioRendererEventListener audioListener, TextOutput textListener,
            MetadataOutput metadataListener) {
        ArrayList<Renderer> renderersList = new ArrayList<>();

        // This cast throws ClassCastException unless the object is a BaseRendererBuilder.
        BaseRendererBuilder builder = (BaseRendererBuilder) this;
        AmlogicVideoRenderer videoRenderer = new AmlogicVideoRenderer(this.context, this.allowDecoderFallback, handler, videoListener);
        // Frame-rate handling is bypassed when the builder does not support multiple frame rates.
        videoRenderer.bypassFrameRate = !builder.supportMultiFps;
        renderersList.add(videoRenderer);

        // The base processors come first and the extra ones follow, and the chain keeps that
        // order.
        AudioProcessor[] audioProcessors = (AudioProcessor[]) CollectionsKt.plus((Collection) ArraysKt.toList(builder.audioProcessors),
                (Iterable) builder.extraAudioProcessors).toArray(new AudioProcessor[0]);
        DefaultAudioSink.DefaultAudioProcessorChain processorChain = new DefaultAudioSink.DefaultAudioProcessorChain(Arrays.copyOf(audioProcessors, audioProcessors.length));

        AudioCapabilities audioCapabilities = PlayerGlobals.audioCapabilities;
        // The first call in the process queries the capabilities and records the time. Later calls
        // keep using the cached value even after it is older than ten minutes; staleness only
        // triggers the refresh task.
        if (audioCapabilities == null) {
            audioCapabilities = AudioCapabilities.getCapabilities(this.context);
            PlayerGlobals.audioCapabilities = audioCapabilities;
            PlayerGlobals.audioCapabilitiesTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - PlayerGlobals.audioCapabilitiesTime > 600000L) {
            // Cached capabilities are older than ten minutes: start a background task once.
            Context applicationContext = this.context.getApplicationContext();
            // The flag is set before the task starts, so later stale calls skip starting another
            // one. Nothing in this method clears it.
            if (!PlayerGlobals.audioCapabilitiesRefreshing) {
                PlayerGlobals.audioCapabilitiesRefreshing = true;
                Logger5 logger = Clock.logger;
                Clock.execute(new ContextTask(applicationContext, 1));
            }
        }
        // This single sink instance is passed to the MediaCodec renderer and to every extension
        // audio renderer created below.
        DefaultAudioSink audioSink = new DefaultAudioSink(audioCapabilities, processorChain, false, false, DefaultAudioSink.OFFLOAD_MODE_DISABLED);

        renderersList.add(new MediaCodecAudioRenderer(this.context, MediaCodecSelector.DEFAULT, this.allowDecoderFallback, handler, audioListener, audioSink));

        if (this.extensionRendererMode != 0) {
            // Worked example: the list holds video and MediaCodec audio, so its size is 2. Mode 1
            // inserts at 2, after MediaCodec audio, while mode 2 decrements to 1 and inserts
            // between video and MediaCodec audio.
            int extensionRendererIndex = renderersList.size();
            if (this.extensionRendererMode == 2) {
                extensionRendererIndex--;
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(Handler.class, AudioRendererEventListener.class, AudioSink.class);
                Renderer renderer = (Renderer) constructor.newInstance(handler, audioListener, audioSink);
                // The post-increment places the extensions at consecutive positions in Opus, FLAC,
                // FFmpeg order.
                renderersList.add(extensionRendererIndex++, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibopusAudioRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                StaticHelperAdapter.throwWrapped("Error instantiating Opus extension", e);
                // If throwWrapped returns normally, the method ends here with null and no
                // renderers.
                return null;
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(Handler.class, AudioRendererEventListener.class, AudioSink.class);
                Renderer renderer = (Renderer) constructor.newInstance(handler, audioListener, audioSink);
                renderersList.add(extensionRendererIndex++, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibflacAudioRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                StaticHelperAdapter.throwWrapped("Error instantiating FLAC extension", e);
                return null;
            }

            try {
                // FFmpeg is referenced directly rather than by name, so there is no
                // ClassNotFoundException branch, and any Exception goes to the wrapped-error path.
                Constructor<?> constructor = FfmpegAudioRenderer.class.getConstructor(Handler.class, AudioRendererEventListener.class, AudioSink.class);
                Renderer renderer = (Renderer) constructor.newInstance(handler, audioListener, audioSink);
                // No increment is needed because FFmpeg is the last extension inserted.
                renderersList.add(extensionRendererIndex, renderer);
                Log.i("DefaultRenderersFactory", "Loaded FfmpegAudioRenderer.");
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                StaticHelperAdapter.throwWrapped("Error instantiating FFmpeg extension", e);
                return null;
            }
        }

        // The text and metadata renderers run on the handler's looper, so handler must not be
        // null.
        renderersList.add(new TextRenderer(textListener, handler.getLooper()));
        renderersList.add(new MetadataRenderer(metadataListener, handler.getLooper()));
        renderersList.add(new CameraMotionRenderer());

        // Without extensions the order is video, audio, text, metadata, camera motion.
        return renderersList.toArray(new Renderer[0]);
    }
}
