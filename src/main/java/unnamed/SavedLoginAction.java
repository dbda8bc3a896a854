package unnamed;

import kotlin.Unit;

/**
 * Rows of AccountLoginDialog's first page, by kind. Kind 0: signing in with the saved login opens
 * the sign-in form with that login filled in.
 */
public final class SavedLoginAction implements Function0 {
    public final AccountLoginDialog dialog;
    public final int kind;

    public SavedLoginAction(AccountLoginDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dialog.showCredentialsDialog(AppAccountSession.instance.currentLogin(), null, null, false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
