package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by their keys (the first letters of a letter index), in natural order. */
public final class EntryOrder implements Comparator<Map.Entry> {
    public final int kind;

    public EntryOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Map.Entry a, Map.Entry b) {
        return ComparableUtils.compareValues((Comparable) a.getKey(), (Comparable) b.getKey());
    }
}
