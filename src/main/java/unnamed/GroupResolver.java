package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The group a channel opens in: the given group when there is one, else the channel's own group.
 */
public final class GroupResolver implements Function2<Channel2, Object, ChannelGroup> {
    public final int kind;

    public GroupResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final ChannelGroup invoke(Channel2 channel, Object group) {
        return group instanceof ChannelGroup ? (ChannelGroup) group : channel.group;
    }
}
