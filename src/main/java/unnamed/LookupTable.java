package unnamed;

/**
 * Returns the first Lookup descriptor, in array order, whose keys contain the given key. A null
 * key or no match returns null.
 */
public final class LookupTable {
    public static Lookup findByKey(String key) {
        if (key != null) {
            for (Lookup entry : (Lookup[]) Lookup.descriptors.getValue()) {
                if (entry.keys.contains(key)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
