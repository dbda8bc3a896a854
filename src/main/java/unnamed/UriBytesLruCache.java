package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps Uris to byte arrays and evicts the eldest entry after an insertion once more than four are
 * held; with accessOrder true, the eldest is the least recently used.
 */
public final class UriBytesLruCache extends LinkedHashMap<Uri, byte[]> {
    public UriBytesLruCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
        return size() > 4;
    }
}
