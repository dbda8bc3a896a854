/*
 * Bundles a key, a timestamp and two lists, exposing the lists through unmodifiable views that
 * still reflect later changes to the originals; the no-argument constructor always throws
 * NullPointerException.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class CacheSnapshot {
    public final long timestamp;
    public final List<ResultLists> items;
    public final String key;
    public final List listeners;

    public CacheSnapshot() {
        throw null;
    }

    public CacheSnapshot(final String str, long longValue, final ArrayList arrayList, final List list) {
        this.key = str;
        this.timestamp = longValue;
        this.items = Collections.unmodifiableList(arrayList);
        this.listeners = Collections.unmodifiableList(list);
    }
}
