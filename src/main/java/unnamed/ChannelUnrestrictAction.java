package unnamed;

import kotlin.Unit;

/**
 * After the adult PIN was entered for a locked channel (DispatchTask 9): the channel is marked
 * not restricted, so it no longer counts as adult, and the channel lists are built again.
 */
public final class ChannelUnrestrictAction implements Function0 {
    public final Channel2 channel;

    public ChannelUnrestrictAction(Channel2 channel) {
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        this.channel.getEpgProgram().setRestricted(Boolean.FALSE);
        ChannelCache cache = AppState2.channelCache;
        cache.snapshot = null;
        cache.slowThrottle.scheduleIfDue();
        return Unit.INSTANCE;
    }
}
