/*
 * Supplies the map view for a map-backed multimap, creating it on the first call and caching it in
 * cachedMapView. The view class follows the backing map's type: navigable, sorted or plain, tested
 * in that order because a NavigableMap is also a SortedMap.
 */
package unnamed;

import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public abstract class AbstractSortedMapView extends MapBackedMultimap {
    @Override 
    public final Map getView() {
        Map view = this.cachedMapView;
        if (view == null) {
            // Casts this to SerializableState to reach backingMap, so subclasses must also be
            // SerializableState instances.
            SerializableState state = (SerializableState) this;
            Map backing = state.backingMap;
            MapBackedMultimap$MapView created;
            if ((backing instanceof NavigableMap)) {
                created = new MapBackedMultimap$NavigableMapView(state, ((NavigableMap) backing));
            } else {
                if ((backing instanceof SortedMap)) {
                    created = new MapBackedMultimap$SortedMapView(state, ((SortedMap) backing));
                } else {
                    created = new MapBackedMultimap$MapView(state, backing);
                }
            }
            this.cachedMapView = created;
            return created;
        }
        return view;
    }
}
