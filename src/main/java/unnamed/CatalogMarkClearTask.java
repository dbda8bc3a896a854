package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Posted after a jump: the jumped-to tile is shown selected (the screen's focusedItemId) until this
 * runs; then the mark is cleared, unless the view is gone or another item was marked since.
 */
public final class CatalogMarkClearTask implements Runnable {
    public final WeakReference<View> viewRef;
    public final SortableCatalogScreen screen;
    public final long key;

    public CatalogMarkClearTask(WeakReference<View> viewRef, SortableCatalogScreen screen, long key) {
        this.viewRef = viewRef;
        this.screen = screen;
        this.key = key;
    }

    @Override
    public final void run() {
        if (viewRef.get() == null || screen.focusedItemId != key) {
            return;
        }
        screen.focusedItemId = 0L;
        SortableCatalogScreen.CatalogViews views = screen.views;
        if (views != null) {
            views.tileList.refresh();
        }
    }
}
