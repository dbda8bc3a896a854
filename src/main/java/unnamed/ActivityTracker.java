package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the current activity and its resume state.
 */
public final class ActivityTracker {
    public volatile int resumedCount;
    public volatile boolean started;
    public volatile boolean visible;
    /**
     * A weak reference, so the tracker does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Returns whether the resumed count is above zero.
     */
    public final boolean hasResumed() {
        return resumedCount > 0;
    }

    /**
     * Returns null when no activity was set, when it has been collected, or when it is finishing.
     */
    public final Activity getActivity() {
        Reference reference = activityRef;
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
