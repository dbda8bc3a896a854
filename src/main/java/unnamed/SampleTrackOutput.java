/*
 * Sink for one media track's samples: it takes the format, raw bytes from a buffer or extractor
 * input, and per-sample metadata that commits written bytes.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;

public interface SampleTrackOutput {
    void appendData(int length, ParsableByteArray byteBuffer);

    void commitSample(long timeUs, int flags, int size, int offset, byte[] encryptionKey);

    int readSample(ExtractorInput extractorInput, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void setFormat(MediaFormat mediaFormat);
}
