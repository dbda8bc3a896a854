/*
 * LinkedHashMap of String keys to Long values, capped at 400 entries. The implicit constructor
 * keeps insertion order, so eviction removes the entry inserted first. Lookups, containment and
 * removal reject a key that is not a String, or a value that is not a Long, with false, null or
 * the default without touching the map. The compute, merge, putIfAbsent and replace overrides only
 * delegate to LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecentRequestMap extends LinkedHashMap implements Map {
    @Override
    public Object compute(Object key, BiFunction function) {
        return super.compute(key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return super.computeIfAbsent(key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return super.computeIfPresent(key, function);
    }

    @Override
    public final boolean containsKey(Object key) {
        // A non-String key cannot be present, so false is returned at once.
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Only Long values are searched; any other value gives false.
        if (!(value instanceof Long)) {
            return false;
        }
        return super.containsValue((Long) value);
    }

    @Override
    public void forEach(BiConsumer consumer) {
        super.forEach(consumer);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        // Returns null both for a non-String key and for a String key that is absent.
        return (Long) super.get((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            // A non-String key returns defaultValue unchanged, whatever its type.
            return defaultValue;
        }
        // With a String key, the default is cast to Long, so a default of another type throws
        // ClassCastException.
        return (Long) super.getOrDefault((String) key, (Long) defaultValue);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return super.merge(key, value, function);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return super.putIfAbsent(key, value);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (Long) super.remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        // Both the key and the value must have the stored types before the conditional removal is
        // attempted.
        if (!(value instanceof Long)) {
            return false;
        }
        return super.remove((String) key, (Long) value);
    }

    // Drops the oldest entry once more than 400 are held.
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion and removes the eldest entry when it
        // returns true, so the size never stays above 400.
        return super.size() > 400;
    }

    @Override
    public Object replace(Object key, Object value) {
        return super.replace(key, value);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public void replaceAll(BiFunction function) {
        super.replaceAll(function);
    }
}
