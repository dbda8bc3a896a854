/*
 * When run, refreshes the browse fragment of the host's activity, but only if that activity is a
 * MainActivity with a browse fragment present; any exception is logged through Clock instead of
 * being thrown.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class ActivityRunnable implements Runnable {
    public final ActionContext host;

    public ActivityRunnable(ActionContext host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Catching here keeps a failed refresh from leaving run(), so whatever thread or handler
        // executes this runnable never sees the exception.
        try {
            MainActivity mainActivity = null;

            Activity activity = this.host.activity;

            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }

            if (mainActivity != null) {
                BrowseFragment browseFragment = mainActivity.getBrowseFragment();
                if (browseFragment != null) {
                    browseFragment.refresh();
                }
            }

        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
            return;
        }
    }
}
