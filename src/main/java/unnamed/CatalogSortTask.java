package unnamed;

/**
 * Posted on the main thread by DelayedPostTask3 once the catalog's ids are sorted. When the screen's
 * layout generation is still the one the sort started with, the sorted ids become the screen's
 * catalog state and the tile list is refilled; an older sort is dropped.
 */
public final class CatalogSortTask implements Runnable {
    public final int generation;
    public final SortableCatalogScreen fragment;
    public final CatalogState state;
    public final int[] ids;

    public CatalogSortTask(int generation, SortableCatalogScreen fragment, CatalogState state, int[] ids) {
        this.generation = generation;
        this.fragment = fragment;
        this.state = state;
        this.ids = ids;
    }

    @Override
    public final void run() {
        try {
            SortableCatalogScreen fragment = this.fragment;
            if (generation == fragment.layoutGeneration.get()) {
                SortableCatalogScreen.applyCatalogState(fragment, state, ids);
                if (fragment.views != null) {
                    fragment.views.updateTiles(null, false);
                }
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
