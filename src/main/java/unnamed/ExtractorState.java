/*
 * Mutable state kept by an extractor between reads: a timestamp adjuster, three times that start
 * unset, a reusable byte buffer and three flags.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class ExtractorState {
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    /**
     * -9223372036854775807L is ExoPlayer's C.TIME_UNSET, so each of these times starts as not yet
     * known.
     */
    public long pendingSeekTimeUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public long lastTimeUs = -9223372036854775807L;
    public final ParsableByteArray buffer = new ParsableByteArray();
    public boolean started;
    public boolean ended;
    public boolean pendingReset;

    /**
     * Empties the buffer by pointing it at a zero-length array, marks the state started and
     * rewinds the input's peek position so that later peeks begin again at the read position.
     */
    public final void reset(ExtractorInput input) {
        byte[] f = Defaults.EMPTY_BYTES;
        ParsableByteArray b = this.buffer;
        b.reset(f, f.length);
        this.started = true;
        input.resetPeekPosition();
    }
}
