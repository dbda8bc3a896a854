package unnamed;

import android.view.View;

/**
 * What ActionHandler2 kind 13 (which nothing in this copy builds) made for a view of a catalogue
 * screen's layout; only the pair it holds is in this copy.
 */
public final class ViewBinder {
    public final SortableCatalogScreen.CatalogViews views;
    public final View view;

    public ViewBinder(SortableCatalogScreen.CatalogViews views, View view) {
        this.views = views;
        this.view = view;
    }
}
