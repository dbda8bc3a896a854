package unnamed;

import java.util.Comparator;

/** Orders groups as the providers listed them, then by name. */
public final class GroupOrderComparator implements Comparator<Object> {
    @Override
    public final int compare(Object o1, Object o2) {
        ChannelGroup a = (ChannelGroup) o1;
        ChannelGroup b = (ChannelGroup) o2;
        int result = Integer.compare(a.order, b.order);
        return result != 0 ? result : String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name);
    }
}
