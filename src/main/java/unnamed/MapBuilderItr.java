package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ConcurrentModificationException;

import kotlin.collections.builders.MapBuilder;

/**
 * Base of the copies of the kotlin standard library's MapBuilder iterators (KeyIterator,
 * ValueIterator; KeySetView uses its findKey), written after the library's MapBuilder.Itr: index walks the used slots and skips
 * removed ones, lastIndex is the slot last returned (-1 before next() and after remove()), and a
 * change of the map's modCount since creation makes the next access throw. MapBuilder's private
 * fields modCount and keysArray and its method findKey are reached by reflection here; length, presenceArray and
 * removeEntryAt through MapBuilderFields.
 */
public class MapBuilderItr<K, V> {
    public final MapBuilder<K, V> map;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;

    public MapBuilderItr(MapBuilder<K, V> map) {
        this.map = map;
        this.expectedModCount = modCount(map);
        advance();
    }

    /** Moves index past removed slots (negative presence) to the next live entry or the end. */
    public final void advance() {
        int[] presence = MapBuilderFields.presenceArray(this.map);
        int length = MapBuilderFields.length(this.map);
        while (this.index < length && presence[this.index] < 0) {
            this.index++;
        }
    }

    public final boolean hasNext() {
        return this.index < MapBuilderFields.length(this.map);
    }

    public final void remove() {
        checkForModification();
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        this.map.checkIsMutable$kotlin_stdlib();
        MapBuilderFields.removeEntryAt(this.map, this.lastIndex);
        this.lastIndex = -1;
        this.expectedModCount = modCount(this.map);
    }

    public final void checkForModification() {
        if (modCount(this.map) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /** The keys per slot (MapBuilder's private keysArray). */
    public static Object[] keysArray(MapBuilder<?, ?> map) {
        return (Object[]) read(map, "keysArray");
    }

    /** The slot of a live key, or a negative value when absent (MapBuilder's private findKey). */
    public static int findKey(MapBuilder<?, ?> map, Object key) {
        try {
            Method method = MapBuilder.class.getDeclaredMethod("findKey", Object.class);
            method.setAccessible(true);
            return (Integer) method.invoke(map, key);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int modCount(MapBuilder<?, ?> map) {
        return (Integer) read(map, "modCount");
    }

    private static Object read(MapBuilder<?, ?> map, String name) {
        try {
            Field field = MapBuilder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
