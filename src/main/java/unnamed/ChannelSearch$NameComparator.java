package unnamed;

import java.util.Comparator;

/**
 * Orders the (channel, lower-cased display name) pairs of a channel search (TaskRunner4 mode 0)
 * by the name.
 */
public final class ChannelSearch$NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonOps.compareValues((String) ((Pair3) a).second, (String) ((Pair3) b).second);
    }
}
