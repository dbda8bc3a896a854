/*
 * Task that refreshes a host fragment's dialog with its current content. It acts only while the
 * activity held by the weak reference is alive and not finishing, and only while the dialog is
 * showing. Any exception is reported through Clock.report and not rethrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class DialogRefreshTask implements Runnable {
    /**
     * Weak so that a queued task does not keep the activity alive; a cleared reference makes run
     * do nothing.
     */
    public final WeakReference activityRef;
    public final HostFragment presenter;

    public DialogRefreshTask(WeakReference weakReference, HostFragment onPremissionService) {
        this.activityRef = weakReference;
        this.presenter = onPremissionService;
    }

    @Override
    public final void run() {
        HostFragment onPremissionService = this.presenter;
        try {
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = onPremissionService.dialog;
                // Only a dialog that is on screen is refreshed; a hidden one is left as it is.
                if ((dialog != null ? dialog : null).isShowing()) {
                    onPremissionService.refreshDialog(onPremissionService.dialogContent);
                    return;
                }
                return;
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            // Reporting and swallowing the exception keeps a failed refresh from ending the thread
            // that runs this task.
            Clock.report(e, null);
        }
    }
}
