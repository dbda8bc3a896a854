package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Posted a moment after a text was entered: completes the callback if the activity is still there. */
public final class DelayedPost implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final Callback2 callback;
    public final String text;

    public DelayedPost(WeakReference<Activity> activityRef, Callback2 callback, String text) {
        this.activityRef = activityRef;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final void run() {
        Activity activity = this.activityRef != null ? this.activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.callback.onComplete();
    }
}
