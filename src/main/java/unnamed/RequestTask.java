package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The restore request of the backup menu (BackupMenu.startRequest), run in the background: the
 * backup text is read from the entered address (secret) and restored with the chosen options
 * (their password is unset at first) and key (ConfigSync's last argument). Back on the main thread:
 * a restored backup hands over to onResult (which restarts or asks to); a backup that needs a
 * password asks for one, puts it in the options and runs the request again; a wrong password or an
 * unreadable backup shows why.
 */
public final class RequestTask implements Function0 {
    public final String secret;
    public final RestoreOptions params;
    public final String key;
    public final Function0 onResult;
    public final Activity activity;
    public final BackupMenu menu;

    public RequestTask(String secret, RestoreOptions params, String key, Function0 onResult, Activity activity, BackupMenu menu) {
        this.secret = secret;
        this.params = params;
        this.key = key;
        this.onResult = onResult;
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        String text = this.secret != null ? HttpUtils.INSTANCE.fetchText(this.secret, null, null, null, true) : null;
        // ConfigSync: 0 restored, 1 unreadable, 2 a password is needed, 3 the password is wrong.
        int result = text != null ? new ConfigSync().restore(text, this.params, this.key) : 1;
        Clock.post(() -> {
            if (this.activity.isFinishing()) {
                return Unit.INSTANCE;
            }
            if (result == 0) {
                this.onResult.invoke();
            } else if (result == 2) {
                // The password prompt: ResultCallback2 (its answer) puts the typed password in the
                // state and BackupMenu.handleResult runs the request again with these options.
                BackupState state = new BackupState();
                state.options = this.params;
                new PasswordPromptTask(this.menu, state, this.activity, this.secret, this.key).run();
            } else {
                UiHelper.showMessage(this.activity, App.context.getString(result == 3 ? R.string.login_or_password_incorrect : R.string.import_failed), null);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
