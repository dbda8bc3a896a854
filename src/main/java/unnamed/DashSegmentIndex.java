package unnamed;

/**
 * The segments of one DASH representation (as ExoPlayer's DashSegmentIndex of the DASH module,
 * which is not served): segment numbers, their start times and durations in microseconds, and each
 * segment's location.
 */
public interface DashSegmentIndex {
    long getFirstIndex();

    long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs);

    long getIndex(long timeUs, long periodDurationUs);

    long getTime(long segmentNum);

    long getDuration(long segmentNum, long periodDurationUs);

    MediaSegment getSegment(long segmentNum);

    long getCount(long periodDurationUs);

    long getAvailableCount(long periodDurationUs, long nowUnixTimeUs);

    long getNextAvailableTime(long periodDurationUs, long nowUnixTimeUs);

    boolean isExplicit();
}
