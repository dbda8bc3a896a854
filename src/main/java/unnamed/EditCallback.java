/*
 * A deferred action run through invoke(). For kind 8 it opens the provider editor for the captured
 * account, passing the activity and the ProvidersDialog, and returns Unit. Any other kind throws
 * IllegalStateException, so it is only valid when built with kind 8.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;

/** Kind 8: "edit" in a provider's menu (ProviderMenuClickListener) opens the editor for that account. */
public final class EditCallback implements Function0 {
    public final Activity activity;
    public final Account2 provider;
    public final ProvidersDialog adapter;
    public final int kind;

    public EditCallback(Activity activity, Account2 provider, ProvidersDialog adapter, int kind) {
        this.activity = activity;
        this.provider = provider;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 8:
                // The editor receives the account's typeDescriptor alongside the account itself.
                Navigation.openProviderEditor(activity, provider.typeDescriptor, provider, adapter);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
