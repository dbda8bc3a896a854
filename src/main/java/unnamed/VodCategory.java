package unnamed;

import java.util.List;

/**
 * A category of the sortable VOD catalog: its id and title, the catalog kind that decides its sort
 * order, and the entries it stands for (empty when it stands for the category itself, see
 * SortableCatalogScreen.openCategory).
 */
public final class VodCategory {
    public final String id;
    public final String title;
    public final CatalogType kind;
    public final List<ChapterNode> items;

    public VodCategory(String id, String title, CatalogType kind, List<ChapterNode> items) {
        this.id = id;
        this.title = title;
        this.kind = kind;
        this.items = items;
    }

    /** Whether the category always sorts one way ("upl" or "rate", see SortableCatalogScreen.sortOrderOf). */
    public final boolean hasFixedOrder() {
        int i = kind == null ? -1 : SORT_BY_KIND[kind.ordinal()];
        return i == 1 || i == 2;
    }

    /**
     * The fixed sort of a category by its kind's ordinal: 1 sorts by "upl", 2 by "rate", 0 by the
     * stored setting. CatalogType has no recently-added or top-rated kind, so every kind maps to 0.
     */
    public static final int[] SORT_BY_KIND = new int[CatalogType.values().length];
}
