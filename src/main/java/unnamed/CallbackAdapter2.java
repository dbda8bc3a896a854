/*
 * Adapts a login dialog to a no-argument callback. The action code fixed at construction picks
 * which dialog method invoke calls, and invoke always returns the Kotlin unit value.
 */
package unnamed;

import kotlin.Unit;

/**
 * Runs one of two dialog actions, chosen by {@link #action}.
 */
public final class CallbackAdapter2 implements Function0 {
    public final int action;
    public final AccountLoginDialog dialog;

    public CallbackAdapter2(AccountLoginDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.action) {
            case 0:
                AccountLoginDialog loginDialog = this.dialog;
                loginDialog.showLoginDialog();
                result = Unit.INSTANCE;
                break;
            // Any action other than 0 lands here and opens the credentials dialog with no
            // prefilled values and the flag false.
            default:
                AccountLoginDialog credentialsDialog = this.dialog;
                credentialsDialog.showCredentialsDialog(null, null, null, false);
                result = Unit.INSTANCE;
                break;
        }

        return result;
    }
}
