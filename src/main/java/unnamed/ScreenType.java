package unnamed;

/** The kinds of screen the VOD library shows; a kind that is switched off is not offered. */
public enum ScreenType {
    VOD,
    Archive,
    Movies,
    Series;

    public volatile boolean enabled = true;
}
