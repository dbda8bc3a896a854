package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Where the sample being read starts in the sample data, how many bytes it has, and its
 * encryption data.
 */
public final class SampleExtrasHolder {
    public int size;
    public long offset;
    public TrackOutput.CryptoData metadata;
}
