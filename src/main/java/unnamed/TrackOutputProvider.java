package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Hands out the output that takes the samples of one track type.
 */
public interface TrackOutputProvider {
    TrackOutput getTrackOutput(int type);
}
