/*
 * Base of a read-only Map whose contents come from the elements of EmptyImmutableMap, to which it
 * casts itself, so any subclass must be an EmptyImmutableMap. Entry, key and value views are
 * created on first use and cached in transient fields, and equals, hashCode and toString work
 * through the entry view. put, putAll, remove and clear throw UnsupportedOperationException, while
 * containsKey, isEmpty and getOrDefault answer without consulting the elements. The remaining
 * default methods fall back to Map's own implementations.
 */
package unnamed;


import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.CheckForNull;

public abstract class FrozenMap implements Map, Serializable {

    /**
     * Transient, so after deserialization these are null and get rebuilt by the next call that
     * needs them.
     */
    @CheckForNull public transient EntrySetView2 entries;
    @CheckForNull public transient KeySetView2 keys;
    @CheckForNull public transient RegularImmutableSubList values;

    /**
     * Map's default compute works through get, containsKey, put and remove, so a result that would
     * store a value, or drop an existing one, reaches the throwing put or remove.
     */
    @Override
    public Object compute(Object obj, BiFunction biFunction) {
        return Map.super.compute(obj, biFunction);
    }

    @Override
    public Object computeIfAbsent(Object obj, Function function) {
        return Map.super.computeIfAbsent(obj, function);
    }

    @Override
    public Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map.super.computeIfPresent(obj, biFunction);
    }

    @Override
    public final boolean containsKey(@CheckForNull Object obj) {
        // Always false for any key, regardless of what the elements hold.
        return false;
    }

    @Override
    public final boolean containsValue(@CheckForNull Object obj) {
        RegularImmutableSubList sublist = this.values;
        if (sublist == null) {
            // The values view uses flag 1 over the elements while keySet uses 0, giving two views
            // over the same elements.
            sublist = new RegularImmutableSubList(1, ((EmptyImmutableMap) this).elements);
            this.values = sublist;
        }
        return sublist.contains(obj);
    }

    @Override
    public final Set entrySet() {
        EntrySetView2 entrySetView2 = this.entries;
        if (entrySetView2 == null) {
            entrySetView2 = new EntrySetView2(((EmptyImmutableMap) this).elements);
            this.entries = entrySetView2;
        }
        return entrySetView2;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        // Compares entry sets, so this map equals a Map of any other class holding the same
        // entries.
        return entrySet().equals(((Map) obj).entrySet());
    }

    @Override
    public void forEach(BiConsumer biConsumer) {
        Map.super.forEach(biConsumer);
    }

    @Override
    @CheckForNull
    public final Object getOrDefault(@CheckForNull Object obj, @CheckForNull Object obj2) {
        // Returns the given default for every key without a lookup.
        return obj2;
    }

    @Override
    public final int hashCode() {
        EntrySetView2 set = this.entries;
        if (set == null) {
            set = new EntrySetView2(((EmptyImmutableMap) this).elements);
            this.entries = set;
        }
        // Sums entry hashes as the Map contract requires, so equal maps of different classes hash
        // the same; overflow simply wraps.
        int hashCode = 0;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            hashCode += next != null ? next.hashCode() : 0;
        }
        return hashCode;
    }

    @Override
    public final boolean isEmpty() {
        // Reports empty unconditionally, even though the views are built from the elements.
        return true;
    }

    @Override
    public final Set keySet() {
        KeySetView2 keySetView2 = this.keys;
        if (keySetView2 == null) {
            keySetView2 = new KeySetView2(new RegularImmutableSubList(0, ((EmptyImmutableMap) this).elements));
            this.keys = keySetView2;
        }
        return keySetView2;
    }

    @Override
    public Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map.super.merge(obj, obj2, biFunction);
    }

    @Override
    @CheckForNull
    @Deprecated
    public final Object put(Object obj, Object obj2) {
        // Any default method that reaches put fails here with the same exception.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object putIfAbsent(Object obj, Object obj2) {
        return Map.super.putIfAbsent(obj, obj2);
    }

    @Override
    @CheckForNull
    @Deprecated
    public final Object remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        return Map.super.remove(obj, obj2);
    }

    @Override
    public Object replace(Object obj, Object obj2) {
        return Map.super.replace(obj, obj2);
    }

    @Override
    public boolean replace(Object obj, Object obj2, Object obj3) {
        return Map.super.replace(obj, obj2, obj3);
    }

    @Override
    public void replaceAll(BiFunction biFunction) {
        Map.super.replaceAll(biFunction);
    }

    @Override
    public final String toString() {
        // Math.min(0, 1073741824L) is 0, so the builder starts at capacity 0 and grows as text is
        // appended.
        StringBuilder sb = new StringBuilder((int) Math.min(0, 1073741824L));
        sb.append('{');
        boolean z = true;
        EntrySetView2 entrySetView2 = (EntrySetView2) entrySet();
        for (Object item : entrySetView2) {
            Map.Entry entry = (Map.Entry) item;
            // A separator goes before every entry but the first, giving text such as {a=1, b=2}.
            if (!z) {
                sb.append(", ");
            }
            z = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        RegularImmutableSubList sublist = this.values;
        if (sublist == null) {
            sublist = new RegularImmutableSubList(1, ((EmptyImmutableMap) this).elements);
            this.values = sublist;
        }
        return sublist;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
