package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Takes the complete PSI sections a section reader collects (CRC already checked and dropped).
 */
public interface SectionConsumer {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, IdSequence idSequence);

    void consume(ParsableByteArray sectionData);
}
