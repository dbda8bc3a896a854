package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class CacheSnapshot {
    public final long timestamp;
    public final List<SnapshotItem> items;
    public final String key;
    public final List<SnapshotListener> listeners;

    public CacheSnapshot() {
        throw null;
    }

    public CacheSnapshot(final String str, long longValue, final ArrayList arrayList, final List list) {
        this.key = str;
        this.timestamp = longValue;
        this.items = DesugarCollections.unmodifiableList(arrayList);
        this.listeners = DesugarCollections.unmodifiableList(list);
    }
}
