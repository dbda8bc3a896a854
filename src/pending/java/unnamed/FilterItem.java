package unnamed;

/** One entry of a filter list (ValueMapper2 kind 9 keeps every one). */
public final class FilterItem {
    public final String key;
    public final String label;

    public FilterItem(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
