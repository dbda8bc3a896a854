package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Posted after an item left the continue list: while the menu's screen is still open, its refresh
 * callback (primaryAction) runs so the list shows the change.
 */
public final class RefreshRunnable implements Runnable {
    public final WeakReference activityRef;
    public final UiCallback callback;

    public RefreshRunnable(WeakReference activityRef, UiCallback callback) {
        this.activityRef = activityRef;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Activity activity = this.activityRef != null ? (Activity) this.activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        kotlin.jvm.functions.Function0 refresh = this.callback.primaryAction;
        if (refresh != null) {
            refresh.invoke();
        }
    }
}
