package unnamed;

import android.widget.Toast;

import studio.daldefen.ottnavigator.R;

/** Posted when the account request succeeded: a short "done" toast, then the dialog's onDone. */
public final class ToastPresenterRunnable implements Runnable {
    public final AccountLoginDialog dialog;

    public ToastPresenterRunnable(AccountLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Toast.makeText(this.dialog.activity, R.string.load_state_done, Toast.LENGTH_SHORT).show();
        if (this.dialog.onDone != null) {
            this.dialog.onDone.invoke();
        }
    }
}
