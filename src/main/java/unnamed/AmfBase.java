package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Base of the FLV tag readers written against the library's TrackOutput.
 */
public abstract class AmfBase {
    public final TrackOutput output;

    public AmfBase(TrackOutput output) {
        this.output = output;
    }
}
