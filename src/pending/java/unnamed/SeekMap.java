package unnamed;

public interface SeekMap {
    long getDurationUs();
    SeekPoints getSeekPoints(long j);
    boolean isSeekable();
}
