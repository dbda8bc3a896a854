package unnamed;

import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * What the library held when it was stored: favourite ids, recent ids, artist ids, and when it
 * was taken (epoch millis).
 */
public final class LibrarySnapshot {
    public final Set favorites;
    public final Set recent;
    public final Set artists;
    public final long timestamp;

    public LibrarySnapshot(Set favorites, Set recent, Set artists, long timestamp) {
        this.favorites = favorites;
        this.recent = recent;
        this.artists = artists;
        this.timestamp = timestamp;
    }

    /** Bits of mask mark the arguments left out: 1 favorites, 2 recent (both then empty). */
    public LibrarySnapshot(Set favorites, Set recent, Set artists, long timestamp, int mask) {
        this((mask & 1) != 0 ? EmptySet.INSTANCE : favorites, (mask & 2) != 0 ? EmptySet.INSTANCE : recent, artists, timestamp);
    }
}
