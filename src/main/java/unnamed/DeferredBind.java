/*
 * Runs after the delay set in loadBackground and asks the source that owns the video for its tile
 * image, but only while the description view is still attached, the fragment still points at this
 * same tile and still has a view. The result comes back through LoadCallback; any exception along
 * the way is logged through Clock.logError and dropped.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredBind implements Runnable {
    public final WeakReference viewRef;
    public final VodHomeFragment fragment;
    public final TileItem item;
    public final ItemState video;

    public DeferredBind(WeakReference viewRef, VodHomeFragment fragment, TileItem item, ItemState video) {
        this.viewRef = viewRef;
        this.fragment = fragment;
        this.item = item;
        this.video = video;
    }

    @Override
    public final void run() {
        ItemState du = video;
        VodHomeFragment vt = fragment;
        TileItem focused;
        Exception error;
        try {
            View view = (View) viewRef.get();
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }
            focused = vt.focusedItem;
        } catch (Exception e) {
            error = e;
            Logger5 clock = Clock.handler;
            Clock.logError(error, null);
            return;
        }
        TileItem current = item;
        // Reference comparison: loadBackground stores the very TileItem it posts, so any later
        // focus change replaces it and this stale request stops here.
        if (focused != current) {
            return;
        }
        try {
            if (vt.getView() == null) {
                return;
            }
            CopyOnWriteArrayList providers = CategoryManager.providers;
            CategoryManager.sourceFor(du).requestTileImage(du, vt.pendingArg, new LoadCallback(vt, current));
            return;
        } catch (Exception e) {
            error = e;
        }
        Logger5 clock = Clock.handler;
        Clock.logError(error, null);
    }
}
