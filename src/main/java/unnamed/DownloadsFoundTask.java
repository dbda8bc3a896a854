package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Posted to the main thread once the downloads folder has been scanned: offers the files found
 * for import while the activity that asked is still there.
 */
public final class DownloadsFoundTask implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final ArrayList result;
    public final ActionContext context;

    public DownloadsFoundTask(WeakReference<Activity> activityRef, ArrayList result, ActionContext context) {
        this.activityRef = activityRef;
        this.result = result;
        this.context = context;
    }

    @Override
    public final void run() {
        Activity activity = this.activityRef != null ? this.activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DownloadImporter.showImportDialog(this.context, this.result);
    }
}
