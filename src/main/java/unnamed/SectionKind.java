package unnamed;

/** The kinds of home row CategoryManager builds: continue watching, favourites, a collection, a pinned folder. */
public enum SectionKind {
    Continue,
    Favorites,
    Collection,
    Pinned
}
