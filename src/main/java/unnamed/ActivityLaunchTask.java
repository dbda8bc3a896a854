/*
 * Runnable that, unless the weakly referenced activity is gone or finishing, either shows the
 * presenter's add dialog with the message when no account is set, or dismisses the presenter's
 * dialog and reloads providers for the account. Any exception thrown along the way is logged
 * through Clock.logError and not passed to the caller.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityLaunchTask implements Runnable {
    public final Activity activity;
    public final WeakReference activityRef;
    public final Account2 config;
    public final String message;
    public final ProvidersDialog presenter;

    public ActivityLaunchTask(WeakReference weakReference, Account2 config, ProvidersDialog presenter, Activity activity2, String str) {
        this.activityRef = weakReference;
        this.config = config;
        this.presenter = presenter;
        this.activity = activity2;
        this.message = str;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.activityRef;
            // A null reference skips the liveness check, so the task still runs; only a cleared or
            // finishing activity stops it.
            if (weakReference != null) {
                Activity activity2 = (Activity) weakReference.get();
                if (activity2 == null || activity2.isFinishing()) {
                    return;
                }
            }
            Account2 providerSettings = this.config;
            Activity activity3 = this.activity;
            ProvidersDialog channelInfo2 = this.presenter;
            // With no account, the user is prompted through the add dialog and the task ends
            // there.
            if (providerSettings == null) {
                channelInfo2.showAddDialog(activity3, this.message);
                return;
            }
            channelInfo2.dismissDialog();
            // The presenter is wrapped in a RunnableAdapter and handed to the reloader, with the
            // literal 54. The reload uses the strong activity field, not the weak one.
            new ProviderReloader(this.config, null, new RunnableAdapter(this.presenter), null, null, 54).reload(activity3);
        } catch (Exception e) {
            Logger5 lazy2 = Clock.LOGGER;
            Clock.logError(e, null);
        }
    }
}
