package unnamed;

/** A remembered cover art search: the cover URL ("" when none was found) and when it was searched. */
public final class CoverCacheEntry {
    public final String value;
    public final long timestamp;

    public CoverCacheEntry(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
