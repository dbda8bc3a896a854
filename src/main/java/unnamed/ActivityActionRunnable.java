/*
 * Runs an action that needs a live screen. It picks the activity the app tracker reports, or else
 * the activity it was built with, and passes over any that is finishing. It then hands
 * PinManager.requestPin a ProviderActionCallback that opens the mass-hide menu for the reloader's
 * provider. Exceptions are logged through Clock.logError rather than thrown.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;

public final class ActivityActionRunnable implements Runnable {
    public final Activity activity;
    public final ProviderReloader reloader;

    public ActivityActionRunnable(Activity ctx, ProviderReloader reloaderArg) {
        this.activity = ctx;
        this.reloader = reloaderArg;
    }

    @Override
    public final void run() {
        try {
            App app = App.appContext;
            if (app == null) {
                app = null;
            }

            ActivityTracker tracker = app.activityTracker;
            if (tracker == null) {
                tracker = null;
            }

            Activity anchor = tracker.getActivity();
            if (anchor != null && anchor.isFinishing()) {
                anchor = null;
            }

            // fall back to the activity this task was created for
            if (anchor == null) {
                anchor = this.activity;
                if (anchor.isFinishing()) {
                    anchor = null;
                }
            }

            // When both candidate activities are finishing, no PIN request is made and the task
            // ends quietly.
            if (anchor != null) {
                PinManager.requestPin(new ProviderActionCallback(anchor, this.reloader), anchor);
            }
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e, null);
        }

    }
}
