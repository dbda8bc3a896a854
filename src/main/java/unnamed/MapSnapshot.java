/*
 * Copies a MapOwner's map at construction and keeps its iteration order; later changes to the
 * source map do not show here.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapSnapshot {
    public final LinkedHashMap entries;

    public MapSnapshot(MapOwner mapOwner) {
        Map map = mapOwner.map;
        this.entries = new LinkedHashMap(map);
    }
}
