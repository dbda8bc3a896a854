package unnamed;

/** Bytes put in CacheManager2 and not yet written to the disk cache: the data and its time to live (null: none). */
public final class CachedValue {
    public final byte[] data;
    public final Long ttl;

    public CachedValue(byte[] data, Long ttl) {
        this.data = data;
        this.ttl = ttl;
    }
}
