/*
 * Exposes a MapBuilder's keys as a set that reads and changes the map directly. Queries and size
 * go straight to the map, iteration uses a KeyIterator over it, and remove, removeAll and
 * retainAll call the map's mutability check before changing anything.
 */
package unnamed;

import kotlin.collections.builders.MapBuilder;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live view of a MapBuilder's keys. Removal and clear write through to the map; adding always
 * throws.
 */
public final class KeySetView extends kotlin.collections.AbstractMutableSet<Object> {
    public final MapBuilder map;

    public KeySetView(MapBuilder map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator<>(this.map);
    }

    @Override
    public final boolean remove(Object object) {
        MapBuilder map = this.map;
        // The mutability check runs before the lookup, so a read-only map rejects even the removal
        // of an absent key.
        map.checkIsMutable$kotlin_stdlib();
        int index = MapBuilderFields.findKey(map, object);
        // A negative index from findKey means the key is absent: the map is left untouched and
        // false is returned.
        if (index < 0) {
            return false;
        }
        MapBuilderFields.removeEntryAt(map, index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // The check runs up front, so a read-only map fails whether or not anything in the
        // collection matches.
        this.map.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        this.map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        // The size comes from the map's live entry count; this view keeps no count of its own.
        return this.map.size();
    }
}
