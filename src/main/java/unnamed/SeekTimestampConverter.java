package unnamed;

/** Turns a seek time in microseconds into the timestamp a TimestampSeeker looks for. */
public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
