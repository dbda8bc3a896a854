package unnamed;

public final class CacheEntry {
    public int count;
    public long timestamp;

    public CacheEntry() {
        this(0);
    }

    /**
     * The argument is not used. A new entry has count 0, so canResume stays false until the count
     * is raised.
     */
    public CacheEntry(int i) {
        this.count = 0;
        this.timestamp = 0L;
    }
}
