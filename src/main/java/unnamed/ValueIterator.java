package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.builders.MapBuilder;
import java.util.Iterator;

public final class ValueIterator<K, V> extends MapBuilderItr<K, V> implements Iterator<V>, KMappedMarker {
    public final V next() {
        checkForModification();
        int index = this.index;
        MapBuilder<K, V> map = this.map;
        if (index < MapBuilderFields.length(map)) {
            this.index = index + 1;
            // lastIndex keeps the slot just returned, because index already points past it when
            // advance runs.
            this.lastIndex = index;
            V v = (V) MapBuilderFields.valuesArray(map)[index];
            advance();
            return v;
        }
        Errors.noSuchElement();
        return null;
    }

    public ValueIterator(MapBuilder<K, V> arrayMap) {
        super(arrayMap);
    }
}
