package unnamed;

import android.app.Activity;

/** Runs a task for an activity on its UI thread, unless the activity is already finishing. */
public final class ActivityTasks {
    private ActivityTasks() {
    }

    public static void run(kotlin.jvm.functions.Function0 task, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.invoke();
            }
        });
    }
}
