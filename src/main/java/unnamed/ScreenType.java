package unnamed;

/**
 * The sections of the main screen (search, favourites, TV guide, channels, VOD library...); a
 * fragment names the one it shows (BaseFragment.getScreenType), and a section that is switched off
 * is not offered. Search, opened from a section, goes back to that section's screen (by ordinal:
 * SearchFragment.usesBackStack).
 */
public enum ScreenType {
    Search,
    Favorites,
    VOD,
    TvGuide,
    Live,
    Radio,
    Archive,
    Recordings,
    History,
    Movies,
    Series;

    public volatile boolean enabled = true;

    /** Shown on the main screen (launcher button, side menu). */
    public volatile boolean visible = true;

    /** The section's title, its screen and its content loader, set by the screen that serves it. */
    public Function0<String> label;
    public Function0<Object> factory;
    public Function0<Object> loader;
}
