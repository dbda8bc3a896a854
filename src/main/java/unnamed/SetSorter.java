package unnamed;

import java.util.Comparator;

/** Orders a group's channels as the provider listed them. */
public final class SetSorter implements Comparator<Channel2> {
    @Override
    public final int compare(Channel2 a, Channel2 b) {
        return Integer.compare(a.sort_order, b.sort_order);
    }
}
