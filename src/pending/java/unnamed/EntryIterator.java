/*
 * Iterates an ArrayMap as entries. Each next() checks for modification, stays below map.size,
 * records lastIndex and returns a new ArrayMapEntry bound to that slot, which itself fails once
 * the map changes. Past the end it calls Errors.noSuchElement().
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.collection.ArrayMap;
import java.util.Iterator;

public final class EntryIterator<K, V> extends BitmapUtils<K, V> implements Iterator, KMappedMarker {
    public final Object next() {
        checkForModification();
        int index = this.index;
        ArrayMap<K, V> map = this.map;
        if (index < map.size) {
            this.index = index + 1;
            this.lastIndex = index;
            ArrayMapEntry mapEntry = new ArrayMapEntry<>(map, index);
            advance();
            return mapEntry;
        }
        Errors.noSuchElement();
        return null;
    }

    public EntryIterator(ArrayMap<K, V> arrayMap) {
        super(arrayMap);
    }
}
