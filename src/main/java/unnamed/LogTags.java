package unnamed;

/** Log tags of the app's transport runtime copy: the part's name under the runtime's prefix. */
public final class LogTags {
    private LogTags() {
    }

    public static String tag(String name) {
        return "TransportRuntime.".concat(name);
    }
}
