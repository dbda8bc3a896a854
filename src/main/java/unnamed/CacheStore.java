package unnamed;

import java.io.File;

/**
 * A local store whose files CacheCleaner hands on to its storage backend (StorageBackend.writeFile)
 * and then deletes. Where it keeps a file for a key and URL is lost in this copy.
 */
public final class CacheStore {
    public final StorageBackend backend;

    public CacheStore(StorageBackend backend) {
        this.backend = backend;
    }

    public final File fileFor(String key, String url) {
        throw new IllegalStateException("CacheStore's file layout is lost in this copy");
    }
}
