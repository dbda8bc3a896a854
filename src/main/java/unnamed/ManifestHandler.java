/*
 * Loads a DASH manifest and, for a live manifest with a UTC timing element, first works out a
 * server clock offset; it then builds video, audio and text renderers for the PlayerCore.
 * ManifestFetcher calls onSuccess or onError. onSuccess either calls buildSources at once or goes
 * through onClockOffsetResolved or useDefaultOffset, which then call it. The cancelled flag, set
 * from DashMediaSourceFactory.cancel, is checked by each of these four callbacks, so no renderers
 * or errors are sent to the player from them once it is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.text.ParseException;

public final class ManifestHandler implements ManifestCallback {
    public final PlayerCore callback;
    public final Context context;
    /**
     * Offset in ms between server time and the loader's start time. It stays 0 unless a timing
     * source resolves it, and every chunk source built in buildSources receives it.
     */
    public long clockOffset;
    /**
     * Set from outside by DashMediaSourceFactory.cancel; a plain, non-volatile field that each
     * callback reads before acting.
     */
    public boolean cancelled;
    /**
     * buildSources reads period 0 from this, so it must be stored before buildSources runs;
     * onSuccess does that.
     */
    public MediaPresentation manifest;
    public final ManifestFetcher<MediaPresentation> loader;
    public final Context2 dataSourceFactory;
    public final String userAgent;

    public ManifestHandler(Context context, String userAgent, String uri, PlayerCore callback) {
        this.context = context;
        this.userAgent = userAgent;
        this.callback = callback;
        PeriodParser parser = new PeriodParser();
        // This source has no bandwidth meter and serves the manifest and UTC timing requests;
        // media chunks get their own metered sources in buildSources.
        this.dataSourceFactory = new Context2(context, (BandwidthMeter) null, userAgent);
        this.loader = new ManifestFetcher<>(uri, this.dataSourceFactory, parser);
    }

    @Override // unnamed.LoaderCallback
    public final void onSuccess(Object element) {
        MediaPresentation manifest = (MediaPresentation) element;
        if (this.cancelled) {
            return;
        }
        this.manifest = manifest;
        // Only live manifests with a timing element need a clock offset; static ones, or live ones
        // without it, go straight to buildSources with offset 0.
        if (manifest.dynamic && manifest.utcTiming != null) {
            Context2 dataSourceFactory = this.dataSourceFactory;
            UtcTimingDescriptor utcTiming = manifest.utcTiming;
            // Offsets are measured against the moment the manifest load started, taken from the
            // fetcher.
            long elapsedRealtimeOffsetMs = this.loader.startTimeMs;
            // The timing source is given this handler to report the offset back to; only the two
            // HTTP scheme branches below use it.
            UtcTimingSource callback = new UtcTimingSource(dataSourceFactory, utcTiming, elapsedRealtimeOffsetMs, this);
            String scheme = (String) utcTiming.schemeIdUri;
            // The direct scheme carries the server time in the element's value itself, so no
            // request is made. For example, a parsed time of 1,000,500 ms with a load start of
            // 1,000,000 ms gives an offset of 500 ms.
            if (Loader.matchesScheme(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                try {
                    onClockOffsetResolved(Loader.parseIsoDate((String) utcTiming.value) - elapsedRealtimeOffsetMs);
                    return;
                } catch (ParseException e) {
                    new ParseFailure(e);
                    // A malformed date does not stop playback: renderers are built with the
                    // current offset instead.
                    useDefaultOffset();
                    return;
                }
            } else if (Loader.matchesScheme(scheme, "urn:mpeg:dash:utc:http-iso:2014")) {
                IsoParser parser = new IsoParser();
                callback.loader = new ThreadLoader("utctiming");
                callback.dataLoader = new DataLoader<>((String) utcTiming.value, dataSourceFactory, parser);
                callback.loader.load(callback.dataLoader, callback);
                return;
            } else if (Loader.matchesScheme(scheme, "urn:mpeg:dash:utc:http-xsdate:2012") || Loader.matchesScheme(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")) {
                XsDateParser parser2 = new XsDateParser();
                callback.loader = new ThreadLoader("utctiming");
                callback.dataLoader = new DataLoader<>((String) utcTiming.value, dataSourceFactory, parser2);
                callback.loader.load(callback.dataLoader, callback);
                return;
            } else {
                new IOException("Unsupported utc timing scheme");
                // An unrecognised scheme also falls back to building with the current offset
                // rather than failing.
                useDefaultOffset();
                return;
            }
        }
        // Reached for static manifests and for live ones without UTC timing.
        buildSources();
    }

    /**
     * Only the first period is used. One buffer pool, wrapped in a LoadController, and one
     * bandwidth meter are shared by all three tracks. Each track then gets its own metered data
     * source, a DashTrackSelector with type 0 for video, 1 for audio or 2 for text, a
     * DashChunkSource, a ChunkSampleSource and a renderer.
     */
    public final void buildSources() {
        PeriodGroup period = this.manifest.getGroup(0);
        Handler eventHandler = this.callback.mainHandler;
        BufferPool allocator = new BufferPool();
        LoadController allocatorWrapper = new LoadController(allocator);
        BandwidthMeter bandwidthMeter = new BandwidthMeter(eventHandler, this.callback);
        int adaptationSetCount = period.sections.size();
        for (int i = 0; i < adaptationSetCount; i++) {
            SectionData adaptationSet = period.sections.get(i);
            if (adaptationSet.sectionId != -1) {
                adaptationSet.extras.isEmpty();
            }
        }
        Context2 videoDataSource = new Context2(this.context, bandwidthMeter, this.userAgent);
        // Only the video selector receives a Context; audio and text pass null.
        DashTrackSelector videoTrackSelector = new DashTrackSelector(this.context, 0, true);
        // Only the video chunk source gets a BitrateTrackSelector built on the shared bandwidth
        // meter; audio and text pass null in that slot.
        BitrateTrackSelector selector = new BitrateTrackSelector(bandwidthMeter);
        long offset = this.clockOffset;
        DashChunkSource videoChunkSource = new DashChunkSource(this.loader, videoTrackSelector, videoDataSource, selector, offset, eventHandler, this.callback, 0);
        ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, allocatorWrapper, 13107200, eventHandler, this.callback, 0);
        VideoRenderer videoRenderer = new VideoRenderer(this.context, videoSampleSource, true, eventHandler, this.callback);
        Context2 audioDataSource = new Context2(this.context, bandwidthMeter, this.userAgent);
        DashTrackSelector audioTrackSelector = new DashTrackSelector(null, 1, false);
        long offset2 = this.clockOffset;
        DashChunkSource audioChunkSource = new DashChunkSource(this.loader, audioTrackSelector, audioDataSource, null, offset2, eventHandler, this.callback, 1);
        ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, allocatorWrapper, 3538944, eventHandler, this.callback, 1);
        AudioRenderer audioRenderer = new AudioRenderer(audioSampleSource, eventHandler, this.callback, AudioCaps.fromContext(this.context));
        Context2 textDataSource = new Context2(this.context, bandwidthMeter, this.userAgent);
        DashTrackSelector textTrackSelector = new DashTrackSelector(null, 2, false);
        long offset3 = this.clockOffset;
        DashChunkSource textChunkSource = new DashChunkSource(this.loader, textTrackSelector, textDataSource, null, offset3, eventHandler, this.callback, 2);
        ChunkSampleSource textSampleSource = new ChunkSampleSource(textChunkSource, allocatorWrapper, 131072, eventHandler, this.callback, 2);
        TextRenderer textRenderer = new TextRenderer(textSampleSource, this.callback, eventHandler.getLooper());
        // Renderers are passed in track-type order (video, audio, text), with the fourth slot left
        // null, together with the shared bandwidth meter.
        this.callback.onRenderers(new BaseMediaTrackRenderer[]{videoRenderer, audioRenderer, textRenderer, null}, bandwidthMeter);
    }

    /**
     * Forwards a manifest load failure to the player unless cancel has already been requested.
     */
    @Override // unnamed.LoaderCallback
    public final void onError(IOException exception) {
        if (this.cancelled) {
            return;
        }
        this.callback.onRenderersError(exception);
    }

    /**
     * Keeps clockOffset as it is, 0 unless set earlier, and builds the renderers anyway.
     */
    public final void useDefaultOffset() {
        if (this.cancelled) {
            return;
        }
        Logger5 clock = Clock.INSTANCE;
        buildSources();
    }

    /**
     * Stores the resolved offset before buildSources so the chunk sources are built with it.
     */
    public final void onClockOffsetResolved(long clockOffset) {
        if (this.cancelled) {
            return;
        }
        this.clockOffset = clockOffset;
        buildSources();
    }
}
