package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Kind 4 of the providers menu: asks for a new account name (DeferredAction9 kind 10, the input
 * starting with the current name); a changed name is saved, the list refreshed and an active
 * account reloaded (CallbackDispatcher kind 1).
 */
public final class ProviderRenameCallback implements Function0 {
    public final Account2 account;
    public final Activity activity;
    public final ProvidersDialog dialog;
    public final int kind;

    public ProviderRenameCallback(Account2 account, Activity activity, ProvidersDialog dialog, int kind) {
        this.account = account;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CallbackDispatcher onName = new CallbackDispatcher(this.account, this.activity, this.dialog, 1);
        return new DeferredAction9((Object) this.account, (Object) this.activity, (Object) onName, 10).invoke();
    }
}
