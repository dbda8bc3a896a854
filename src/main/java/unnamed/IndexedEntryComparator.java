package unnamed;

import java.util.Comparator;

/**
 * Orders IndexedEntry items by key with the given comparator, then by input position, so a sorted
 * set keeps every item and equal keys stay in input order.
 */
public final class IndexedEntryComparator implements Comparator<IndexedEntry> {
    public final Comparator keyComparator;

    public IndexedEntryComparator(Comparator keyComparator) {
        this.keyComparator = keyComparator;
    }

    @Override
    public final int compare(IndexedEntry first, IndexedEntry second) {
        int result = keyComparator.compare(first.key, second.key);
        return result != 0 ? result : Integer.compare(first.index, second.index);
    }
}
