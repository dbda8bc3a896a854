package unnamed;

/** Looks a channel up for a player menu check (DispatchingFunction kind 25). */
public final class ChannelFinder {
    private ChannelFinder() {
    }

    public static Object find(Channel2 channel) {
        throw new IllegalStateException("ChannelFinder.find is lost in this copy");
    }
}
