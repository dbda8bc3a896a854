/*
 * Describes a stream that cannot seek. Every seek request, whatever time it asks for, gets the
 * same pair pointing at time 0 and one fixed byte position.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public class ConstantSeekMap implements SeekMap {
    public final long durationUs;
    public final SeekPoints seekPoints;

    public ConstantSeekMap(long j) {
        this(j, 0L);
    }

    public ConstantSeekMap(long j, long j2) {
        durationUs = j;
        // A position of 0 reuses SeekPoint.START. Any other value pairs time 0 with that position;
        // for example, 512 gives SeekPoint(0, 512).
        SeekPoint seekPoint = j2 == 0 ? SeekPoint.START : new SeekPoint(0L, j2);
        seekPoints = new SeekPoints(seekPoint, seekPoint);
    }

    @Override // unnamed.SeekMap
    public final long getDurationUs() {
        long j = durationUs;
        return j;
    }

    @Override // unnamed.SeekMap
    public final SeekPoints getSeekPoints(long j) {
        SeekPoints seekPoints = this.seekPoints;
        return seekPoints;
    }

    @Override // unnamed.SeekMap
    public final boolean isSeekable() {
        return false;
    }
}
