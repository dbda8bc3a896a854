/*
 * Runnable that reports an import result to the user. Unless the tracked activity is gone or
 * finishing, it shows a message built from result.value. On a positive count it records an import
 * in settings and schedules follow-up work. It then runs the optional callback.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ImportResultNotifier implements Runnable {

    /**
     * May be null, in which case the activity check is skipped and the message is shown anyway.
     */
    public final WeakReference activityRef;
    public final Counter2 result;
    public final ActionContext callbacks;

    public ImportResultNotifier(
            final WeakReference activityRef,
            final Counter2 result,
            final ActionContext callbacks
    ) {
        this.activityRef = activityRef;
        this.result = result;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        final ActionContext callbacks = this.callbacks;
        final Counter2 result = this.result;
        try {
            if (this.activityRef != null) {
                final Activity act = (Activity) this.activityRef.get();
                if (act == null || act.isFinishing()) {
                    return;
                }
            }
            // A count of 0 shows the error text. Any other count shows the imported text followed
            // by the count, e.g. "(3)".
            UiHelper.showMessageNoDuration(UiHelper.instance, callbacks.activity, result.value == 0 ? App.appContext.getString(R.string.error_occurred) : (App.appContext.getString(R.string.files_were_imported) + " (" + result.value + ")"));
            // Only positive counts update settings and schedule InitValueProvider(3) with a delay
            // of 500.
            if (result.value > 0) {
                Settings2.Companion.update(Settings2.companion, Settings2.importEvent, "app-scoped");
                AppState2.schedule(500, new InitValueProvider(3));
            }
            if (callbacks.callback != null) {
                callbacks.callback.invoke();
            }
        } catch (final Exception e) {
            Clock.logError(e, null);
        }
    }

}
