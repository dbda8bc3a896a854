package unnamed;

import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/** Named caches, each kept under its (hidden) name; one is emptied through DispatchLambda kind 12. */
public final class EntryStore {
    public final Map<String, LruCache<Object, Object>> entries = new HashMap<>();

    /** The cache under name, made with room for maxSize entries when there is none yet. */
    public final LruCache<Object, Object> cache(String name, int maxSize) {
        LruCache<Object, Object> cache = this.entries.get(name);
        if (cache == null) {
            cache = new LruCache<>(maxSize);
            this.entries.put(name, cache);
        }
        return cache;
    }
}
