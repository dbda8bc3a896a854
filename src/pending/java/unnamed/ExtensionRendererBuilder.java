package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Builds the player's renderer array in a fixed order: video, platform audio, any extension audio
 * renderers, then text, metadata and the final renderer.
 */
public class ExtensionRendererBuilder {
    public final Context context;
    public boolean allowDecoderFallback;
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
    public final ok3[] buildAudioRenderers(
            Handler handler, k04$b videoListener,
            k04$b audioListener, k04$b textListener,
            k04$b metadataListener) {
        ArrayList<ok3> renderersList = new ArrayList<>();

        // The cast assumes this instance is a BaseRendererBuilder; on any other subclass it throws
        // ClassCastException.
        BaseRendererBuilder builder = (BaseRendererBuilder) this;
        AmlogicVideoRenderer videoRenderer = new AmlogicVideoRenderer(this.context, this.allowDecoderFallback, handler, videoListener);
        videoRenderer.supportMultiFps = builder.supportMultiFps;
        renderersList.add(videoRenderer);

        // The builder's audio processors come first, followed by the extra ones, and that order is
        // kept in the chain.
        ni[] audioProcessors = (ni[]) h40.S0((Collection) b40.k0(builder.audioProcessors),
                (Iterable) builder.extraAudioProcessors).toArray(new ni[0]);
        j31$c processorChain = new j31$c(Arrays.copyOf(audioProcessors, audioProcessors.length));

        // Capabilities are cached process-wide, so only the first build reads them from the
        // context and records when it did.
        ei audioCapabilities = PlayerGlobals.audioCapabilities;
        if (audioCapabilities == null) {
            audioCapabilities = ei.a(this.context);
            PlayerGlobals.audioCapabilities = audioCapabilities;
            PlayerGlobals.audioCapabilitiesTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - PlayerGlobals.audioCapabilitiesTime > 600000L) {
            // Cached capabilities are older than ten minutes: start a background task once.
            Context applicationContext = this.context.getApplicationContext();
            // The flag keeps repeated builds from queuing more than one refresh; this build still
            // uses the stale capabilities.
            if (!PlayerGlobals.audioCapabilitiesRefreshing) {
                PlayerGlobals.audioCapabilitiesRefreshing = true;
                Logger5 logger = Clock.logger;
                Clock.execute(new ContextTask(applicationContext, 1));
            }
        }
        // One sink is shared by the platform audio renderer and every extension renderer.
        j31 audioSink = new j31(audioCapabilities, processorChain);

        renderersList.add(new fi2(this.context, this.allowDecoderFallback, handler, audioListener, audioSink));

        if (this.extensionRendererMode != 0) {
            // Mode 2 puts extensions before the platform audio renderer, and other nonzero modes
            // put them after it. With video and audio in the list the size is 2, so mode 2 inserts
            // at index 1.
            int extensionRendererIndex = renderersList.size();
            if (this.extensionRendererMode == 2) {
                extensionRendererIndex--;
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(Handler.class, vi.class, wi.class);
                ok3 renderer = (ok3) constructor.newInstance(handler, audioListener, audioSink);
                // The post-increment keeps the extensions in the order Opus, FLAC, FFmpeg.
                renderersList.add(extensionRendererIndex++, renderer);
                mg.w("DefaultRenderersFactory", "Loaded LibopusAudioRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                StaticHelperAdapter.throwWrapped("Error instantiating Opus extension", e);
                return null;
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(Handler.class, vi.class, wi.class);
                ok3 renderer = (ok3) constructor.newInstance(handler, audioListener, audioSink);
                renderersList.add(extensionRendererIndex++, renderer);
                mg.w("DefaultRenderersFactory", "Loaded LibflacAudioRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                StaticHelperAdapter.throwWrapped("Error instantiating FLAC extension", e);
                return null;
            }

            try {
                // FFmpeg is referenced directly, so there is no class-not-found case here and any
                // failure returns null.
                Constructor<?> constructor = FfmpegAudioRenderer.class.getConstructor(Handler.class, vi.class, wi.class);
                ok3 renderer = (ok3) constructor.newInstance(handler, audioListener, audioSink);
                renderersList.add(extensionRendererIndex, renderer);
                mg.w("DefaultRenderersFactory", "Loaded FfmpegAudioRenderer.");
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                StaticHelperAdapter.throwWrapped("Error instantiating FFmpeg extension", e);
                return null;
            }
        }

        // The handler must be non-null, because its looper is read here.
        renderersList.add(new qb4(textListener, handler.getLooper()));
        renderersList.add(new com.google.android.exoplayer2.metadata.a(metadataListener, handler.getLooper()));
        renderersList.add(new ou());

        return renderersList.toArray(new ok3[0]);
    }
}
