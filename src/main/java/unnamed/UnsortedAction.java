/*
 * Restore-menu action for the unsorted row. On click it starts a request with RestoreOptions
 * preset 120, forwarding the captured menu, activity and both strings.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class UnsortedAction implements Function0<Unit> {
    public final BackupMenu menu;
    public final Activity activity;
    /**
     * Holds the restore label from showRestoreMenu. It is forwarded before key.
     */
    public final String secret;
    public final String key;

    public UnsortedAction(
            BackupMenu menu,
            Activity activity,
            String secret,
            String key) {
        this.menu = menu;
        this.activity = activity;
        this.secret = secret;
        this.key = key;
    }

    @Override
    public Unit invoke() {
        RestoreOptions params = new RestoreOptions(120);
        BackupMenu.startRequest(menu, params, activity, secret, key);
        return Unit.INSTANCE;
    }
}
