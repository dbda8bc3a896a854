package unnamed;

/**
 * One category of a playlist in the JSON form (its "categories" object, ParsingFunction 3): its
 * id (the object's key), name, guide id, whether it has catch-up, and the group kind its "tvg"
 * value names (null when none matches).
 */
public final class PlaylistCategory {
    public final String id;
    public final String name;
    public final String epg;
    public final boolean catchup;
    public final Category category;

    public PlaylistCategory(String id, String name, String epg, boolean catchup, Category category) {
        this.id = id;
        this.name = name;
        this.epg = epg;
        this.catchup = catchup;
        this.category = category;
    }
}
