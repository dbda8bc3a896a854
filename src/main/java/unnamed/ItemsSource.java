package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A source of channel items: its channels by id, and whether any of them is a radio channel
 * (worked out by ObfuscatedTask kind 4).
 */
public final class ItemsSource {
    public final Index index = new Index();
    public volatile boolean filtered;

    public static boolean isRadio(Channel2 channel) {
        return ChannelRepository.isRadio(channel);
    }

    public static final class Index {
        public final ConcurrentHashMap<String, Channel2> channels = new ConcurrentHashMap<>();
    }
}
