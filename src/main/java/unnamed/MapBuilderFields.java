package unnamed;

import java.lang.reflect.Field;

import kotlin.collections.builders.MapBuilder;

/**
 * Reads the private members of the kotlin standard library's MapBuilder for the copy of its values
 * view (BuilderValuesCollection), by reflection: the fields length, presenceArray and valuesArray
 * and the method removeEntryAt(int), all private in MapBuilder.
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
