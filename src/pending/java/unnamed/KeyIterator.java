package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.collection.ArrayMap;
import java.util.Iterator;

public final class KeyIterator<K, V> extends BitmapUtils<K, V> implements Iterator<K>, KMappedMarker {
    public final K next() {
        checkForModification();
        int index = this.index;
        ArrayMap<K, V> map = this.map;
        if (index < map.size) {
            this.index = index + 1;
            // lastIndex keeps the slot just returned, because index already points past it when
            // advance runs.
            this.lastIndex = index;
            K k = map.keys[index];
            advance();
            return k;
        }
        Errors.noSuchElement();
        return null;
    }

    public KeyIterator(ArrayMap<K, V> arrayMap) {
        super(arrayMap);
    }
}
