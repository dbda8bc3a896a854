package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Work done for an activity. The static runWithActivity runs a task on the activity's UI thread
 * while it is not finishing. As a callback, by kind: 0 the config flow of the host ends (the
 * account was added), 2 the active profile changed (listeners are told, as ReloadCallback 1 does).
 */
public final class ActivityRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static void runWithActivity(Runnable task, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(task);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((TaskHost) this.target).finish();
                return Unit.INSTANCE;
            case 2:
                PlaybackListeners.dispatch(new ProfileChangedEvent(28));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
