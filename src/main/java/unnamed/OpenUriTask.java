/*
 * Finishes an open-URI action. It stops if the referenced activity is gone or finishing, and shows
 * a nothing-found message when found is false. Otherwise it stores the URI as the last one opened,
 * schedules InitValueProvider(3) after 500, and invokes the action context's callback. Any
 * exception is passed to Clock.reportError.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import android.app.Activity;
import android.net.Uri;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class OpenUriTask implements Runnable {
    public final WeakReference activityRef;

    public final boolean found;

    public final ActionContext actionContext;

    public final Uri uri;

    public OpenUriTask(WeakReference activityRef, boolean found, ActionContext actionContext, Uri uri) {
        this.activityRef = activityRef;
        this.found = found;
        this.actionContext = actionContext;
        this.uri = uri;
    }

    @Override 
    public final void run() {
        try {
            // A null reference skips the activity check entirely.
            if (this.activityRef != null) {
                Activity activity = (Activity) this.activityRef.get();
                if ((activity == null) || (activity.isFinishing())) {
                    return;
                }
            }
            if (!this.found) {
                UiHelper.showMessageNoDuration(UiHelper.instance, this.actionContext.activity, App.appContext.getString(R.string.error_search_nothing_found));
                return;
            }
            AnalyticsLogger.set(Settings2.store, Settings2.lastUri, this.uri.toString());
            AppState2.submitDelayed(Integer.valueOf(500), new InitValueProvider(3));
            Function0 onDone = this.actionContext.callback;
            if (onDone != null) {
                onDone.invoke();
            }
        } catch(Exception e) {
            Clock.reportError(e, null);
        }
    }
}
