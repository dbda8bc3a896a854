package unnamed;

import java.util.List;

/**
 * One catalog the recommendations draw candidates from, as the tree index hands it over: its
 * ranked items, its details (with their meta), and where its items are stored (a snapshot cache
 * entry, or else a path with the labels of its groups).
 */
public final class ScoredItem {
    public final ItemList list;
    public final ItemDetails details;
    public final CatalogTreeSnapshot cacheEntry;
    public final String cachePath;
    public final List<String> cacheLabels;

    public ScoredItem(ItemList list, ItemDetails details, CatalogTreeSnapshot cacheEntry, String cachePath, List<String> cacheLabels) {
        this.list = list;
        this.details = details;
        this.cacheEntry = cacheEntry;
        this.cachePath = cachePath;
        this.cacheLabels = cacheLabels;
    }
}
