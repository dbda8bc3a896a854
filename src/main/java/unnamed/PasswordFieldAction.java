/*
 * Opens a text prompt for the password over the login form and then shows the form again, keeping
 * the login, the confirmation and the register flag in either outcome.
 */
package unnamed;

import android.text.InputType;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The password row of AccountLoginDialog's form: asks for the password (typed hidden) and shows
 * the form again with it; going back shows the form unchanged.
 */
public final class PasswordFieldAction implements Function0 {
    public final AccountLoginDialog dialog;
    public final boolean register;
    public final String login;
    public final String passwordConfirm;

    public PasswordFieldAction(AccountLoginDialog dialog, boolean register, String login, String passwordConfirm) {
        this.dialog = dialog;
        this.register = register;
        this.login = login;
        this.passwordConfirm = passwordConfirm;
    }

    @Override
    public final Object invoke() {
        // TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD makes the field mask the
        // characters typed.
        TextInputDialog input = new TextInputDialog(App.appContext.getString(R.string.password), false,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, null, 26);
        // show3 gets the activity, then a callback that reopens the form with a null password,
        // then ValueForwarder, which carries the same form state along with the typed value.
        input.show3(this.dialog.activity,
                () -> {
                    this.dialog.showCredentialsDialog(this.login, null, this.passwordConfirm, this.register);
                    return Unit.INSTANCE;
                },
                new ValueForwarder(this.dialog, this.register, this.login, this.passwordConfirm));
        return Unit.INSTANCE;
    }
}
