/*
 * Serves as the ManifestCallback for one playlist fetch. The constructor prepares a
 * ManifestFetcher with an HLS playlist parser. onSuccess turns the parsed LabeledEntry into video,
 * audio, text and ID3 renderers and passes them, with the BandwidthMeter, to the PlayerCore host,
 * while onError forwards the failure to the host. Both callbacks do nothing once cancelled is set,
 * which LoaderHandle does in cancel.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.Collection;

// Loads the playlist, then builds the renderers for it and hands them to the host.
public final class LoaderCallback implements ManifestCallback {
    public final Context context;
    public final String namespace;
    public final PlayerCore host;

    public final ManifestFetcher<LabeledEntry> source;

    /**
     * Only read in this class. LoaderHandle sets it so that later callbacks become no-ops.
     */
    public boolean cancelled;

    public LoaderCallback(Context context, String namespace, String appId, PlayerCore host) {
        this.context = context;
        this.namespace = namespace;
        this.host = host;
        HlsPlaylistParser parser = new HlsPlaylistParser();
        // The fetcher's Context2 gets null in the slot where the chunk sources later get the
        // shared BandwidthMeter.
        this.source = new ManifestFetcher<LabeledEntry>(appId, new Context2(context, null, namespace), parser);
    }

    @Override
    public final void onError(IOException e) {
        if (cancelled) {
            return;
        }
        host.onRenderersError(e);
    }

    @Override
    public final void onSuccess(Object result) {
        LabeledEntry playlist = (LabeledEntry) result;
        PlayerCore player = host;
        Handler handler = player.mainHandler;
        // A result that arrives after cancellation builds nothing.
        if (cancelled) {
            return;
        }
        // These three objects are shared by every chunk source and sample source below, and the
        // meter is also handed to the host.
        final BandwidthMeter bandwidthMeter = new BandwidthMeter(null, null);
        LoadController loadControl = new LoadController(new BufferPool());
        final TimestampTrackers timestampProvider = new TimestampTrackers();
        final Context context = this.context;
        boolean shouldInitMultiTrack = false;
        boolean shouldInitIb = false;
        // Only an ItemSection can enable the extra sources. Any other playlist type feeds every
        // renderer from the main sample source.
        if (playlist instanceof ItemSection) {
            ItemSection parsed = (ItemSection) playlist;
            if (!((Collection) parsed.tertiaryItems).isEmpty()) {
                shouldInitMultiTrack = true;
            }
            if (!((Collection) parsed.secondaryItems).isEmpty()) {
                shouldInitIb = true;
            }
        }
        // The main chunk source is the only one built with true and with a Context-backed
        // HlsTrackSelector, using index 0.
        final HlsChunkSource mainChunkSource = new HlsChunkSource(
                true, new Context2(context, bandwidthMeter, namespace), playlist,
                new HlsTrackSelector(context, 0),
                bandwidthMeter, timestampProvider);
        final PlaylistSampleSource sampleSource =
                new PlaylistSampleSource(mainChunkSource, loadControl, 16646144, handler, player, 0);
        VideoRenderer videoRenderer = new VideoRenderer(context, sampleSource, false, handler, player);
        final Id3MetadataRenderer id3Renderer =
                new Id3MetadataRenderer<>(sampleSource, new Id3Parser(), player, handler.getLooper());
        PlaylistSampleSource secondarySource = null;
        PlaylistSampleSource textSource = null;
        AudioRenderer audioRenderer;
        if (shouldInitIb) {
            Context2 secondaryDs = new Context2(context, bandwidthMeter, namespace);
            HlsChunkSource secondaryTarget = new HlsChunkSource(
                    false, secondaryDs, playlist, new HlsTrackSelector(null, 1),
                    bandwidthMeter, timestampProvider);
            secondarySource =
                    new PlaylistSampleSource(secondaryTarget, loadControl, 3538944, handler, player, 1);
            // When secondary items exist, the audio renderer reads from both the main and the
            // secondary sample sources.
            audioRenderer = new AudioRenderer(
                    new ValueSource[]{sampleSource, secondarySource},
                    handler, player, AudioCaps.fromContext(context));
        } else {
            audioRenderer = new AudioRenderer(
                    sampleSource, handler, player, AudioCaps.fromContext(context));
        }

        MediaTrackRenderer textRenderer;
        if (shouldInitMultiTrack) {
            Context2 textDs = new Context2(context, bandwidthMeter, namespace);
            HlsChunkSource textTarget = new HlsChunkSource(
                    false, textDs, playlist, new HlsTrackSelector(null, 2),
                    bandwidthMeter, timestampProvider);
            textSource =
                    new PlaylistSampleSource(textTarget, loadControl, 131072, handler, player, 2);
            textRenderer = new TextRenderer(
                    textSource, player, handler.getLooper());
        } else {
            // Fallback: no separate timed-text playlist — use the primary stream.
            textRenderer = new TextRenderer(sampleSource, player, handler.getLooper());
        }
        // The renderer order is fixed: video, audio, text, ID3.
        player.onRenderers(new MediaTrackRenderer[]{videoRenderer, audioRenderer, textRenderer, id3Renderer}, bandwidthMeter);
    }
}
