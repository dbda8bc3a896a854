/*
 * LinkedHashMap kept in access order (third constructor argument true), so each get or put moves
 * an entry to the youngest end. Once an insertion takes the size past 32, the least recently
 * accessed entry is dropped.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReferenceLruMap<T> extends LinkedHashMap<Integer, AbstractFieldElement<Reference<T>>> {
    public ReferenceLruMap() {
        // Capacity 64 at load factor 0.75 resizes only above 48 entries, which the 32-entry cap
        // never reaches.
        super(64, 0.75F, true);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<Integer, AbstractFieldElement<Reference<T>>> entry) {
        return size() > 32;
    }
}
