/*
 * Pairs a final key and value as a Map.Entry and adds mutable next and previous links, so entries
 * can form a doubly linked chain. Equality, hashing and text use only the key and value, never the
 * links.
 */
package unnamed;

import java.util.Map;

public final class Node2<K, V> implements Map.Entry<K, V> {
    public final K key;
    public Node2<K, V> next;
    public Node2<K, V> previous;
    public final V value;

    public Node2(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another Node2 can be equal; any other Map.Entry holding the same key and value
        // compares false.
        if (obj instanceof Node2) {
            Node2 other = (Node2) obj;
            // A null key or value on this entry throws NullPointerException here, and in hashCode
            // as well.
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // The key hash is XORed with the value hash, so an entry with key 1 and value 1 hashes to
        // 1 ^ 1 = 0.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public final V setValue(V v) {
        // The value field is final, so any change is refused with an exception rather than
        // ignored.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override // java.util.Map.Entry
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
