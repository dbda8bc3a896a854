package unnamed;

/** Where a stream is read from: the request for the media at a position (ms from its start). */
public interface SeekSource {
    MediaUrl seek(long positionMs);
}
