package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Reads one Ogg stream's packets (FlacReader): its header packets set up the format and the seeker,
 * and each audio packet gives its sample count. The read loop that drove these readers is not in
 * this copy.
 */
public abstract class TrackFormat {
    /** The stream's sample rate, which turns granules into time. */
    public int sampleRate;

    /** Reads a header packet; returns false once the headers are complete. */
    public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws IOException;

    /** The number of samples (granules) in an audio packet, or -1 if it is not one. */
    public abstract long readTimestamp(ParsableByteArray packet);

    /** Resets for a new stream (seek false) or after a seek within it; no state of its own. */
    public void reset(boolean seek) {
    }
}
