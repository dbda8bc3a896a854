package unnamed;

/** The hide-adult setting as first read by the VOD screen; later reads reuse it. */
public final class AdultContentCache {
    public static volatile Boolean hideAdult;

    private AdultContentCache() {
    }
}
