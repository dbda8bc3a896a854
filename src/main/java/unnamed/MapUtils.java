/*
 * Builds LinkedHashMap and HashMap instances from pairs and from other maps. Every method that
 * takes pairs goes through putPairs, which uses entryOf to split each pair into a key and a value
 * and puts them in iteration order. A later duplicate key therefore overwrites the earlier value,
 * and in a LinkedHashMap it keeps the position where that key was first added. Maps made from
 * pairs are sized with mapCapacity so the expected entries fit without a rehash. The many short
 * names forward to these methods unchanged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Map helpers in the manner of kotlin.collections.MapsKt: maps built from pairs (kotlin.Pair, a Map.Entry,
 * or any of the program's pair classes with fields first/second or key/value), plus, and the capacity rule of
 * LinkedHashMap(capacity) for an expected size. The collection helpers are inherited.
 */
public class MapUtils extends CollectionUtils {
    protected MapUtils() {
    }

    /**
     * Tries kotlin.Pair, then Map.Entry, then fields named first/second, then fields named
     * key/value. getField only sees public fields, so an object without any of these shapes ends
     * in an IllegalArgumentException.
     */
    private static Object[] entryOf(Object pair) {
        if (pair instanceof kotlin.Pair) {
            return new Object[]{((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond()};
        }
        if (pair instanceof Map.Entry) {
            return new Object[]{((Map.Entry) pair).getKey(), ((Map.Entry) pair).getValue()};
        }
        try {
            Field first = pair.getClass().getField("first");
            Field second = pair.getClass().getField("second");
            return new Object[]{first.get(pair), second.get(pair)};
        } catch (ReflectiveOperationException e) {
            try {
                Field key = pair.getClass().getField("key");
                Field value = pair.getClass().getField("value");
                return new Object[]{key.get(pair), value.get(pair)};
            } catch (ReflectiveOperationException e2) {
                throw new IllegalArgumentException("not a pair: " + pair, e2);
            }
        }
    }

    /**
     * Fills the map it is given and returns that same map, so callers can pass in one that is
     * already sized.
     */
    public static <M extends Map> M putPairs(M map, Iterable pairs) {
        for (Object pair : pairs) {
            Object[] entry = entryOf(pair);
            map.put(entry[0], entry[1]);
        }
        return map;
    }

    /** The initial capacity that holds expectedSize entries without a rehash. */
    public static int mapCapacity(int expectedSize) {
        // A negative size comes back unchanged, so the LinkedHashMap or HashMap constructor then
        // rejects it with an IllegalArgumentException.
        if (expectedSize < 0) {
            return expectedSize;
        }
        // Sizes 0 to 2 get one extra slot; for example, 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Divides by the default load factor 0.75 and adds one: 3 gives 5 and 12 gives 17. From
        // 2^30 upward the capacity is Integer.MAX_VALUE.
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static LinkedHashMap mapOf(Object... pairs) {
        return putPairs(new LinkedHashMap(mapCapacity(pairs.length)), Arrays.asList(pairs));
    }

    public static LinkedHashMap N(Object... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap mapOfPairs(Object... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap pairsToMap(Object... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap pairsOf(Object... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap ofPairs(Object... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap linkedMapOf(Object... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap mutableMapOf(Object... pairs) {
        return mapOf(pairs);
    }

    public static HashMap hashMapOf(Object... pairs) {
        return putPairs(new HashMap(mapCapacity(pairs.length)), Arrays.asList(pairs));
    }

    public static LinkedHashMap toMap(Iterable pairs) {
        // A Collection's size sets the capacity; any other iterable starts at 16 and the map grows
        // as pairs are added.
        return putPairs(new LinkedHashMap(pairs instanceof Collection ? mapCapacity(((Collection) pairs).size()) : 16), pairs);
    }

    public static LinkedHashMap U(Iterable pairs) {
        return toMap(pairs);
    }

    public static LinkedHashMap toMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static LinkedHashMap plus(Map map, Map other) {
        // Entries of other replace the values of equal keys in map, but those keys keep map's
        // order.
        LinkedHashMap result = new LinkedHashMap(map);
        result.putAll(other);
        return result;
    }

    public static LinkedHashMap P(Map map, Map other) {
        return plus(map, other);
    }

    public static LinkedHashMap merge(Map map, Map other) {
        return plus(map, other);
    }

    public static LinkedHashMap plus(Map map, Iterable pairs) {
        return putPairs(new LinkedHashMap(map), pairs);
    }

    public static LinkedHashMap plusPairs(Map map, Iterable pairs) {
        return plus(map, pairs);
    }

    public static LinkedHashMap mapPlus(Map map, Iterable pairs) {
        return plus(map, pairs);
    }

    public static LinkedHashMap withEntries(Map map, Iterable pairs) {
        return plus(map, pairs);
    }

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        V value = map.get(key);
        // A null value counts as missing only when the key is absent, so a key mapped to null
        // returns null instead of throwing.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
