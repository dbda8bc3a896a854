package unnamed;

import android.app.Activity;

/** Shows a prepared dialog over the activity, on the main thread. */
public final class DialogShowTask implements Runnable {
    public final ThemedDialog dialog;
    public final Activity activity;

    public DialogShowTask(ThemedDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            dialog.show2(activity);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
