package unnamed;

/** One segment of a media playlist: its media sequence number and its absolute URI. */
public final class PlaylistSegment {
    public final long sequence;
    public final String uri;

    public PlaylistSegment(long sequence, String uri) {
        this.sequence = sequence;
        this.uri = uri;
    }
}
