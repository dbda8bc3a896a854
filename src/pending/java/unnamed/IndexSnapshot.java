package unnamed;

import java.util.HashMap;
import java.util.List;

public final class IndexSnapshot {
    public final List<IndexEntry> entries;
    public final HashMap<String, IndexEntry> byKey;

    public IndexSnapshot(List<IndexEntry> entries) {
        this.entries = entries;
        // Capacity twice the entry count leaves room so the map does not resize while filling.
        HashMap<String, IndexEntry> hashMap = new HashMap<>(entries.size() * 2);
        for (IndexEntry entry : entries) {
            boolean contains = hashMap.containsKey(entry.key);
            // On duplicate keys the first entry in list order wins.
            if (!contains) {
                hashMap.put(entry.key, entry);
            }
        }
        this.byKey = hashMap;
    }
}
