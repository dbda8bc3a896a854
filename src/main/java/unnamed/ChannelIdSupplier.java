package unnamed;

/**
 * The initializer of ChannelNameResolver.channelsById: the map of channel name prefixes to channel
 * ids. Kind 8 builds it from one of the program's hidden tables, whose data is not in this copy;
 * its body is lost, so it throws.
 */
public final class ChannelIdSupplier implements Function0 {
    public final int kind;

    public ChannelIdSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
