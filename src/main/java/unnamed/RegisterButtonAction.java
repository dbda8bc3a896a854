package unnamed;

import kotlin.Unit;

/** Rows of AccountLoginDialog's first page, by kind. Kind 1: opens the empty registration form. */
public final class RegisterButtonAction implements Function0 {
    public final AccountLoginDialog dialog;
    public final int kind;

    public RegisterButtonAction(AccountLoginDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.dialog.showCredentialsDialog(null, null, null, true);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
