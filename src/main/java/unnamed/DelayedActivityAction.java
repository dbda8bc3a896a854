/*
 * Runs a deferred UI step for an activity. When a weak reference is given and its activity is gone
 * or finishing, it stops. Otherwise, with no request it invokes the fallback loader, and with a
 * request it shows the request text as a message and then invokes the callback. Any Exception is
 * logged through Clock.logError instead of being thrown.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class DelayedActivityAction implements Runnable {
    public final Activity activity;
    public final ActivityRequest request;
    public final WeakReference activityRef;
    public final CachedContentLoader fallback;
    public final ErrorHandler2 callback;

    public DelayedActivityAction(WeakReference weakReference, ActivityRequest request, CachedContentLoader cachedContentLoader, Activity activity, ErrorHandler2 errorHandler2) {
        this.activityRef = weakReference;
        this.request = request;
        this.fallback = cachedContentLoader;
        this.activity = activity;
        this.callback = errorHandler2;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.activityRef;
            // A null reference skips the liveness check, so the step then runs unconditionally.
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            ActivityRequest activityRequest = this.request;
            if (activityRequest == null) {
                this.fallback.invoke();
            } else {
                UiHelper uiHelper = UiHelper.instance;
                // The message is shown on the strongly held activity field, not on the activity
                // read from the weak reference.
                UiHelper.showMessageNoDuration(uiHelper, this.activity, activityRequest.getText());
                this.callback.invoke();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
