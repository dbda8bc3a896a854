package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits for the tile list's pending layout after a jump: on the next layout pass it removes itself
 * and, when the screen still marks the jumped-to item, focuses the selected tile.
 */
public final class CatalogFocusWaiter implements View.OnLayoutChangeListener {
    public final RecyclerView list;
    public final SortableCatalogScreen screen;
    public final SortableCatalogScreen.CatalogViews views;
    public final long key;

    public CatalogFocusWaiter(RecyclerView list, SortableCatalogScreen screen, SortableCatalogScreen.CatalogViews views, long key) {
        this.list = list;
        this.screen = screen;
        this.views = views;
        this.key = key;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        list.removeOnLayoutChangeListener(this);
        if (screen.views == views && screen.focusedItemId == key) {
            views.tileList.focusSelected();
        }
    }
}
