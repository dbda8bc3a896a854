package unnamed;

import java.util.ConcurrentModificationException;

import kotlin.collections.builders.MapBuilder;

/**
 * Base of the copies of the kotlin standard library's MapBuilder iterators (KeyIterator,
 * ValueIterator; KeySetView uses its findKey), written after the library's MapBuilder.Itr: index walks the used slots and skips
 * removed ones, lastIndex is the slot last returned (-1 before next() and after remove()), and a
 * change of the map's modCount since creation makes the next access throw. MapBuilder's private
 * members are reached through MapBuilderFields.
 */
public class MapBuilderItr<K, V> {
    public final MapBuilder<K, V> map;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;

    public MapBuilderItr(MapBuilder<K, V> map) {
        this.map = map;
        this.expectedModCount = MapBuilderFields.modCount(map);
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
        this.expectedModCount = MapBuilderFields.modCount(this.map);
    }

    public final void checkForModification() {
        if (MapBuilderFields.modCount(this.map) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
