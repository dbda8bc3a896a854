package unnamed;

import java.util.Comparator;

/** Orders the categories of the channel manager's lists: by their order, then by name, ignoring case. */
public final class GroupComparator implements Comparator<ChannelGroup> {
    public final ChannelHost host;

    public GroupComparator(ChannelHost host) {
        this.host = host;
    }

    @Override
    public final int compare(ChannelGroup a, ChannelGroup b) {
        int byOrder = Integer.compare(a.order, b.order);
        if (byOrder != 0) {
            return byOrder;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(a.name != null ? a.name : "", b.name != null ? b.name : "");
    }
}
