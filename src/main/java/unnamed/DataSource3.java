package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface DataSource3 {
    List<Cue> getItems(long time);
    long getOffset(int index);
    int size2();
    int findIndex(long time);

    // An index of media segments (CastPlaybackTimeline over a ChunkIndex) answers these too; other
    // sources are not segment indexes, and what these calls should do for them is lost in this copy.

    /** Start time of segment {@code index}. */
    default long getTimeAt(int index) {
        throw new IllegalStateException("DataSource3.getTimeAt is lost in this copy");
    }

    /** Duration of segment {@code index} within a period of {@code periodDuration}. */
    default long getLongAt(int index, long periodDuration) {
        throw new IllegalStateException("DataSource3.getLongAt is lost in this copy");
    }

    /** Index of the segment that holds {@code time}. */
    default int findSegmentIndex(long time, long periodDuration) {
        throw new IllegalStateException("DataSource3.findSegmentIndex is lost in this copy");
    }

    /** Byte range of segment {@code index}. */
    default CacheKey2 getSegment(int index) {
        throw new IllegalStateException("DataSource3.getSegment is lost in this copy");
    }

    /** Index of the first segment. */
    default int getStartIndex() {
        throw new IllegalStateException("DataSource3.getStartIndex is lost in this copy");
    }

    /** Index of the last segment within a period of {@code periodDuration}. */
    default int getLastIndex(long periodDuration) {
        throw new IllegalStateException("DataSource3.getLastIndex is lost in this copy");
    }

    /** Whether the index lists its segments explicitly. */
    default boolean isValid() {
        throw new IllegalStateException("DataSource3.isValid is lost in this copy");
    }
}
