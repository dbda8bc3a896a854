package unnamed;

public final class TsBinarySeeker extends oq {

    public TsBinarySeeker(BitmapUtils bitmapUtils, ChannelRequest marker, long startTime,
                          long endTime, long durationUs, long minPosition,
                          long maxPosition, int minLossyRangeLength) {
        super(bitmapUtils, marker, startTime, endTime, durationUs, minPosition, maxPosition, minLossyRangeLength);
    }
}
