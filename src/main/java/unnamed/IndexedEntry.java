package unnamed;

/**
 * An item with its sort key and its position in the input, so equal keys keep input order.
 */
public final class IndexedEntry {
    public final int index;
    public final String key;
    public final Object value;

    public IndexedEntry(int index, String key, Object value) {
        this.index = index;
        this.key = key;
        this.value = value;
    }
}
