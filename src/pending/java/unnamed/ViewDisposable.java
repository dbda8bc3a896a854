/*
 * Releases a view's request manager on dispose, but only while this disposable is still that
 * manager's current request. A disposable that a newer request has replaced returns without
 * releasing anything.
 */
package unnamed;

import android.view.View;

public final class ViewDisposable implements Disposable {
    public volatile ContentPolicyWrapper controller;
    public final View view;

    public ViewDisposable(View view, ContentPolicyWrapper controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public final void dispose() {
        View view = this.view;
        ViewRequestManager target = ReferenceNode.getRequestManager(view);
        // The identity check is made while holding the manager's lock.
        synchronized (target) {
            // Only the disposable currently attached to the view may release it.
            if (this != target.request) {
                return;
            }
        }
        ReferenceNode.getRequestManager(view).release();
    }
}
