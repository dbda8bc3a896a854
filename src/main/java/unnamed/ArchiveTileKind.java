package unnamed;

/**
 * Kinds of the archive home tiles. The name of a kind is the tile's type after "tv:"; the
 * "More" tiles (ids tv_more1, tv_more2) carry the group they list in their type instead.
 */
public enum ArchiveTileKind {
    Fresh,
    More1,
    More2,
    Evening,
    Expiring;

    /** Title of a "More" tile: the name of the group it lists. */
    public final String extraFor(String groupName) {
        return groupName;
    }
}
