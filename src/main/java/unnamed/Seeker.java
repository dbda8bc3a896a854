package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

/**
 * Seeks within an Ogg stream for its stream reader (TrackFormat): OggPageSeeker bisects over the
 * pages, SeekMapImpl uses a FLAC seek table.
 */
public interface Seeker {
    /**
     * Returns a position to read from next, -(granule + 2) when a seek has ended on a page, or -1
     * when there is nothing to seek.
     */
    long read(ExtractorInput input) throws IOException;

    /** The seek map of the stream, or null when it can't be sought. */
    SeekMap createSeekMap();

    /** Starts a seek to the given granule. */
    void seekTo(long targetGranule);
}
