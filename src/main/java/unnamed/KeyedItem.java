package unnamed;

/** An item sorted by its key alone (SortComparator5's last order). */
public final class KeyedItem {
    public final String key;
    public final Object value;

    public KeyedItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
