package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.collection.ArrayMap;
import java.util.Iterator;

public final class ValueIterator<K, V> extends BitmapUtils<K, V> implements Iterator<V>, KMappedMarker {
    public final V next() {
        checkForModification();
        int index = this.index;
        ArrayMap<K, V> map = this.map;
        if (index < map.size) {
            this.index = index + 1;
            // lastIndex keeps the slot just returned, because index already points past it when
            // advance runs.
            this.lastIndex = index;
            V v = map.values[index];
            advance();
            return v;
        }
        Errors.noSuchElement();
        return null;
    }

    public ValueIterator(ArrayMap<K, V> arrayMap) {
        super(arrayMap);
    }
}
