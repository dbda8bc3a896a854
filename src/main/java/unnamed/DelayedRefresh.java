/*
 * Runs a delayed reload of the search controller's results, but only when the view it was
 * scheduled for is still attached and no newer refresh has replaced it. Under the controller's
 * lock it checks the pending request id and clears the pending flag, then reloads if the id still
 * equals the refresh counter.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DelayedRefresh implements Runnable {
    public final WeakReference<View> viewRef;
    public final SearchController controller;
    public final int requestId;

    public DelayedRefresh(WeakReference<View> weakReference, SearchController cn, int requestId2) {
        this.viewRef = weakReference;
        this.controller = cn;
        this.requestId = requestId2;
    }

    @Override
    public final void run() {
        Reference<View> weakReference = viewRef;
        SearchController cn = this.controller;
        int requestId2 = this.requestId;
        try {
            // A null reference skips the attachment check; a collected or detached view drops the
            // refresh.
            if (weakReference != null) {
                View view = weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            Object obj = cn.lock;
            synchronized (obj) {
                // A newer schedule has changed pendingRequest, so this stale task returns and
                // leaves the pending flag to that newer task.
                if (cn.pendingRequest != requestId2) {
                    return;
                } else {
                    cn.pending = false;
                }
            }
            if (requestId2 == cn.refreshCounter.get()) {
                cn.reload(true);
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
