/*
 * Hands a list of items to a host fragment's dialog, holding the activity only through a weak
 * reference. It acts only if that activity still exists and is not finishing and the dialog is
 * showing; an empty list changes nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SimilarItemsRunnable implements Runnable {
    public final WeakReference activityRef;
    public final HostFragment host;
    public final List items;

    public SimilarItemsRunnable(WeakReference weakReference, HostFragment host, List list) {
        this.activityRef = weakReference;
        this.host = host;
        this.items = list;
    }

    @Override
    public final void run() {
        List list = this.items;
        HostFragment gr = this.host;
        try {
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = gr.dialog;
                if (dialog.isShowing() && !list.isEmpty()) {
                    gr.pendingItems = list;
                    // With needsRebuild set, the items are rebuilt and the refresh is skipped;
                    // otherwise only refresh runs.
                    if (gr.needsRebuild) {
                        gr.rebuildItems();
                        return;
                    }
                    gr.refresh();
                }
            }
        } catch (Exception e) {
            // Any exception from the checks, the rebuild or the refresh is reported here and does
            // not leave run().
            ErrorReporter.report(e, null);
        }
    }
}
