/*
 * Task that refreshes and then closes the fragment's dialog if it is showing, but only while the
 * weakly held activity is alive and not finishing; any exception is logged through Clock.logError
 * instead of propagating.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class DialogShowRunnable implements Runnable {
    public final WeakReference activityRef;
    public final HostFragment fragment;
    public DialogShowRunnable(WeakReference activityRef, HostFragment fragment) {
        this.activityRef = activityRef;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HostFragment dialogFragment = this.fragment;
        try {
            Activity activity = (Activity)this.activityRef.get();
            // The WeakReference lets the activity be collected before the task runs; in that case
            // nothing happens.
            if ((activity != null) && !activity.isFinishing()) {
                Dialog dialog = dialogFragment.dialog;
                if (!(dialog == null ? null : dialog).isShowing()) {
                    return;
                }
                dialogFragment.refresh();
                dialogFragment.close();
            }
        } catch (Exception e) {
            Logger5 reporter = Clock.reporter;
            Clock.logError(e, null);
        }
    }
}
