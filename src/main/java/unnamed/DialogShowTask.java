package unnamed;

import android.app.Activity;

/**
 * Runs on the main thread after the window a dialog is shown over changed its layout (ThemedDialog
 * installs the watcher, TaskDispatcher4 kind 3): only when the screen class changed since the
 * dialog was shown (ThemedDialog.fullScreen against isLargeScreen) is the dialog shown again, with
 * the layout of the new class. The watchers of the earlier show are detached first
 * (ThemedDialog.layoutListener), as show2 installs new ones. The earlier window is left to its
 * owner (what the lost body did with it is not known).
 */
public final class DialogShowTask implements Runnable {
    public final ThemedDialog dialog;
    public final Activity activity;

    public DialogShowTask(ThemedDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            if (dialog.fullScreen == dialog.isLargeScreen(activity)) {
                return;
            }
            Function0 detach = dialog.layoutListener;
            if (detach != null) {
                detach.invoke();
            }
            dialog.show2(activity);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
