/*
 * Holds a RateLimiter together with a mutable timestamp and hit count.
 */
package unnamed;

public final class CacheEntry {
    public final RateLimiter value;
    public long timestamp;
    public int hits;
    
    public CacheEntry(RateLimiter value) {
        super();
        this.value = value;
    }
}
