package unnamed;

/**
 * The app's codec choices, read through the given config function.
 */
public final class Codecs {
    public final ConfigItemLambda config;

    public Codecs(ConfigItemLambda config) {
        this.config = config;
    }
}
