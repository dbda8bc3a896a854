package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Posted once an account was fetched for the providers screen (ActionTask4 kind 9): loads the new
 * account with the reload dialog, and on success rebuilds the providers list.
 */
public final class PlayRunnable implements Runnable {
    public final Account2 account;
    public final ProvidersDialog dialog;
    public final Activity activity;

    public PlayRunnable(Account2 account, ProvidersDialog dialog, Activity activity) {
        this.account = account;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ProvidersDialog providers = this.dialog;
        Function0<Unit> onLoaded = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ProvidersDialog.refreshDelayed(providers);
                return Unit.INSTANCE;
            }
        };
        new ProviderReloader(this.account, null, onLoaded, null, null, 54).reload(this.activity);
    }
}
