/*
 * Observes app-wide activity events from ActivityTracker on behalf of one BaseTopLevelActivity.
 * BaseTopLevelActivity registers it on resume and removes it on pause. Only onForeground does any
 * work: unless the app is restarting, it posts a ShowDialogTask for the bound activity to the
 * handler held by Clock.handler. Every other callback is empty.
 */
package studio.daldefen.ottnavigator.ui;

import unnamed.Clock;

import android.app.Activity;
import android.os.Handler;

import studio.daldefen.ottnavigator.App;

public final class ActivityStateListener implements ActivityTracker.ActivityObserver {
    public final BaseTopLevelActivity activity;

    public ActivityStateListener(BaseTopLevelActivity baseTopLevelActivity) {
        this.activity = baseTopLevelActivity;
    }

    @Override
    public final void onActivityAttached(Activity activity) {
    }

    @Override
    public final void onActivityBound(BaseTopLevelActivity act) {
    }

    @Override
    public final void onBackground() {
    }

    @Override
    public final void onCreated() {
    }

    @Override
    public final void onDestroyed() {
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onEvent(String eventName, String eventText) {
    }

    @Override
    public final void onForeground() {
        // RestartMainCallback sets restarting before it relaunches the main screen, so a
        // foreground event during a restart shows no second dialog.
        if (App.AppHolder.get().restarting) {
            return;
        }
        // delayMs is fixed at -1, so the test below always takes the plain post branch and the
        // dialog task runs on the handler's next turn.
        long delayMs = -1L;
        BaseTopLevelActivity baseTopLevelActivity = this.activity;
        ShowDialogTask task = new ShowDialogTask(baseTopLevelActivity);
        if (delayMs <= 0L) {
            ((Handler) Clock.handler.getValue()).post(task);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(task, delayMs);
        }
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStopped() {
    }
}
