/*
 * Activity lifecycle callbacks that keep a shared ActivityTracker current: a resumed-activity
 * count, a weak reference to the latest resumed activity, and flags for leaving the foreground.
 * Every created activity is passed to a hook. A stop with no resumed activities sets started and
 * fires the background callback, and the next start fires its hook once and clears the flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public final HostWriter onCreated;
    public final SettingsLambda onStarted;
    public final kotlin.jvm.functions.Function0 onStopped;
    public final ActivityTracker state;

    public ForegroundTracker(HostWriter hostWriter, ActivityTracker activityTracker, SettingsLambda settingsLambda, kotlin.jvm.functions.Function0 backgroundCallback) {
        this.onCreated = hostWriter;
        this.state = activityTracker;
        this.onStarted = settingsLambda;
        this.onStopped = backgroundCallback;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.onCreated.invoke(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityTracker activityTracker = this.state;
        activityTracker.resumedCount--;
        // The reference is cleared on every pause, even while another activity is still resumed.
        activityTracker.activityRef = null;
        // When no activity is resumed, visible becomes true only if the screen is not interactive;
        // a missing PowerManager counts as interactive.
        if (activityTracker.resumedCount <= 0) {
            PowerManager powerManager = (PowerManager) activity.getSystemService("power");
            activityTracker.visible = !(powerManager != null ? powerManager.isInteractive() : true);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTracker activityTracker = this.state;
        activityTracker.resumedCount++;
        activityTracker.activityRef = new WeakReference(activity);
        activityTracker.visible = false;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityTracker activityTracker = this.state;
        // started is set only by onActivityStopped, so the start hook runs at most once after each
        // time the app goes to the background.
        if (activityTracker.started) {
            activityTracker.started = false;
            this.onStarted.invoke(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // A stop while another activity is still resumed is ignored, so moving between activities
        // does not fire the background callback.
        if (this.state.resumedCount <= 0) {
            this.state.started = true;
            this.onStopped.invoke();
        }
    }
}
