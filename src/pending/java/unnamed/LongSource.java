package unnamed;

public interface LongSource extends SeekTable {
    long limit();
    long sample(long timeUs);
}
