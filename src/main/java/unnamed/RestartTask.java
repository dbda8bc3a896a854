package unnamed;

import android.app.Activity;

/**
 * Restarts the program after restored options were applied, unless the screen that asked has
 * gone meanwhile.
 */
public final class RestartTask implements Runnable {
    public final Activity activity;

    public RestartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        AppGlobals.restart();
    }
}
