package unnamed;

public final class DebugLog {

    public static boolean enabled;

    public static Base64Codec logger;

    /** Whether messages of the level are logged; the levels are not kept apart in this copy. */
    public static boolean enabled(int level) {
        return enabled;
    }

    public static final void print(String message) {
        System.err.println("".concat(message));
    }
}
