package unnamed;

import android.app.Activity;

/** Runs a task on the activity's UI thread, unless the activity is already finishing. */
public final class UiRunner {
    private UiRunner() {
    }

    public static void runWith(Runnable task, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(task);
    }
}
