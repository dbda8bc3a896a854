/*
 * Upgrades the SQLite schema by adding a BLOB column extras to transport_contexts, then replacing
 * the index contexts_backend_priority with a unique index over backend_name, priority and extras.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class AddExtrasColumnMigration implements SchemaMigration {
    public static final AddExtrasColumnMigration INSTANCE = new AddExtrasColumnMigration();

    @Override
    public final void migrate(SQLiteDatabase sQLiteDatabase) {
        List bundlesList = SchemaManager.MIGRATIONS;
        sQLiteDatabase.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        sQLiteDatabase.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        sQLiteDatabase.execSQL("DROP INDEX contexts_backend_priority");
    }
}
