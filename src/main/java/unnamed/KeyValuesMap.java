package unnamed;

import java.util.Collection;
import java.util.Map;

/** A map from each key to the collection of its values; two are equal when their backing maps are. */
public interface KeyValuesMap<K, V> {
    Map<K, Collection<V>> backingMap();
}
