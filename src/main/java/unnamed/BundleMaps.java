/*
 * Reads a serialized map from a Bundle and returns it as a read-only Integer-to-Integer map.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

public final class BundleMaps {
    public static Map<Integer, Integer> getIntegerMap(Bundle bundle, String key) {
        Map<?, ?> storedMap = (Map<?, ?>) bundle.getSerializable(key);
        // A missing key or a stored null yields the shared EmptyImmutableMap.EMPTY, never null.
        if (storedMap == null) {
            return EmptyImmutableMap.EMPTY;
        }
        HashMap<Integer, Integer> integerMap = new HashMap<Integer, Integer>();
        for (Map.Entry<?, ?> entry : storedMap.entrySet()) {
            // Null entries, keys or values are dropped; the rest are cast to Integer, so any other
            // key or value type throws ClassCastException.
            if (!(entry == null || entry.getKey() == null || entry.getValue() == null)) {
                integerMap.put((Integer) entry.getKey(), (Integer) entry.getValue());
            }
        }
        return Collections.unmodifiableMap(integerMap);
    }
}
