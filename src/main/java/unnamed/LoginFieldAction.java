package unnamed;

import kotlin.Unit;

/**
 * The login row of AccountLoginDialog's form: asks for the login (the one entered so far preset)
 * and shows the form again with it; going back shows the form unchanged.
 */
public final class LoginFieldAction implements Function0 {
    public final String label;
    public final String login;
    public final AccountLoginDialog dialog;
    public final boolean register;
    public final String password;
    public final String passwordConfirm;

    public LoginFieldAction(String label, String login, AccountLoginDialog dialog, boolean register, String password, String passwordConfirm) {
        this.label = label;
        this.login = login;
        this.dialog = dialog;
        this.register = register;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

    @Override
    public final Object invoke() {
        TextInputDialog input = new TextInputDialog(this.label, false, null, null, 30);
        if (this.login != null) {
            TextInputDialog.setPresetWithDefault(input, this.login, 2);
        }
        input.show3(this.dialog.activity,
                () -> {
                    this.dialog.showCredentialsDialog(this.login, this.password, this.passwordConfirm, this.register);
                    return Unit.INSTANCE;
                },
                new StringCallback(this.dialog, this.register, this.password, this.passwordConfirm));
        return Unit.INSTANCE;
    }
}
