package unnamed;

/**
 * Posted when the VOD state changes (watched marks, positions): the catalog screen rebinds its
 * tiles so they show the new state; a screen without views has nothing to rebind.
 */
public final class CatalogRefreshRunnable implements Runnable {
    public final SortableCatalogScreen screen;

    public CatalogRefreshRunnable(SortableCatalogScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        SortableCatalogScreen.CatalogViews views = screen.views;
        if (views != null) {
            views.tileList.refresh();
        }
    }
}
