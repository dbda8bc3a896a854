/*
 * A Runnable that shows a text-input dialog titled with the app's password string on the stored
 * activity. It hands the entered result to a ResultCallback2 built from the stored provider,
 * listener, activity, url and token.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class PasswordPromptTask implements Runnable {
    public final Activity activity;
    public final BackupState listener;
    public final BackupMenu provider;
    public final String url;
    public final String token;

    public PasswordPromptTask(BackupMenu provider, BackupState listener, Activity activity, String url, String token) {
        this.activity = activity;
        this.listener = listener;
        this.provider = provider;
        this.url = url;
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            // The title is read through the static App.appContext; the remaining constructor
            // arguments are fixed values.
            TextInputDialog dialog = new TextInputDialog((App.appContext == null ? null : App.appContext).getString(R.string.password), false, null, null, 14);
            Activity activity = this.activity;
            dialog.show3(activity, null, new ResultCallback2(provider, listener, activity, url, token));
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged, not rethrown, so the
            // prompt simply does not appear.
            Clock.logException(e, null);
        }
    }
}
