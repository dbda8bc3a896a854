package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Looks for the target timestamp in the stretch of the stream that starts at the input's
 * position.
 */
public interface TimestampSeeker {
    SeekTimestampResult seek(ExtractorInput input, long targetTimestamp) throws IOException;

    void release();
}
