package unnamed;

/**
 * The Application as caches see it: a listener added here runs when the system is short of
 * memory, to drop what the cache holds.
 */
public interface CacheInvalidator {
    void addListener(Runnable listener);
}
