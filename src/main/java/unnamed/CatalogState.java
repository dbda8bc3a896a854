package unnamed;

/**
 * What a VOD catalog load gives: the source of the items and the ids of the items the selected
 * category shows, in the source's id numbering.
 */
public final class CatalogState {
    public static final CatalogState EMPTY = new CatalogState(CatalogSource.EMPTY, new int[0]);

    public final CatalogSource source;
    public final int[] ids;

    public CatalogState(CatalogSource source, int[] ids) {
        this.source = source;
        this.ids = ids;
    }
}
