package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BiFunction;

/** Replaces a group's channel set with one that iterates in the sorter's order. */
public final class CachedLowerSecond2 implements BiFunction<String, Set<Channel2>, Set<Channel2>> {
    public final SetSorter sorter;

    public CachedLowerSecond2(SetSorter sorter) {
        this.sorter = sorter;
    }

    @Override
    public final Set<Channel2> apply(String group, Set<Channel2> members) {
        ArrayList<Channel2> sorted = new ArrayList<>(members);
        sorted.sort(this.sorter);
        return new LinkedHashSet<>(sorted);
    }
}
