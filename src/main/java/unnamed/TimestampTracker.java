package unnamed;

/**
 * The timestamps of one stream of an HLS variant: the first timestamp it was created with and the
 * last one seen (Long.MIN_VALUE until a sample has been seen).
 */
public final class TimestampTracker {
    public final long initialValue;
    public volatile long lastValue = Long.MIN_VALUE;

    public TimestampTracker(long initialValue) {
        this.initialValue = initialValue;
    }
}
