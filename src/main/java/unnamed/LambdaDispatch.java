package unnamed;

import java.util.Comparator;

/** Orders MediaTitles' indexed items by their items, with the given comparator of the items. */
public final class LambdaDispatch implements Comparator<MediaTitles.IndexedItem> {
    public final int kind;
    public final Comparator itemComparator;

    public LambdaDispatch(int kind, Comparator itemComparator) {
        this.kind = kind;
        this.itemComparator = itemComparator;
    }

    @Override
    public final int compare(MediaTitles.IndexedItem a, MediaTitles.IndexedItem b) {
        return itemComparator.compare(a.item, b.item);
    }
}
