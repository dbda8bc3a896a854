/*
 * Declares a container reader that checks and reads from an ExtractorInput, is bound to an
 * ExtractorOutput, and can be sought and released.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public interface Extractor {

    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, TimestampHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();

}
