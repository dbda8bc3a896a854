package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads one elementary stream packet by packet: tracks are created once, then each packet is
 * started, consumed in pieces and finished.
 */
public interface StreamReader {
    void seek();

    void createTracks(ExtractorOutput output, IdSequence idSequence);

    void packetStarted(int flags, long pesTimeUs);

    void consume(ParsableByteArray data);

    void packetFinished();
}
