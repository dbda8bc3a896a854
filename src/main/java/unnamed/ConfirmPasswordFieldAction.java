/*
 * Kind 1 opens a masked password prompt on the login dialog's activity and gives it two
 * follow-ups: a lambda that reopens the credentials form, and a SwitchTask built from the same
 * dialog, login and password. Any other kind throws when invoked.
 */
package unnamed;

import android.text.InputType;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Password-confirmation rows, by kind. Kind 1 (AccountLoginDialog's registration form): asks
 * for the password again (typed hidden) and shows the form with it.
 */
public final class ConfirmPasswordFieldAction implements Function0 {
    public final AccountLoginDialog dialog;
    public final String login;
    public final String password;
    public final int kind;

    public ConfirmPasswordFieldAction(AccountLoginDialog dialog, String login, String password, int kind) {
        this.dialog = dialog;
        this.login = login;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // The input type combines the text class with the password variation, so the typed
                // characters are masked while entering the repeat.
                TextInputDialog input = new TextInputDialog(App.appContext.getString(R.string.password), false,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, null, 26);
                input.show3(this.dialog.activity,
                        () -> {
                            this.dialog.showCredentialsDialog(this.login, this.password, null, true);
                            return Unit.INSTANCE;
                        },
                        new SwitchTask(this.dialog, this.login, this.password, 0));
                return Unit.INSTANCE;
            }
            default:
                // Only kind 1 has a body, so an action built with another kind fails only when it
                // is invoked.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
