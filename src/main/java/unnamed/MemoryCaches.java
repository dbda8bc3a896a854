package unnamed;

/** The in-memory caches that the aggressive cleanup drops with the cache folders (ArchiveCleaner); which they are is lost in this copy. */
public final class MemoryCaches {
    private MemoryCaches() {
    }

    public static void clear() {
        throw new IllegalStateException("MemoryCaches.clear is lost in this copy");
    }
}
