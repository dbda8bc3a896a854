package unnamed;

import java.lang.reflect.Field;

import kotlin.collections.builders.MapBuilder;

/**
 * Reads the private members of the kotlin standard library's MapBuilder for the copy of its values
 * view and iterators (BuilderValuesCollection, MapBuilderItr, KeySetView), by reflection: the
 * fields length, presenceArray, valuesArray, keysArray and modCount and the methods findKey and
 * removeEntryAt, all private in MapBuilder.
 */
public final class MapBuilderFields {
    private MapBuilderFields() {
    }

    /** The number of used slots (live or removed) in the map's arrays. */
    public static int length(MapBuilder map) {
        return (Integer) read(map, "length");
    }

    /** Per slot: the hash slot of a live entry, or a negative value for a removed one. */
    public static int[] presenceArray(MapBuilder map) {
        return (int[]) read(map, "presenceArray");
    }

    /** The values per slot (null while no value was ever set). */
    public static Object[] valuesArray(MapBuilder map) {
        return (Object[]) read(map, "valuesArray");
    }
    /** The keys per slot. */
    public static Object[] keysArray(MapBuilder map) {
        return (Object[]) read(map, "keysArray");
    }

    /** The map's change count, which its iterators compare. */
    public static int modCount(MapBuilder map) {
        return (Integer) read(map, "modCount");
    }

    /** The slot of a live key, or a negative value when absent. */
    public static int findKey(MapBuilder map, Object key) {
        try {
            return (Integer) ReflectiveCall.invoke(MapBuilder.class.getDeclaredMethod("findKey", Object.class), map, key);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void removeEntryAt(MapBuilder map, int index) {
        try {
            ReflectiveCall.invoke(MapBuilder.class.getDeclaredMethod("removeEntryAt", int.class), map, index);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(MapBuilder map, String name) {
        try {
            Field field = MapBuilder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
