package unnamed;

/** An entry with a weight, ordered the heaviest first by SortKeyComparator's last kind; nothing in this copy makes one. */
public final class WeightedEntry {
    public final float weight;

    public WeightedEntry(float weight) {
        this.weight = weight;
    }
}
