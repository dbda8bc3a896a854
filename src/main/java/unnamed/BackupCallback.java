package unnamed;

import kotlin.Unit;

/**
 * Runs in the background after the backup address is entered (BackupMenu.showInfoDialog through
 * CallbackDispatcher4 kind 1): the restore menu for that address is built; a blank address shows
 * the error message instead.
 */
public final class BackupCallback implements Function0 {
    public final BackupMenu menu;
    public final String address;
    public final FileScanner scanner;
    public final int kind;

    public BackupCallback(BackupMenu menu, String address, FileScanner scanner, int kind) {
        this.menu = menu;
        this.address = address;
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        menu.showRestoreMenu(menu.activity, null, StringUtils2.nullIfBlank(address), scanner);
        return Unit.INSTANCE;
    }
}
