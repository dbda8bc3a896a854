package unnamed;

import java.util.LinkedHashMap;

/**
 * The map of now/next programmes NowNextPrograms holds by programme key; DeferredAction12 kind 14
 * fills it from the guide cache with putAll, in the order the programmes come.
 */
public final class ObservableMap<K, V> extends LinkedHashMap<K, V> {
}
