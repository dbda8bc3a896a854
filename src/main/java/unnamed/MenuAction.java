/*
 * Restore-menu action for the settings row. On click it starts a request with RestoreOptions
 * preset 125, passing the menu, the activity and the two captured strings.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class MenuAction implements Function0 {
    public final BackupMenu menu;
    public final Activity activity;
    /**
     * Holds the restore label from showRestoreMenu. It is forwarded before key.
     */
    public final String secret;
    public final String key;

    public MenuAction(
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
    public Object invoke() {
        RestoreOptions params = new RestoreOptions(125);
        BackupMenu.startRequest(menu, params, activity, secret, key);
        return Unit.INSTANCE;
    }
}
