/*
 * Walks the keys array of a Kotlin MapBuilder from index. next() first checks for concurrent
 * modification, then records the returned slot in lastIndex and calls advance() before returning
 * the key. Past length it calls Errors.noSuchElement().
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.builders.MapBuilder;
import java.util.Iterator;

public final class KeyIterator<K, V> extends MapBuilderItr<K, V> implements Iterator<K>, KMappedMarker {
    public final K next() {
        checkForModification();
        int index = this.index;
        MapBuilder<K, V> map = this.map;
        // The bound is the map's used length, not the keys array's capacity.
        if (index < MapBuilderFields.length(map)) {
            this.index = index + 1;
            this.lastIndex = index;
            K k = (K) MapBuilderFields.keysArray(map)[index];
            advance();
            return k;
        }
        Errors.noSuchElement();
        return null;
    }

    public KeyIterator(MapBuilder<K, V> arrayMap) {
        super(arrayMap);
    }
}
