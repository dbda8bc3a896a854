package unnamed;

/**
 * The "hide by specs" channel filter of the provider update (setting hide_by_specs, off by default). The
 * pattern it matches channel names against is a hidden string, like the suffix of the "hide by suffix" filter
 * beside it; its data is not in this copy, so matching throws.
 */
public final class ChannelSpecs {
    private ChannelSpecs() {
    }

    public static boolean matches(String name) {
        throw new UnsupportedOperationException();
    }
}
