package unnamed;

/**
 * The keys the crash tracer files its configurations under (TracerState.configs): each
 * configuration item answers its key from get().
 */
public final class TracerConfigKeys {
    public static final Pipeline PARAMS = new Pipeline() {
    };
    /** The crash report configuration (RequestConfig). */
    public static final Pipeline CRASH_REPORTS = new Pipeline() {
    };

    private TracerConfigKeys() {
    }
}
