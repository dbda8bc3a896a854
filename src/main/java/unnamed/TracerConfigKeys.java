package unnamed;

/**
 * The keys the crash tracer files its configurations under (TracerState.configs): each
 * configuration item answers its key from get().
 */
public final class TracerConfigKeys {
    public static final Pipeline PARAMS = new Pipeline() {
    };
    /** The non-fatal reports' configuration (RequestConfig: at most 10 a session). */
    public static final Pipeline NON_FATALS = new Pipeline() {
    };
    /** SpecProvider's configuration (one of the tracer's default items, DefaultHandlers). */
    public static final Pipeline SPEC = new Pipeline() {
    };

    private TracerConfigKeys() {
    }
}
