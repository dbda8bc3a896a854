/*
 * Runs a scan and then hands a chapter node to a callback, but only while the weakly held activity
 * still exists and is not finishing. The activity is held weakly so that a queued task does not
 * keep a closed screen alive. Any exception raised during the run is passed to Clock.report rather
 * than escaping into the thread that runs the task.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class ActivityDialogTask implements Runnable {
    public final WeakReference activityRef;
    public final FileScanner scanner;
    public final HostFragment host;
    public final ChapterNode node;
    public final Function1 callback;

    public ActivityDialogTask(WeakReference weakReference, FileScanner fileScanner, HostFragment hostFragment, ChapterNode chapterNode, Function1 function1) {
        this.activityRef = weakReference;
        this.scanner = fileScanner;
        this.host = hostFragment;
        this.node = chapterNode;
        this.callback = function1;
    }

    @Override
    public final void run() {
        ChapterNode node;
        try {
            // Returns null once the activity has been garbage collected; in that case nothing
            // runs.
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    // The scan runs before the dialog check, so it happens even when the callback
                    // is later skipped.
                    this.scanner.scan();
                    Dialog dialog = this.host.dialog;
                    if (dialog == null) {
                        dialog = null;
                    }
                    // The callback fires only if the host's dialog is showing and a node was
                    // supplied; otherwise the task ends silently after the scan.
                    if (dialog.isShowing() && (node = this.node) != null) {
                        this.callback.invoke(node);
                        return;
                    }
                    return;
                }
                return;
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.report(e, null);
        }
    }
}
