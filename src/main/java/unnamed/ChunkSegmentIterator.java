/*
 * Gives the time bounds of HLS segments or parts taken from one list, shifting each item's
 * playlist-relative start by a fixed playlist start so callers get period-relative times.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

import java.util.List;

public final class ChunkSegmentIterator extends LongRangeCursor {
    public final List<HlsMediaPlaylist.SegmentBase> segments;
    public final long startTimeUs;

    public ChunkSegmentIterator(long startTimeUs, List list) {
        // The cursor range spans list indices 0 to size-1, so current is always a valid index into
        // segments after checkBounds passes.
        super(0L, list.size() - 1);
        this.startTimeUs = startTimeUs;
        this.segments = list;
    }

    @Override
    public final long getStartTimeUs() {
        checkBounds();
        // Absolute start is the playlist start plus the item's relative start, for example
        // 10,000,000 + 4,000,000 gives 14,000,000 us.
        return this.startTimeUs + this.segments.get((int) this.current).relativeStartTimeUs;
    }

    @Override
    public final long getEndTimeUs() {
        checkBounds();
        HlsMediaPlaylist.SegmentBase segment = this.segments.get((int) this.current);
        return this.startTimeUs + segment.relativeStartTimeUs + segment.durationUs;
    }
}
