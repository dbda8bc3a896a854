package unnamed;

/** An item listed in the order of its sort key. */
public final class SortEntry {
    public final Object item;
    public final String sortKey;

    public SortEntry(Object item, String sortKey) {
        this.item = item;
        this.sortKey = sortKey;
    }
}
