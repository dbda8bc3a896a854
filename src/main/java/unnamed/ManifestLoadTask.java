/*
 * Callback for a one-shot stream manifest load. The constructor sets up a ManifestFetcher that
 * reads the URL over an HTTP source and parses it with StreamManifestParser. On success it builds
 * video, audio and text renderer pipelines and passes them to the PlayerCore, and errors go to the
 * same PlayerCore. The three pipelines share one LoadController, one BandwidthMeter and the
 * fetcher, and send their events through the host's main handler. The cancelled flag makes both
 * callbacks return early, so a load that finishes after cancellation reaches no player.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

public final class ManifestLoadTask implements ManifestCallback {
    /**
     * Set from outside by ManifestLoader.cancel; it is read only when a callback starts, not
     * during the build.
     */
    public boolean cancelled;
    public final Context context;
    public final String userAgent;
    public final PlayerCore callback;
    public final ManifestFetcher<StreamManifest> loader;

    public ManifestLoadTask(Context context, String userAgent,
                            String manifestUrl,
                            PlayerCore callback) {
        this.context = context;
        this.userAgent = userAgent;
        this.callback = callback;

        StreamManifestParser parser = new StreamManifestParser();
        // Nothing loads here; ManifestLoader calls loadOnce on this fetcher with the task as
        // callback.
        loader = new ManifestFetcher<>(manifestUrl, new HttpSource(userAgent, null), parser);
    }

    @Override
    public final void onError(IOException exception) {
        if (cancelled) return;
        callback.onRenderersError(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        StreamManifest manifest = (StreamManifest) result;
        if (cancelled) return;

        // Build the video/audio/text renderers.
        PlayerCore host = callback;
        Handler mainHandler = host.mainHandler;
        BufferPool allocator = new BufferPool();
        // One LoadController over one BufferPool is passed to all three sample sources, so every
        // track loads under the same controller.
        LoadController loadControl = new LoadController(allocator);
        // The meter reports to the host on the main handler and also feeds the video
        // BitrateTrackSelector; audio and text pass null for the selector.
        BandwidthMeter bandwidthMeter = new BandwidthMeter(mainHandler, host);
        StreamManifestPart playlist = manifest.part;
        // Build the video renderer.
        Context2 videoDataSourceFactory = new Context2(context, bandwidthMeter, userAgent);
        // The selectors differ by track: video passes the context, 1 and true, while audio (0) and
        // text (2) pass null and false.
        StreamTrackSelector videoChunkSourceReader = new StreamTrackSelector(context, 1,
                true);
        BitrateTrackSelector selector = new BitrateTrackSelector(bandwidthMeter);
        StreamChunkSource videoChunkSource = new StreamChunkSource(loader,
                videoChunkSourceReader, videoDataSourceFactory, selector);
        // The int after loadControl is 13107200 for video, 3538944 for audio and 131072 for text,
        // and the last argument is 0, 1 and 2 in renderer order.
        ChunkSampleSource videoSampleSource =
                new ChunkSampleSource(
                        videoChunkSource,
                        loadControl,
                        13107200,
                        mainHandler,
                        host,
                        0);
        VideoRenderer videoRenderer =
                new VideoRenderer(
                        context,
                        videoSampleSource,
                        true,
                        mainHandler,
                        host);

        // Build the audio renderer.
        Context2 audioDataSourceFactory = new Context2(context, bandwidthMeter, userAgent);
        StreamTrackSelector audioChunkSourceReader = new StreamTrackSelector(null,
                0, false);
        StreamChunkSource audioChunkSource = new StreamChunkSource(loader,
                audioChunkSourceReader, audioDataSourceFactory, null);
        ChunkSampleSource audioSampleSource =
                new ChunkSampleSource(
                        audioChunkSource,
                        loadControl,
                        3538944,
                        mainHandler,
                        host,
                        1);
        // The audio renderer also gets the device audio capabilities read from the context.
        AudioRenderer audioRenderer = new AudioRenderer(audioSampleSource,
                mainHandler,
                host,
                AudioCaps.fromContext(context));

        // Build the text renderer.
        Context2 textDataSourceFactory = new Context2(context, bandwidthMeter, userAgent);
        StreamTrackSelector textChunkSourceReader = new StreamTrackSelector(null,
                2, false);
        StreamChunkSource textChunkSource = new StreamChunkSource(loader,
                textChunkSourceReader, textDataSourceFactory, null);
        ChunkSampleSource textSampleSource =
                new ChunkSampleSource(
                        textChunkSource,
                        loadControl,
                        131072,
                        mainHandler,
                        host,
                        2);

        // The text renderer takes the main looper instead of the handler.
        TextRenderer textRenderer =
                new TextRenderer(
                        textSampleSource,
                        host,
                        mainHandler.getLooper());

        // Invoke the callback.
        BaseMediaTrackRenderer[] renderers = new BaseMediaTrackRenderer[4];
        // Slots 0 to 2 hold video, audio and text; slot 3 stays null.
        renderers[0] = videoRenderer;
        renderers[1] = audioRenderer;
        renderers[2] = textRenderer;
        host.onRenderers(renderers, bandwidthMeter);
    }
}
