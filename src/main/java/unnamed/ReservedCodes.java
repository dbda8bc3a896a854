/*
 * Static holders for a fixed set of four integer codes and a string-keyed MapCache of CacheEntry
 * values.
 */
package unnamed;

import java.util.Set;

public final class ReservedCodes {
    public static final Set<Integer> reservedCodes = SetUtils.setOf(new Integer[]{429, 469, 503, 509});
    public static final MapCache<String, CacheEntry> codeCache = new MapCache<>(3);
}
