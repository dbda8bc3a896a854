package unnamed;

/**
 * Joins a catch-up source onto a live link (the Append catch-up mode).
 */
public final class UrlJoiner {
    private UrlJoiner() {
    }

    /** The link with suffix after it; a missing suffix leaves the link as it is. */
    public static String append(String url, String suffix) {
        if (suffix == null || suffix.isEmpty()) {
            return url;
        }
        if (url == null) {
            return suffix;
        }
        return url + suffix;
    }
}
