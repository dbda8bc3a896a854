/*
 * A mutable key/value pair held by a SmallSortedMap. Equality and hash follow the
 * java.util.Map.Entry rules, so it equals any entry with an equal key and value, while its natural
 * order looks at the key alone.
 */
package unnamed;

import java.util.Map;

/** One entry of the array part of a SmallSortedMap, ordered by its key; setValue checks the map is still mutable. */
public final class ArrayEntry implements Map.Entry, Comparable<ArrayEntry> {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public ArrayEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Comparable getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    /**
     * Values are ignored, so sorting these entries puts them in key order.
     */
    @Override
    public int compareTo(ArrayEntry other) {
        return this.key.compareTo(other.key);
    }

    @Override
    public Object setValue(Object newValue) {
        // The map's mutability check runs before the write, so if it throws, the old value stays
        // in place.
        this.map.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) object;
        return ObjectUtils.equals(this.key, other.getKey()) && ObjectUtils.equals(this.value, other.getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, with a null counting as 0: a key hash of 5 and a value hash of
        // 3 give 6.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
