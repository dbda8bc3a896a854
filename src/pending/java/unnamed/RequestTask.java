package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The restore request of the backup menu (BackupMenu.startRequest): the backup named by the
 * entered address would be fetched and restored with the chosen options, and onResult told. How
 * the address is turned into a request is lost in this copy, so running it throws.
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
        throw new IllegalStateException("RequestTask (backup restore by address) is lost in this copy");
    }
}
