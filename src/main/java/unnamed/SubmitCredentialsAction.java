/*
 * Holds a snapshot of the form's values, taken at construction, and on invoke passes them with the
 * dialog to the dialog's action. It returns Unit so it can fill a Kotlin Function0 slot.
 */
package unnamed;

import kotlin.Unit;

/** The submit row of AccountLoginDialog's form: hands the credentials to the dialog's callback. */
public final class SubmitCredentialsAction implements Function0 {
    public final boolean register;
    public final String password;
    public final String passwordConfirm;
    public final AccountLoginDialog dialog;
    public final String login;

    public SubmitCredentialsAction(boolean register, String password, String passwordConfirm, AccountLoginDialog dialog, String login) {
        this.register = register;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
        this.dialog = dialog;
        this.login = login;
    }

    @Override
    public final Object invoke() {
        // The fields are final and hold immutable strings, so a submit sends what the form held
        // when this row was built.
        this.dialog.action.submit(this.dialog, this.login, this.password, this.passwordConfirm, this.register);
        return Unit.INSTANCE;
    }
}
