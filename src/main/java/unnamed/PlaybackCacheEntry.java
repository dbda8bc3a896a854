/*
 * Immutable triple that PlaybackCache compares with the current track and uses to find the
 * channel.
 */
package unnamed;

public final class PlaybackCacheEntry {
    public final String path;
    public final long timestamp;
    public final long length;

    public PlaybackCacheEntry(String a1, long b, long c) {
        this.path = a1;
        this.timestamp = b;
        this.length = c;
    }
}
