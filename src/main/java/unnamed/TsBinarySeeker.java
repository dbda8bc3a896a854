/*
 * Binary-search seeker for transport streams that adds nothing to BinarySearchSeeker and passes
 * every constructor argument through unchanged.
 */
package unnamed;

public final class TsBinarySeeker extends BinarySearchSeeker {

    public TsBinarySeeker(SeekTimestampConverter bitmapUtils, TimestampSeeker marker, long startTime,
                          long endTime, long durationUs, long minPosition,
                          long maxPosition, int minLossyRangeLength) {
        super(bitmapUtils, marker, startTime, endTime, durationUs, minPosition, maxPosition, minLossyRangeLength);
    }
}
