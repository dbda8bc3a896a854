/*
 * Gives a Map.Entry view of one slot of an ArrayMap, as handed out by EntryIterator. It records
 * the map's modCount when created, and every accessor checks it, so a change that bumps modCount
 * makes getKey, getValue, setValue, equals, hashCode and toString throw
 * ConcurrentModificationException. Reads and writes go straight to the map's keys and values
 * arrays at the fixed index.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.collection.ArrayMap;
import java.util.ConcurrentModificationException;
import java.util.Map;

public final class ArrayMapEntry<K, V> implements Map.Entry<K, V>, KMappedMarker {
    /**
     * Snapshot taken when the entry is created; checkForModification compares against it.
     */
    public final int expectedModCount;
    /**
     * Fixed slot in the map's arrays; it is not recomputed if keys move.
     */
    public final int index;
    public final ArrayMap<K, V> map;

    public ArrayMapEntry(ArrayMap<K, V> arrayMap, int i) {
        this.map = arrayMap;
        this.index = i;
        this.expectedModCount = arrayMap.modCount;
    }

    public final void checkForModification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    /**
     * Accepts any Map.Entry, comparing key with key and value with value, so it can equal entries
     * from other map types.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        if (ObjectUtils.areEqual(entry.getKey(), getKey()) && ObjectUtils.areEqual(entry.getValue(), getValue())) {
            return true;
        }
        return false;
    }

    public final K getKey() {
        checkForModification();
        return this.map.keys[this.index];
    }

    public final V getValue() {
        checkForModification();
        return this.map.values[this.index];
    }

    /**
     * Follows the Map.Entry rule: key hash XOR value hash, with null as 0. For example, key hash 5
     * with a null value gives 5 ^ 0 = 5.
     */
    public final int hashCode() {
        K key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        V value = getValue();
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    public final V setValue(V v) {
        checkForModification();
        ArrayMap arrayMap = this.map;
        // The map must be made mutable before any array is written.
        arrayMap.ensureMutable();
        Object[] objArr = arrayMap.values;
        // Values may not exist until the first write; they are allocated at keys.length, so this
        // index fits.
        if (objArr == null) {
            int length = arrayMap.keys.length;
            if (length < 0) {
                DispatchingAction.throwIllegalArgumentMessage("capacity must be non-negative.");
                return null;
            }
            Object[] objArr2 = new Object[length];
            arrayMap.values = objArr2;
            objArr = objArr2;
        }
        // Returns the value that was replaced.
        Object obj = objArr[this.index];
        objArr[this.index] = v;
        return (V) obj;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
