/*
 * Live view of a map's values. Size, emptiness, contains and clear go straight to the map. The
 * iterator maps each entry to its value through Guava's Iterators.transform. Removal first tries
 * AbstractCollection's iterator-based version. If that throws UnsupportedOperationException, it
 * falls back to finding the matching keys and removing them from the map.
 */
package unnamed;

import com.google.j2objc.annotations.Weak;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapValuesView extends AbstractCollection {
    @Weak
    public final Map map;

    public MapValuesView(Map map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.map.entrySet().iterator();
        return com.google.common.collect.Iterators.transform(it, entry -> ((Map.Entry) entry).getValue());
    }

    @Override
    public final boolean remove(Object obj) {
        try {
            // AbstractCollection.remove works through iterator().remove, which reaches the map's
            // entry iterator; if that iterator cannot remove, the fallback below runs.
            return super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Only the first entry with a matching value goes; with {a=1, b=1}, remove(1)
                // removes one key and returns true.
                if (Assertions.equal(obj, entry.getValue())) {
                    Object key = entry.getKey();
                    map.remove(key);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // Throws NullPointerException for a null collection before any work is done.
            collection.getClass();
            return super.removeAll((Collection) collection);
        } catch (UnsupportedOperationException unused) {
            // Keys are collected first and removed afterwards, so the map is not changed while its
            // entries are being iterated.
            HashSet hashSet = new HashSet<>();
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            // Example: map {a=1, b=2, c=1} and collection {1} remove a and c, leaving {b=2}.
            return map.keySet().removeAll(hashSet);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll((Collection) collection);
        } catch (UnsupportedOperationException unused) {
            HashSet hashSet = new HashSet<>();
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            // Example: map {a=1, b=2} and collection {1} keep a and drop b; true is returned when
            // any key was removed.
            return map.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
