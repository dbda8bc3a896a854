package unnamed;

/**
 * Posted after a catalog item's metadata was enriched in the background: the details panel shows
 * the item again with the new metadata, unless focus has moved to another row or the views were
 * replaced meanwhile.
 */
public final class DetailsRefreshRunnable implements Runnable {
    public final SortableCatalogScreen screen;
    public final VodRow row;
    public final ChapterNode node;
    public final SortableCatalogScreen.CatalogViews views;

    public DetailsRefreshRunnable(SortableCatalogScreen screen, VodRow row, ChapterNode node, SortableCatalogScreen.CatalogViews views) {
        this.screen = screen;
        this.row = row;
        this.node = node;
        this.views = views;
    }

    @Override
    public final void run() {
        if (screen.views == views && screen.focusedItem == row) {
            views.showDetails(row, node);
        }
    }
}
