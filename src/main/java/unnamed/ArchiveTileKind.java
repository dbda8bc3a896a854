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

    /** The kind named by a tile type after "tv:", or null (the "More" tiles carry a group instead). */
    public static ArchiveTileKind parseKind(String name) {
        for (ArchiveTileKind kind : values()) {
            if (kind.name().equals(name)) {
                return kind;
            }
        }
        return null;
    }

    /** Whether a kind's tile opens only for premium users; which kinds are is lost in this copy, so it refuses. */
    public static boolean isPremiumOnly(ArchiveTileKind kind) {
        throw new IllegalStateException("which archive tiles are premium-only is lost in this copy");
    }
}
