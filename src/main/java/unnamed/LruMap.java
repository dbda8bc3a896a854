package unnamed;

import java.util.LinkedHashMap;

/** A LinkedHashMap kept in access order where asked; its owner trims it. */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
