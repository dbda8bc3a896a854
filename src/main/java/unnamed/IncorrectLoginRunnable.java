package unnamed;

import android.widget.Toast;

import studio.daldefen.ottnavigator.R;

/** Posted when the login request was refused: tells the user the login or password is wrong. */
public final class IncorrectLoginRunnable implements Runnable {
    public final AccountLoginDialog dialog;

    public IncorrectLoginRunnable(AccountLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Toast.makeText(this.dialog.activity, R.string.login_or_password_incorrect, Toast.LENGTH_LONG).show();
    }
}
