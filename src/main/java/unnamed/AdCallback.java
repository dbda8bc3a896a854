package unnamed;

/**
 * Told when a shown ad of the format closes.
 */
public final class AdCallback {
    public final AdFormat format;
    public final AdConfig config;
    public final int kind;

    public AdCallback(AdFormat format, AdConfig config, int kind) {
        this.format = format;
        this.config = config;
        this.kind = kind;
    }

}
