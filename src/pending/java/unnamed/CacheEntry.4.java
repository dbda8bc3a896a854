package unnamed;

/**
 * A cached lookup result; an empty value records that no cover was found.
 */
public final class CacheEntry {
    public final long timestamp;

    public final String value;

    /**
     * timestamp is in milliseconds, including Clock.offset.
     */
    public CacheEntry(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
