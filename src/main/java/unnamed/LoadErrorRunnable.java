package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The main-thread end of ChannelLoaderAction when the folder could not be listed: while the
 * activity is still there, the error is shown and the address entry (options) opens again.
 */
public final class LoadErrorRunnable implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final Activity activity;
    public final Exception error;
    public final TaskDispatcher3 options;

    public LoadErrorRunnable(WeakReference<Activity> activityRef, Activity activity, Exception error, TaskDispatcher3 options) {
        this.activityRef = activityRef;
        this.activity = activity;
        this.error = error;
        this.options = options;
    }

    @Override
    public final void run() {
        if (this.activityRef != null) {
            Activity alive = this.activityRef.get();
            if (alive == null || alive.isFinishing()) {
                return;
            }
        }
        String message = this.error.getMessage();
        UiHelper.showMessage(this.activity, message != null ? message : this.error.toString(), null);
        this.options.invoke();
    }
}
