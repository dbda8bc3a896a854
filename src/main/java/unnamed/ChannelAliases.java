package unnamed;

/**
 * A channel held by a screen may be a copy from before the last playlist reload: the repository's
 * channel with the same id stands for it, and the held one is kept when the repository no longer
 * has it.
 */
public final class ChannelAliases {
    private ChannelAliases() {
    }

    public static Channel2 resolve(Channel2 channel) {
        Channel2 current = ChannelRepository.getChannel(AppState2.repository, channel.id);
        return current != null ? current : channel;
    }
}
