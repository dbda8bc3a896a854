package unnamed;

import android.app.Activity;

/**
 * Posted by ConfigLaunchTask with the account read from a config string: on the main thread the
 * account joins the stored accounts (AccountManager.updateAccount adds one it does not hold yet),
 * then callback runs.
 */
public final class AccountAddedNotice implements Runnable {
    public final Account2 account;
    public final ProviderType provider;
    public final Function0 callback;
    public final Activity activity;

    public AccountAddedNotice(Account2 account, ProviderType provider, Function0 callback, Activity activity) {
        this.account = account;
        this.provider = provider;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AccountManager.INSTANCE.updateAccount(this.account, Settings2.AnalyticsLogger.getDefault());
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
