package unnamed;

public final class DebugLog {

    public static boolean enabled;

    public static Base64Codec logger;

    public static final void print(String message) {
        System.err.println("".concat(message));
    }
}
