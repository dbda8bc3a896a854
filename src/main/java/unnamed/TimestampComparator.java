package unnamed;

import java.util.Comparator;

/** Orders (time, item) pairs newest first, as the continue row interleaves recordings and archive entries with the history. */
public final class TimestampComparator implements Comparator {
    public final int kind;

    public TimestampComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((Number) ((Pair3) b).first).longValue(), ((Number) ((Pair3) a).first).longValue());
    }
}
