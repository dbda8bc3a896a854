package unnamed;

import java.util.Collection;

import kotlin.Pair;

/** Builds lists of (key, label) pairs for option lists. */
public final class PairLists {
    private PairLists() {
    }

    /** Adds the pair (first, second) to list. */
    public static void addPair(Object first, Object second, Collection list) {
        list.add(new Pair(first, second));
    }

    /** Same as addPair. */
    public static void add(Object first, Object second, Collection list) {
        addPair(first, second, list);
    }
}
