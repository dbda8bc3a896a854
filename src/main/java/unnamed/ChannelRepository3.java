package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Posted on the main thread by ChannelRepository.updateChannels once the loaded channels have
 * their numbers: every PlaybackListener hears that the channels changed (the search provider,
 * the category manager and the archive listeners refresh from the new list).
 */
public final class ChannelRepository3 implements Runnable {
    public final List<Channel2> channels;

    public ChannelRepository3(List<Channel2> channels) {
        this.channels = channels;
    }

    @Override
    public final void run() {
        PlaybackListeners.notifyEvent(listener -> {
            ((PlaybackListeners.PlaybackListener) listener).onChannelsChanged();
            return Unit.INSTANCE;
        });
    }
}
