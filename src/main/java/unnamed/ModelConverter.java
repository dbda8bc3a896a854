/*
 * SQLite open-helper factory that builds each helper from the configuration's context, name,
 * callback and no-backup-directory flag through FrameworkSQLiteOpenHelperBridge.newHelper.
 */
package unnamed;

public final class ModelConverter implements androidx.sqlite.db.SupportSQLiteOpenHelper.Factory {
    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration config) {
        return androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperBridge.newHelper(
                config.context,
                config.name,
                config.callback,
                config.useNoBackupDirectory
        );
    }
}
