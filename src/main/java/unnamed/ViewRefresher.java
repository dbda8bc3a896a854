package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ViewRefresher implements Runnable {
    public final WeakReference viewRef;
    public final Holder2 owner;

    public ViewRefresher(WeakReference viewRef, Holder2 owner) {
        this.viewRef = viewRef;
        this.owner = owner;
    }

    public final void refresh() {
        run();
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            Iterator it = this.owner.rows.pageAdapters.values().iterator();
            while (it.hasNext()) {
                ((DpadListController) it.next()).notifyItemsChanged();
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
