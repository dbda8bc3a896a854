/*
 * Runs a callback as a Runnable, but skips it when a weakly held Activity has been collected or is
 * finishing. Exceptions from the callback are caught and passed to Clock.log instead of
 * propagating to the thread that runs the task.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityGuardedTask implements Runnable {
    public final WeakReference activityRef;
    public final kotlin.jvm.functions.Function0 callback;

    public ActivityGuardedTask(WeakReference activityRef, kotlin.jvm.functions.Function0 callback) {
        this.activityRef = activityRef;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            WeakReference activityRef = this.activityRef;
            // A null reference means there is no Activity to guard, so the callback runs
            // unconditionally.
            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            callback.invoke();
        }
        catch (Exception exception) {
            Logger5 logger = Clock.logger;
            Clock.log(exception, null);
        }
    }
}
