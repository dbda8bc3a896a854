/*
 * Pairs a list of watch entries with a map from each entry's key to an entry carrying that key,
 * built once in the constructor.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class IndexSnapshot {
    public final List<WatchRecord.Entry> entries;
    public final HashMap<String, WatchRecord.Entry> byKey;

    public IndexSnapshot(List<WatchRecord.Entry> entries) {
        this.entries = entries;
        HashMap<String, WatchRecord.Entry> hashMap = new HashMap<>(entries.size() * 2);
        for (WatchRecord.Entry entry : entries) {
            boolean contains = hashMap.containsKey(entry.key);
            // A later entry with an already seen key is skipped, so the earliest one wins.
            if (!contains) {
                hashMap.put(entry.key, entry);
            }
        }
        this.byKey = hashMap;
    }
}
