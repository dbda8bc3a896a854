package unnamed;

import android.app.Activity;

/**
 * Kind 13: the other button of the PIN activation offer (SwitchFunction kind 6) opens the provider
 * editor, as a provider kind without that offer does.
 */
public final class AlternativeAction implements Function0 {
    public final Activity activity;
    public final ProviderType type;
    public final ProvidersDialog dialog;
    public final int kind;

    public AlternativeAction(Activity activity, ProviderType type, ProvidersDialog dialog, int kind) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 13) {
            throw new IllegalStateException("kind " + this.kind);
        }
        Navigation.openProviderEditor(this.activity, this.type, null, this.dialog);
        return kotlin.Unit.INSTANCE;
    }
}
