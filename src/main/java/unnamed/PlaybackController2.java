package unnamed;

/**
 * A search source whose query URL is a template (CounterAction puts the search text into it and
 * asks for the results). How it asks and reads the results is lost in this copy; nothing sets the
 * template.
 */
public final class PlaybackController2 {
    public String urlTemplate;

    /** The results the source gives for url; mask marks the arguments left at their defaults. */
    public static Object query(PlaybackController2 controller, Object unused, String url, int mask) {
        throw new IllegalStateException("PlaybackController2.query is lost in this copy");
    }
}
