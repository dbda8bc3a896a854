package unnamed;

/** Where a stream is fetched from at a given position (ms from its start). */
public interface SeekSource {
    MediaUrl seek(long positionMs);
}
