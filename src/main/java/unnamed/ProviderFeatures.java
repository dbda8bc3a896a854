package unnamed;

/** What the current providers offer, as bits: 2 archive, 0x80 video on demand. */
public final class ProviderFeatures {
    public static volatile int flags;

    private ProviderFeatures() {
    }
}
