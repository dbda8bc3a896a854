/*
 * Runs a MapResolver call later, but only while the guarded activity is still usable; any
 * Exception from the call is logged instead of escaping run.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class ActivityGuardedRunnable implements Runnable {
    public final WeakReference activityRef;
    public final MapResolver handler;
    public final List entries;
    public final Map params;

    public ActivityGuardedRunnable(final WeakReference ref, final MapResolver action, final List childNodes, final Map links) {
        this.activityRef = ref;
        this.handler = action;
        this.entries = childNodes;
        this.params = links;
    }

    @Override
    public void run() {
        try {
            Reference ref = activityRef;
            // With no reference at all the call runs unguarded, but a cleared reference or a
            // finishing activity makes run return without calling the handler.
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }

            handler.resolve(params, "", entries);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
