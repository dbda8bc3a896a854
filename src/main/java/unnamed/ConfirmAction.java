package unnamed;

import android.app.Activity;

/**
 * Lost lambda, kind 9: the confirm button of the PIN activation offer (SwitchFunction kind 6).
 * How the activation by PIN runs is lost: it throws.
 */
public final class ConfirmAction implements Function0 {
    public final Activity activity;
    public final ProviderType type;
    public final ProvidersDialog dialog;
    public final int kind;

    public ConfirmAction(Activity activity, ProviderType type, ProvidersDialog dialog, int kind) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
