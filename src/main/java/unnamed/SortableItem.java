package unnamed;

/** A key with its display label and a score; lists of them sort by score, best first. */
public final class SortableItem {
    public final Comparable key;
    public final String label;
    public final float score;

    public SortableItem(Object key, String label, float score) {
        this.key = (Comparable) key;
        this.label = label;
        this.score = score;
    }
}
