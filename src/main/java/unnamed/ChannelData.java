package unnamed;

/**
 * Process-wide state of the channel data. While suspended, screens built from it leave their
 * layout as it is. (The list options per section are ChannelLoader.ChannelData.)
 */
public final class ChannelData {
    public static volatile boolean suspended;

    private ChannelData() {
    }
}
