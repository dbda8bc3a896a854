package unnamed;

/**
 * What a timestamp search in a stretch of the stream found: type 0 the target (at position),
 * -1 a position past the target, -2 a position before it (both with the timestamp seen there),
 * -3 no timestamp at all.
 */
public final class SeekTimestampResult {
    public static final SeekTimestampResult NOT_FOUND = new SeekTimestampResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SeekTimestampResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
