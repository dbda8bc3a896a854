package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Looks the channel's current programme up again (the first look found only a placeholder) and
 * hands it to onLoaded while the tag still waits for this channel.
 */
public final class RetryTask implements Function0 {
    public final Channel2 channel;
    public final RequestTag tag;
    public final Function1 onLoaded;
    public final long delay;

    public RetryTask(Channel2 channel, RequestTag tag, Function1 onLoaded, long delay) {
        this.channel = channel;
        this.tag = tag;
        this.onLoaded = onLoaded;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        Object programme = ChannelRepository.getCurrentProgram(AppState2.repository, this.channel, false, this.delay, 2);
        if (ObjectUtils.areEqual(this.tag.channelId, this.channel.id)) {
            this.onLoaded.invoke(programme);
        }
        return Unit.INSTANCE;
    }
}
