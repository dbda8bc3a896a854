package unnamed;

import android.util.LruCache;

/** Cache helpers. */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** Empties cache; a cache never made (null) is left alone. */
    public static void evict(LruCache<?, ?> cache) {
        if (cache != null) {
            cache.evictAll();
        }
    }
}
