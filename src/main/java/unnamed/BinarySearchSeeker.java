package unnamed;

/**
 * The base of the program's copies of ExoPlayer's binary-search seekers (TsBinarySeeker for
 * transport streams, PsExtractor for program streams): the converter from seek time to stream
 * timestamp, the seeker that finds a timestamp in a stretch of the stream, and the bounds of the
 * search. Only the constructor is in this copy: the search itself (pending seeks, the seek map) is
 * lost, and nothing here builds a seeker.
 */
public abstract class BinarySearchSeeker {
    public final SeekTimestampConverter seekTimestampConverter;
    public final TimestampSeeker timestampSeeker;
    public final long durationUs;
    public final long floorTimePosition;
    public final long ceilingTimePosition;
    public final long floorBytePosition;
    public final long ceilingBytePosition;
    public final int minimumSearchRange;

    protected BinarySearchSeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker,
                                 long durationUs, long floorTimePosition, long ceilingTimePosition,
                                 long floorBytePosition, long ceilingBytePosition, int minimumSearchRange) {
        this.seekTimestampConverter = seekTimestampConverter;
        this.timestampSeeker = timestampSeeker;
        this.durationUs = durationUs;
        this.floorTimePosition = floorTimePosition;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.minimumSearchRange = minimumSearchRange;
    }
}
