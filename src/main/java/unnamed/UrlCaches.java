package unnamed;

/** The sources UrlAction's code names by address (nothing fills it in this copy). */
public final class UrlCaches {
    public static final MapCache<String, UrlSource> cache = new MapCache<>(3);

    private UrlCaches() {
    }
}
