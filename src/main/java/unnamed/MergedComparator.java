package unnamed;

import java.util.Comparator;

/**
 * Orders weighted samples; kind 1 orders them by insertion (seq), oldest first.
 */
public final class MergedComparator implements Comparator<WeightedSample> {
    public final int kind;

    public MergedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(WeightedSample a, WeightedSample b) {
        return a.seq - b.seq;
    }
}
