/*
 * Runnable that checks a weakly held activity. If the activity is alive and not finishing, and the
 * controller's dialog is still showing, it asks the controller to post a refresh.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class DialogDismissTask implements Runnable {
    /**
     * Weak, so a pending task does not keep the activity alive; a cleared reference makes run
     * return at once.
     */
    public final WeakReference activityRef;
    public final DialogController dialogController;

    public DialogDismissTask(WeakReference weakReference, DialogController dialogController) {
        WeakReference activityRef = weakReference;
        this.activityRef = activityRef;
        this.dialogController = dialogController;
    }

    @Override
    public final void run() {
        DialogController dialogController = this.dialogController;
        try {
            Activity activity = (Activity) this.activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Dialog dialog = dialogController.dialog;
            if (dialog.isShowing()) {
                dialogController.postRefresh();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.handler;
            Clock.logError(e, null);
        }
    }
}
