/*
 * LRU cache holding up to 20 entries that appends each integer key it evicts for space to the list
 * queue.g.
 */
package unnamed;

import android.util.LruCache;

import java.util.ArrayList;

public final class EvictedKeyCache extends LruCache {
    public final bk2 queue;

    @Override // android.util.LruCache
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        ArrayList arrayList = this.queue.g;
        Integer evictedKey = (Integer) key;
        // LruCache passes evicted=false for explicit removes and replacements, so only capacity
        // evictions are recorded.
        if (evicted) {
            Checks.checkNotNull(arrayList);
            arrayList.add(evictedKey);
        }
    }

    public EvictedKeyCache(bk2 queue) {
        super(20);
        this.queue = queue;
    }
}
