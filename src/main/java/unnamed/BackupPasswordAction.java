package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The "protect the data with a password" row of the backup menu: with a password set it is
 * dropped; else one is asked for (as hidden text) and the answer goes to ModeCallback 0, which keeps it
 * in the options (a blank one sets none) and shows the menu again with the row's new state.
 */
public final class BackupPasswordAction implements Function0 {
    public final KeyOptions options;
    public final BackupMenu menu;
    public final boolean isRestore;
    public final KeyOptions target;

    public BackupPasswordAction(KeyOptions options, BackupMenu menu, boolean isRestore, KeyOptions target) {
        this.options = options;
        this.menu = menu;
        this.isRestore = isRestore;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.target.label != null) {
            this.target.label = null;
            this.menu.showBackupMenu(this.isRestore, this.options);
            return Unit.INSTANCE;
        }
        String title = App.context.getString(R.string.ask_add_pwd_to_protect_data);
        new TextInputDialog(title, false, 129, null, 8).show3(this.menu.activity, () -> {
            this.menu.showBackupMenu(this.isRestore, this.options);
            return Unit.INSTANCE;
        }, new ModeCallback(this.menu, this.target, this.isRestore));
        return Unit.INSTANCE;
    }
}
