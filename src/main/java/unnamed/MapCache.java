/*
 * Map cache that holds up to 16 entries in smallMap, a map that is copied and replaced on every
 * write and never changed once it is published. Above 16 entries it moves everything into
 * largeMap, which is changed in place under the object's lock while smallMap is set to null.
 * Writers are synchronized. Readers check the volatile size first, read smallMap without locking,
 * and lock only when smallMap is null, reading it again inside the lock. Once in large mode, the
 * cache returns to small mode only through clear.
 */
package unnamed;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapCache<Key, Value> {
    // readers may use smallMap without locking, because a new instance is always assigned to it; largeMap is modified in place, so it is only accessed under the lock
    public volatile Map<Key, ? extends Value> smallMap = EmptyMaps.INSTANCE;
    /**
     * Null until the cache first passes 16 entries, and reset to null by clear; it is in use
     * exactly while smallMap is null.
     */
    public HashMap<Key, Value> largeMap;
    /**
     * Written after every change, so readers can return early without locking when it is 0.
     */
    public volatile int size;

    /**
     * The argument is ignored; the cache starts in small mode with an empty map.
     */
    public MapCache(int ignored) {
    }

    public MapCache(Map<Key, ? extends Value> map) {
        this(3);

        // An input of more than 16 entries puts the cache straight into large mode.
        putAll(map);
    }

    public final synchronized void clear() {
        if (size == 0) {
            return;
        }

        smallMap = EmptyMaps.INSTANCE;
        largeMap = null;
        size = 0;
    }

    public final List<Entry> filterEntries(Function2<? super Key, ? super Value, Boolean> filter) {
        if (size == 0) {
            return EmptyList.INSTANCE;
        }

        // A non-null snapshot is a complete map that no writer changes, so iterating it without
        // the lock is consistent.
        Map<Key, ? extends Value> map = this.smallMap;
        if (map != null) {
            List<Entry> result = new ArrayList<>();
            for (Map.Entry<Key, ? extends Value> entry : map.entrySet()) {
                if (filter.invoke(entry.getKey(), entry.getValue())) {
                    result.add(new Entry(entry.getKey(), entry.getValue()));
                }
            }
            return result;
        }

        List<Entry> result;
        synchronized (this) {
            // Reading again under the lock catches a clear that switched back to small mode after
            // the unlocked check.
            Map<Key, ? extends Value> current = this.smallMap;
            result = new ArrayList<>();
            // The filter runs while the lock is held, so a slow filter blocks every writer.
            for (Map.Entry<Key, ? extends Value> entry : (current == null ? largeMap : current).entrySet()) {
                if (filter.invoke(entry.getKey(), entry.getValue())) {
                    result.add(new Entry(entry.getKey(), entry.getValue()));
                }
            }
        }
        return result;
    }

    public final List<Value> filterValues(Function1<? super Value, Boolean> filter) {
        if (size == 0) {
            return EmptyList.INSTANCE;
        }

        Map<Key, ? extends Value> map = smallMap;
        List<Value> result;

        if (map != null) {
            result = new ArrayList<>();
            for (Value value : map.values()) {
                if (filter.invoke(value)) {
                    result.add(value);
                }
            }
            return result;
        }

        synchronized (this) {
            Map<Key, ? extends Value> current = this.smallMap;
            result = new ArrayList<>();
            for (Value value : (current == null ? largeMap : current).values()) {
                if (filter.invoke(value)) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public final void forEachEntry(Function1<? super Entry, Unit> consumer) {
        if (size == 0) {
            return;
        }

        Map<Key, ? extends Value> smallMap = this.smallMap;
        if (smallMap == null) {
            synchronized (this) {
                Map<Key, ? extends Value> current = this.smallMap;
                for (Map.Entry<Key, ? extends Value> entry : (current == null ? largeMap : current).entrySet()) {
                    consumer.invoke(new Entry(entry.getKey(), entry.getValue()));
                }
            }
        }
        else {
            for (Map.Entry<Key, ? extends Value> entry : smallMap.entrySet()) {
                consumer.invoke(new Entry(entry.getKey(), entry.getValue()));
            }
        }
    }

    public final Value get(Key key) {
        if (size == 0) {
            return null;
        }

        Map<Key, ? extends Value> smallMap = this.smallMap;
        if (smallMap == null) {
            synchronized (this) {
                Map<Key, ? extends Value> current = this.smallMap;
                return (current == null ? largeMap : current).get(key);
            }
        }
        else {
            return smallMap.get(key);
        }
    }

    public final List<Entry> entries() {
        if (size == 0) {
            return EmptyList.INSTANCE;
        }

        Map<Key, ? extends Value> smallMap = this.smallMap;
        if (smallMap == null) {
            synchronized (this) {
                Map<Key, ? extends Value> current = this.smallMap;
                Set<? extends Map.Entry<Key, ? extends Value>> entrySet = (current == null ? largeMap : current).entrySet();
                // The list is pre-sized from the entry set, with 10 used when no size is
                // available.
                List<Entry> result = new ArrayList<>(CollectionUtils.sizeOrDefault(entrySet, 10));
                for (Map.Entry<Key, ? extends Value> entry : entrySet) {
                    result.add(new Entry(entry.getKey(), entry.getValue()));
                }
                return result;
            }
        }
        else {
            Set<? extends Map.Entry<Key, ? extends Value>> entrySet = smallMap.entrySet();
            List<Entry> result = new ArrayList<>(CollectionUtils.sizeOrDefault(entrySet, 10));
            for (Map.Entry<Key, ? extends Value> entry : entrySet) {
                result.add(new Entry(entry.getKey(), entry.getValue()));
            }
            return result;
        }
    }

    /**
     * A key mapped to null counts as missing. The factory runs under the lock, so only one caller
     * at a time computes a value. For example, adding a 17th key in small mode moves all 17
     * entries into largeMap.
     */
    public final synchronized Value getOrPut(Key key, Function0<? extends Value> value) {
        Map<Key, ? extends Value> m = smallMap;
        if (m == null) {
            Value oldValue = largeMap.get(key);
            if (oldValue != null) {
                return oldValue;
            }

            oldValue = value.invoke();
            largeMap.put(key, oldValue);
            size = largeMap.size();
            return oldValue;
        }

        Value oldValue = m.get(key);
        if (oldValue != null) {
            return oldValue;
        }

        oldValue = value.invoke();

        // An empty map starts with capacity 4; otherwise the copy has room for exactly one more
        // entry.
        HashMap<Key, Value> newMap = m.isEmpty() ? new HashMap<>(4) : new HashMap<>(m.size() + 1);
        newMap.putAll(m);
        newMap.put(key, oldValue);

        size = newMap.size();
        if (size > 16) {
            largeMap = newMap;
            smallMap = null;
        }
        else {
            smallMap = newMap;
        }

        return oldValue;
    }

    public final List<Value> values() {
        if (size == 0) {
            return EmptyList.INSTANCE;
        }

        Map<Key, ? extends Value> m = smallMap;
        if (m == null) {
            synchronized (this) {
                Map<Key, ? extends Value> current = this.smallMap;
                return CollectionUtils.toList((current == null ? largeMap : current).values());
            }
        }
        else {
            return CollectionUtils.toList(m.values());
        }
    }

    /**
     * Entries from the argument replace existing values for the same keys. In large mode they are
     * written into largeMap in place; in small mode a merged copy is built and may cross the
     * 16-entry limit.
     */
    public final synchronized void putAll(Map<Key, ? extends Value> map) {
        if (map.isEmpty()) {
            return;
        }

        Map<Key, ? extends Value> m = smallMap;
        if (m == null) {
            HashMap<Key, Value> target = largeMap;

            for (Map.Entry<Key, ? extends Value> entry : map.entrySet()) {
                target.put(entry.getKey(), entry.getValue());
            }

            size = target.size();
        }
        else {
            HashMap<Key, Value> newMap = new HashMap<>(m.size() + map.size());
            newMap.putAll(m);
            newMap.putAll(map);
            size = newMap.size();
            if (size > 16) {
                largeMap = newMap;
                smallMap = null;
            }
            else {
                smallMap = newMap;
            }
        }
    }

    public final synchronized void removeAll(ArrayList<? extends Key> keys) {
        if (keys.isEmpty()) {
            return;
        }

        Map<Key, ? extends Value> m = smallMap;
        if (m == null) {
            HashMap<Key, Value> map = largeMap;

            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = keys.size(); i < size; i++) {
                map.remove(keys.get(i));
            }

            size = map.size();
        }
        else {
            // Removing in small mode publishes a fresh copy even when no key matched; the size can
            // only drop, so the mode never changes here.
            HashMap<Key, Value> map = new HashMap<>(m.size());
            map.putAll(m);

            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = keys.size(); i < size; i++) {
                map.remove(keys.get(i));
            }

            size = map.size();
            smallMap = map;
        }
    }

    public final synchronized void put(Key key, Value value) {
        // A null value means removal, and an empty cache has nothing to remove.
        if (value == null && size == 0) {
            return;
        }

        Map<Key, ? extends Value> m = smallMap;
        if (m == null) {
            HashMap<Key, Value> map = largeMap;

            if (value == null) {
                map.remove(key);
            }
            else {
                map.put(key, value);
            }

            size = map.size();
            return;
        }

        // Removing an absent key in small mode returns without copying.
        if (value == null) {
            if (!m.containsKey(key)) {
                return;
            }
        }
        else {
            Value oldValue = m.get(key);
            // The same reference or an equal String is a no-op; other values that are equal but
            // not identical still publish a new copy.
            if (oldValue == value || (oldValue instanceof String && oldValue.equals(value))) {
                return;
            }
        }

        HashMap<Key, Value> newMap = m.isEmpty() ? new HashMap<>(4) : new HashMap<>(m.size() + 1);
        newMap.putAll(m);

        if (value == null) {
            newMap.remove(key);
        }
        else {
            newMap.put(key, value);
        }

        size = newMap.size();
        if (size > 16) {
            largeMap = newMap;
            smallMap = null;
        }
        else {
            smallMap = newMap;
        }
    }
}
