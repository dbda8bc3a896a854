package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main thread once a channel's cached guide is dropped: while the guide's request
 * generation is still the one the drop was made in, the guide's listener is told the channel
 * changed, so its row is loaded and drawn again.
 */
public final class ChannelUpdateTask implements Runnable {
    public final int generation;
    public final GuideCache cache;
    public final Channel2 channel;

    public ChannelUpdateTask(int generation, GuideCache cache, Channel2 channel) {
        this.generation = generation;
        this.cache = cache;
        this.channel = channel;
    }

    @Override
    public final void run() {
        Function1 listener = this.cache.listener;
        if (this.generation == this.cache.requestCounter.get() && listener != null) {
            listener.invoke(this.channel);
        }
    }
}
