package unnamed;

/**
 * The segments of one DASH representation counted with int segment numbers (the older shape of
 * ExoPlayer's DashSegmentIndex; main's DashSegmentIndex is the long-numbered one). A representation
 * with one segment (MultiCallbackAdapter built with its CacheKey2) answers segment 0 for every time.
 */
public interface NumberedSegmentIndex {
    int getFirstSegmentNum();

    int getSegmentNum(long timeUs, long periodDurationUs);

    int getSegmentIndex(long timeUs);

    long getTimeUs(int segmentNum);

    long getDurationUs(int segmentNum, long periodDurationUs);

    CacheKey2 getSegmentUrl(int segmentNum);

    boolean isExplicit();
}
