package unnamed;

/** The order of channels: the user's sort without a group, else the channels' numbers in the group. */
public final class ChannelSorting {
    private ChannelSorting() {
    }

    public static ChannelComparator comparator(ChannelGroup group) {
        return group == null ? new ChannelComparator(0) : new ChannelComparator(group);
    }
}
