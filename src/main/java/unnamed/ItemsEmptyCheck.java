/*
 * Reports whether the repository has no channels for the given group and flag, by calling
 * ChannelRepository.collectChannels with fixed extra arguments and testing the returned list for
 * emptiness.
 */
package unnamed;

import java.util.List;

public final class ItemsEmptyCheck implements Function0<Boolean> {
    public final ChannelRepository owner;
    public final ChannelGroup filter;
    public final boolean flag;

    public ItemsEmptyCheck(ChannelRepository owner, ChannelGroup filter, boolean flag) {
        this.owner = owner;
        this.filter = filter;
        this.flag = flag;
    }

    @Override
    public final Boolean invoke() {
        List channels = ChannelRepository.collectChannels(owner, filter, flag, false, true, false, 44);
        return channels.isEmpty();
    }
}
