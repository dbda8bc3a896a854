package unnamed;

/**
 * Posted 400 ms after the catalog screen switches category (selectCategory). When that selection
 * is still the latest and its items are still loading, the previous category's tiles are cleared,
 * so they no longer stand under the new category.
 */
public final class DelayedLoad implements Runnable {
    public final int generation;
    public final SortableCatalogScreen fragment;
    public final VodCategory category;

    public DelayedLoad(int generation, SortableCatalogScreen fragment, VodCategory category) {
        this.generation = generation;
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final void run() {
        try {
            SortableCatalogScreen fragment = this.fragment;
            if (generation == fragment.layoutGeneration.get() && fragment.loading && fragment.views != null) {
                fragment.loadItems(generation, category, CatalogState.EMPTY, null, false, false);
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
