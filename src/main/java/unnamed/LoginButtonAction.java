package unnamed;

import kotlin.Unit;

/** Rows of AccountLoginDialog's first page, by kind. Kind 1: opens the empty sign-in form. */
public final class LoginButtonAction implements Function0 {
    public final AccountLoginDialog dialog;
    public final int kind;

    public LoginButtonAction(AccountLoginDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.dialog.showCredentialsDialog(null, null, null, false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
