package unnamed;

import android.app.Activity;

/** Runs an action for an activity, on its UI thread, unless the activity is finishing. */
public final class ActivityActions {
    private ActivityActions() {
    }

    public static void run(Function0 action, Activity activity) {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new ActionRunnable(action));
        }
    }

    public static final class ActionRunnable implements Runnable {
        public final Function0 action;

        public ActionRunnable(Function0 action) {
            this.action = action;
        }

        @Override
        public final void run() {
            this.action.invoke();
        }
    }
}
