/*
 * Immutable track metadata. Every field is public, final and set once by the constructor, which
 * takes them in the same order they are assigned; the artist fields are LongRange values.
 */
package unnamed;

public final class TrackRecord {
    public final String album;
    public final kotlin.ranges.LongRange albumArtist;
    public final long duration;
    public final boolean explicit;
    public final long id;
    public final kotlin.ranges.LongRange primaryArtist;
    public final TrackSource source;
    public final String title;

    public TrackRecord(long id, String title, long duration, kotlin.ranges.LongRange primaryArtist, String album, kotlin.ranges.LongRange albumArtist, TrackSource source, boolean explicit) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.primaryArtist = primaryArtist;
        this.album = album;
        this.albumArtist = albumArtist;
        this.source = source;
        this.explicit = explicit;
    }
}
