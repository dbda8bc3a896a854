package unnamed;

import java.util.Comparator;
import java.util.Map;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Comparators chosen by kind: 1 orders recordings newest start first (the finished ones of the
 * recordings list); 2 orders map entries by value, largest first (the top counts of a tally).
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 1:
                return ComparableUtils.compareValues(((Recording) obj2).startMs, ((Recording) obj).startMs);
            case 2:
                return ComparableUtils.compareValues((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
