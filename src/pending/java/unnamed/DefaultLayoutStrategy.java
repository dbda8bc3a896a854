package unnamed;

/**
 * The list layout's default LayoutStrategy, over the layout's state and settings (LayoutConfig).
 * What it does is lost in this copy; it only keeps what it was built with.
 */
public final class DefaultLayoutStrategy extends LayoutStrategy {
    public final StateHost state;
    public final LayoutConfig config;

    public DefaultLayoutStrategy(StateHost state, LayoutConfig config) {
        this.state = state;
        this.config = config;
    }
}
