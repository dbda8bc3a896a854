/*
 * Replaces the screen's item list with a prepared batch on the main thread, but only while the
 * list view is still attached and the screen still shows the category the batch was built for. The
 * view is held through a WeakReference, so a queued task does not keep a destroyed view reachable,
 * and any exception is logged instead of thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AppendItemsRunnable implements Runnable {
    public final WeakReference viewRef;
    public final VodScreen screen;
    public final ChapterNode category;
    public final ArrayList items;

    public AppendItemsRunnable(WeakReference weakReference, VodScreen screen, ChapterNode category, ArrayList list) {
        this.viewRef = weakReference;
        this.screen = screen;
        this.category = category;
        this.items = list;
    }

    @Override
    public final void run() {
        VodScreen owner = this.screen;
        try {
            View view = (View) this.viewRef.get();
            // The category check is by identity. Once loadCategory has moved currentCategory on,
            // this batch is stale and is dropped. After setItems the first row is selected, the
            // counter is redrawn and the host is told the content changed.
            if (view != null && view.isAttachedToWindow() && owner.currentCategory == this.category) {
                owner.itemList.setItems(this.items, false);
                owner.itemList.selectPosition(0);
                owner.updateCounter();
                StreamHost host = StreamUtils.getHostAs(owner);
                if (host != null) {
                    host.notifyChanged();
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
