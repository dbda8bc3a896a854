/*
 * Wraps a HashMap of EntryRecord values keyed by string; both constructors start it empty.
 */
package unnamed;

import java.util.HashMap;

public final class EntryMap {
    public final HashMap<String, EntryRecord> map;

    public EntryMap() {
        this(null);
    }

    public EntryMap(Object unused) {
        this.map = new HashMap<>();
    }
}
