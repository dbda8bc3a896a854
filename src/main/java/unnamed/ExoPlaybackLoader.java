/*
 * Builds the playback pipeline for a single URI when the player host asks for renderers. One
 * allocator and a bandwidth meter on the host's main handler feed a data source and a progressive
 * source. Video, audio and text renderers all read that same source and report to the host, which
 * receives the renderer array and the meter through onRenderers.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

public final class ExoPlaybackLoader implements RendererBuilder {
    public final Context context;
    public final String label;
    public final Uri uri;

    public ExoPlaybackLoader(Context context, Uri uri, String label) {
        this.context = context;
        this.label = label;
        this.uri = uri;
    }

    @Override
    public final void buildRenderers(PlayerCore host) {
        BufferPool allocator = new BufferPool();
        Handler handler = host.mainHandler;
        BandwidthMeter meter = new BandwidthMeter(handler, null);
        Context2 dataSource = new Context2(this.context, meter, this.label);
        ProgressiveSource source = new ProgressiveSource(this.uri, dataSource, allocator, handler, host);
        VideoRenderer video = new VideoRenderer(this.context, source, false, handler, host);
        AudioRenderer audio = new AudioRenderer(source, handler, host, AudioCaps.fromContext(this.context));
        TextRenderer text = new TextRenderer(source, host, handler.getLooper());
        BaseMediaTrackRenderer[] renderers = new BaseMediaTrackRenderer[4];
        renderers[0] = video;
        renderers[1] = audio;
        renderers[2] = text;
        host.onRenderers(renderers, meter);
    }

    /**
     * Nothing is started asynchronously, so there is nothing to cancel.
     */
    @Override
    public final void cancel() {
    }
}
