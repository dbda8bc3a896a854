/*
 * Runnable that, when its DialogBuilder has no host, passes the builder's activity to build unless
 * that activity is finishing; any exception raised is handed to Clock.logError rather than thrown
 * out of run.
 */
package unnamed;

import android.app.Activity;

public final class ActivityCheckTask implements Runnable {
    public final DialogBuilder owner;

    public ActivityCheckTask(DialogBuilder dialogBuilder) {
        this.owner = dialogBuilder;
    }

    @Override
    public final void run() {
        DialogBuilder dialogBuilder = this.owner;
        try {
            Activity activity = null;
            if (dialogBuilder.host == null) {
                Activity current = dialogBuilder.activity;
                if (current == null)
                    current = null;
                // A finishing activity gets no build call, so nothing is built for an activity
                // that is being torn down.
                if (!current.isFinishing()) {
                    Activity target = dialogBuilder.activity;
                    if (target != null)
                        activity = target;
                    dialogBuilder.build(activity);
                }
            }
        } catch (Exception exception) {
            Logger5 handler =
                    Clock.mainHandler;
            Clock.logError(exception, null);
        }
    }
}
