package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * After restored settings are applied: the account's login or token came as "?" (not carried in
 * the backup), so the user is told to enter it again. Nothing is shown once the activity is gone.
 */
public final class TokenWarningRunnable implements Runnable {
    public final Activity activity;
    public final Account2 account;

    public TokenWarningRunnable(Activity activity, Account2 account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        UiHelper.showMessageNoDuration(UiHelper.instance, this.activity, App.appContext.getString(R.string.provider_login_missing, this.account.name));
    }
}
