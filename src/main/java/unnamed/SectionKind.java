package unnamed;

/** The kinds of home row CategoryManager builds: continue watching, favourites, a collection, a pinned folder, archive programmes (ArchiveTiles). */
public enum SectionKind {
    Continue,
    Favorites,
    Collection,
    Pinned,
    Programmes
}
