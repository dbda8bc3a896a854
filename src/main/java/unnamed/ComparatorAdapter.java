package unnamed;

import java.util.Comparator;

/**
 * Orders indexed items with the given comparator and, where it finds them equal, by their index,
 * so a sorted set keeps equal items in their first order instead of dropping them.
 */
public final class ComparatorAdapter implements Comparator<MediaTitles.IndexedItem> {
    public final Comparator<MediaTitles.IndexedItem> comparator;

    public ComparatorAdapter(Comparator<MediaTitles.IndexedItem> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(MediaTitles.IndexedItem a, MediaTitles.IndexedItem b) {
        int result = comparator.compare(a, b);
        return result != 0 ? result : Integer.compare(a.index, b.index);
    }
}
