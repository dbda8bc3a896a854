/*
 * Event carrying a map that keeps its entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapState extends Event {
    public final LinkedHashMap entries = new LinkedHashMap();
}
