/*
 * Shows a note ending in the number of imported recordings. The weak reference only decides
 * whether the note is shown, while the separately held activity field is the one the note is shown
 * on.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Tells how many recordings an import from a storage folder brought in. With no activity the
 * message is a toast.
 */
public final class ReportTask implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final Activity activity;
    public final int imported;

    public ReportTask(WeakReference<Activity> activityRef, Activity activity, int imported) {
        this.activityRef = activityRef;
        this.activity = activity;
        this.imported = imported;
    }

    @Override
    public final void run() {
        try {
            // A null reference skips the check, so the note is always shown. Otherwise a cleared
            // or finishing activity drops the note silently.
            if (activityRef != null) {
                Activity current = activityRef.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }
            // For example, imported = 3 gives the recording_import text followed by ": 3".
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.recording_import) + ": " + imported);
        } catch (Exception e) {
            // Failures while showing the note are logged instead of thrown, so they never leave
            // run.
            Clock.logError(e, null);
        }
    }
}
