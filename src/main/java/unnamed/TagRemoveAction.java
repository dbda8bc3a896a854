package unnamed;

import kotlin.Unit;

import java.util.Collections;

/** A checked tag in the channel's tag picker: takes the tag off the channel, then runs onDone (DeferredAction9 kind 4 adds one). */
public final class TagRemoveAction implements Function0 {
    public final Channel2 channel;
    public final GuardedTask onDone;
    public final String tag;

    public TagRemoveAction(Channel2 channel, GuardedTask onDone, String tag) {
        this.channel = channel;
        this.onDone = onDone;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        Channel info = this.channel.getChannel();
        info.setTags(CollectionUtils.minus((Iterable) info.getTags(), Collections.singletonList(this.tag)));
        ChannelCache cache = AppState2.channelCache;
        cache.snapshot = null;
        cache.slowThrottle.scheduleIfDue();
        ChannelRepository.updateTags(AppState2.repository);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
