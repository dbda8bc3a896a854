package unnamed;

import java.util.List;

/**
 * Posted by SortableCatalogScreen.loadItems with the sorted result of a load. On the main thread,
 * while the load's selection is still the latest (its layout generation), the screen takes the
 * loaded state and sorted ids, shows wide tiles when most items have no image, and, for a real
 * load (one that collected the genre names), takes the genres and ends loading. The tiles are then
 * shown again, the focused row selected again (updated in place on a reload of the same category)
 * and a saved scroll position restored. (LoadRunnable, the name this stood under, is the channel
 * list's loader.)
 */
public final class SortedItemsTask implements Runnable {
    public final int generation;
    public final SortableCatalogScreen screen;
    public final VodCategory category;
    public final CatalogState state;
    public final int[] ids;
    public final boolean imageless;
    public final boolean withGenres;
    public final List genres;
    public final boolean reload;
    public final VodRow focused;

    public SortedItemsTask(int generation, SortableCatalogScreen screen, VodCategory category, CatalogState state, int[] ids, boolean imageless,
                           boolean withGenres, List genres, boolean reload, VodRow focused) {
        this.generation = generation;
        this.screen = screen;
        this.category = category;
        this.state = state;
        this.ids = ids;
        this.imageless = imageless;
        this.withGenres = withGenres;
        this.genres = genres;
        this.reload = reload;
        this.focused = focused;
    }

    @Override
    public final void run() {
        try {
            SortableCatalogScreen screen = this.screen;
            if (this.generation != screen.layoutGeneration.get()) {
                return;
            }
            SortableCatalogScreen.applyCatalogState(screen, this.state, this.ids);
            screen.useWideTiles = this.imageless;
            if (this.withGenres) {
                screen.genres = this.genres;
                screen.setLoadingVisible(false);
            }
            SortableCatalogScreen.CatalogViews views = screen.views;
            if (views != null) {
                views.updateTiles(this.focused, this.reload);
                screen.restoreScrollState();
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
