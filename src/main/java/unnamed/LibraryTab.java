package unnamed;

/**
 * The tabs of the VOD library, in the order of VodLibraryFragment.tabViewIds. The catalog tabs
 * carry the type their catalog screen lists.
 */
public enum LibraryTab {
    Home(null),
    Movies(CatalogType.Movies),
    Series(CatalogType.Series),
    All(CatalogType.All),
    FromTv(null),
    Recordings(null),
    Favorites(CatalogType.Favorites),
    Folders(null);

    private final CatalogType scope;

    LibraryTab(CatalogType scope) {
        this.scope = scope;
    }

    public final CatalogType getScope() {
        return this.scope;
    }
}
