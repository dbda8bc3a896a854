package unnamed;

/** Binds a channel to a player session (SwitchLambda 17, which nothing in this copy builds). */
public final class ChannelCatalog {
    private ChannelCatalog() {
    }

    public static void bind(Channel2 channel, PlayerState session) {
        throw new IllegalStateException("ChannelCatalog.bind is lost in this copy");
    }
}
