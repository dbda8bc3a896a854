/*
 * Runnable that hands a prepared list of items to a SearchController, but skips the hand-off when
 * the weakly held view has been collected or is no longer attached to a window. Any exception it
 * throws goes to ErrorReporter.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AttachRunnable implements Runnable {
    public final WeakReference viewRef;
    public final SearchController owner;
    public final ArrayList items;

    public AttachRunnable(WeakReference weakReference, SearchController owner, ArrayList arrayList) {
        this.viewRef = weakReference;
        this.owner = owner;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        SearchController controller = this.owner;
        try {
            Reference ref = this.viewRef;
            // A null reference means no view guards the update, so the items are stored without
            // any attachment check.
            if (ref != null) {
                View view = (View) ref.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            controller.results = this.items;
            // Only an empty query triggers refresh(false); when a query is set, the results are
            // stored without a refresh.
            if (controller.query.isEmpty()) {
                controller.refresh(false);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, null);
        }
    }
}
