/*
 * Wraps a Runnable and, when the network flag is set, may drop it instead of running it. It is
 * dropped when no activity has resumed and the last recorded event is more than 5 s old, or when
 * NetworkChecks.shouldSkip says so for the app. Without the flag the action always runs.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppSettingsRegistry;

public final class ConditionalRunnable implements Runnable {
    public final boolean requireNetwork;
    public final Runnable action;

    public ConditionalRunnable(boolean requireNetwork, Runnable runnable, BackgroundScheduler backgroundScheduler) {
        this.requireNetwork = requireNetwork;
        this.action = runnable;
    }

    @Override
    public final void run() {
        boolean requireNetwork = this.requireNetwork;
        if (requireNetwork) {
            App app = App.appContext;
            ActivityTracker activityTracker = (app == null ? null : app).activityTracker;
            if (!(activityTracker == null ? null : activityTracker).hasResumed()) {
                Logger5 mainHandler = Clock.mainHandler;
                long now = System.currentTimeMillis();
                // Clock.offset shifts the current time; e.g. a last event at 1000 and an adjusted
                // now of 7000 gives 6000 < 7000, so the action is dropped.
                if (AppSettingsRegistry.lastEventTime + 5000 < now + Clock.offset) {
                    return;
                }
            }
        }
        if (requireNetwork) {
            App application = App.appContext;
            // Checked only after the activity and idle-time test above has let the call through.
            if (NetworkChecks.shouldSkip(application == null ? null : application)) {
                Logger5 mainHandler = Clock.mainHandler;
                return;
            }
        }
        // Reached only if every enabled check passed.
        this.action.run();
    }
}
