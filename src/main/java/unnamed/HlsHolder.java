/*
 * Adapts ExoPlayer's default HLS extractor factory so that a stream can carry its own TS payload
 * reader flags. Every createExtractor call is forwarded to it unchanged.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The HLS extractor factory of a stream: ExoPlayer's, with the extractor mode's TS flags. */
public final class HlsHolder implements HlsExtractorFactory {
    public final DefaultHlsExtractorFactory factory;

    public HlsHolder(int tsFlags) {
        // tsFlags become the default factory's payload reader flags. The true argument exposes a
        // CEA-608 caption track even when the playlist declares no closed captions.
        this.factory = new DefaultHlsExtractorFactory(tsFlags, true);
    }

    @Override
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List<Format> muxedCaptionFormats, TimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders, ExtractorInput sniffingExtractorInput) throws IOException {
        // Sniffing, timestamp adjustment and the choice of container are all left to the default
        // factory.
        return factory.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput);
    }
}
