package unnamed;

/** Defaults for outgoing HTTP requests; the user agent comes from the settings. */
public final class HttpDefaults {
    public static volatile String userAgent;

    private HttpDefaults() {
    }
}
