/*
 * Holds an ExoPlayer text Cue together with a start time and an end time, all set once in the
 * constructor.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

public final class TimeSegment {
    public final Cue item;
    public final long startTime;
    public final long endTime;

    public TimeSegment(Cue item, long startTime, long endTime) {
        this.item = item;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
