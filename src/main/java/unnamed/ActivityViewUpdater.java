/*
 * Delivers a stored ChapterNode to an ItemController's actions as a selection when run. It first
 * checks the weakly held Activity and skips the update if that Activity has been collected or is
 * finishing. It then delivers only if the controller's view is still attached to a window.
 * Exceptions from either stage are logged through Clock.logError and not rethrown.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityViewUpdater implements Runnable {

    public final WeakReference activityRef;
    public final ChapterNode callback;
    public final ItemController binding;

    public ActivityViewUpdater(final WeakReference activity, final ChapterNode callback,
        final ItemController binding) {
        this.activityRef = activity;
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public final void run() {
        ItemController binding = this.binding;
        try {
            // check if Activity is running and not finishing
            Reference activityRef = this.activityRef;
            // A null reference skips the Activity check entirely, so the update still goes ahead.
            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity == null) {
                    return;
                }

                if (activity.isFinishing()) {
                    return;
                }
            }
        } catch (Exception error) {
            Logger5 logger = Clock.logger;
            Clock.logError(error, null);
            return;
        }

        ChapterNode actionTmp = this.callback;
        if (actionTmp == null) {
            return;
        }
        try {
            // The attachment check keeps a selection from reaching a view that was removed after
            // this runnable was built.
            if (binding.view.isAttachedToWindow()) {
                binding.actions.onItemSelected(actionTmp);
            }
        } catch (Exception error) {
            Logger5 logger = Clock.logger;
            Clock.logError(error, null);
        }
    }
}
