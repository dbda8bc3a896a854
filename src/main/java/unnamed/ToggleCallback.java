package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Kind 13: "activate" or "deactivate" in a provider's menu (ProviderMenuClickListener): the
 * account's active flag flips, the account list is saved and the providers list shows it.
 */
public final class ToggleCallback implements Function0 {
    public final Account2 provider;
    public final Activity activity;
    public final ProvidersDialog adapter;
    public final int kind;

    public ToggleCallback(Account2 provider, Activity activity, ProvidersDialog adapter, int kind) {
        this.provider = provider;
        this.activity = activity;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13:
                provider.active = !provider.active;
                AccountManager.INSTANCE.updateAccount(provider, null);
                ProvidersDialog.refreshDelayed(adapter);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
