package unnamed;

/**
 * The lookup URLs LookupCallable asks, built from a base URL and a key; how they are built is lost
 * in this copy.
 */
public final class LookupUrls {
    private LookupUrls() {
    }

    public static String urlFor(HttpUrlBuilder source, int key) {
        throw new IllegalStateException("LookupUrls.urlFor is lost in this copy");
    }
}
