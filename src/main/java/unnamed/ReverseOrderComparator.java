package unnamed;

import java.util.Comparator;

/** Orders comparable values from largest to smallest: the reverse of NaturalOrderComparator. */
public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public int compare(Comparable<Object> first, Comparable<Object> second) {
        return second.compareTo(first);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
