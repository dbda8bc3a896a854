/*
 * Deferred action on an AccountLoginDialog. Kind 0 opens the login dialog; any other kind opens
 * the credentials dialog with three nulls and true.
 */
package unnamed;

import kotlin.Unit;

public final class TargetCallback implements Function0 {
    public final int kind;
    public final AccountLoginDialog target;

    public TargetCallback(AccountLoginDialog accountLoginDialog, int i) {
        this.kind = i;
        this.target = accountLoginDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.showLoginDialog();
                return Unit.INSTANCE;
            default:
                this.target.showCredentialsDialog(null, null, null, true);
                return Unit.INSTANCE;
        }
    }
}
