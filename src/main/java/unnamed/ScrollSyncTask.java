package unnamed;

import android.view.View;
import java.lang.ref.WeakReference;

/**
 * Posted by {@link SortableCatalogScreen#scheduleRefresh}: runs the prefetch around the focused tile
 * once the tiles have settled, i.e. only when no newer refresh was scheduled since (the counter is
 * unchanged) and the root view is still alive.
 */
public final class ScrollSyncTask implements Runnable {
    public final WeakReference<View> viewRef;
    public final int counter;
    public final SortableCatalogScreen screen;

    public ScrollSyncTask(WeakReference<View> viewRef, int counter, SortableCatalogScreen screen) {
        this.viewRef = viewRef;
        this.counter = counter;
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (viewRef == null || viewRef.get() == null || screen.scrollCounter != counter) {
            return;
        }
        SortableCatalogScreen.prefetchAroundFocus(screen);
    }
}
