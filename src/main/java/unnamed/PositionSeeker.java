package unnamed;

/**
 * Maps between byte positions of a stream and its media times (microseconds), for seeking.
 */
public interface PositionSeeker {
    long getTimeUs(long position);

    boolean isSeekable();

    long getDurationUs();

    long getPosition(long timeUs);
}
