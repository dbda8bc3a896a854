/*
 * Runnable that rebuilds the recordings list while keeping the current selection, unless the
 * weakly held activity has been collected or is finishing. A null reference skips that check, and
 * any exception raised during the refresh is logged through Clock.logError instead of propagating.
 */
package studio.daldefen.ottnavigator.recording;

import android.app.Activity;

import java.lang.ref.WeakReference;

import unnamed.Clock;
import unnamed.Logger5;

public final class RefreshTask implements Runnable {
    public final WeakReference activityRef;
    public final RecordingListAdapter adapter;
    public RefreshTask(WeakReference ref, RecordingListAdapter adapter) {
        activityRef = ref;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        try {
            WeakReference ref = activityRef;
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null || activity.isFinishing()) return;
            }
            adapter.refreshList(true);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
