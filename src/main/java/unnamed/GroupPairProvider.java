package unnamed;

/**
 * Hands the channel browser the group to open on, with no channel chosen.
 */
public final class GroupPairProvider implements Function0<Pair3<ChannelGroup, Channel2>> {
    public final ChannelGroup group;

    public GroupPairProvider(ChannelGroup group) {
        this.group = group;
    }

    @Override
    public final Pair3<ChannelGroup, Channel2> invoke() {
        return new Pair3<>(group, null);
    }
}
