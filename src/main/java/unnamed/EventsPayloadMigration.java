/*
 * Schema migration step that adds a payload_encoding text column to the events table; one shared
 * instance is exposed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class EventsPayloadMigration implements SchemaMigration {
    public static final EventsPayloadMigration INSTANCE = new EventsPayloadMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        List migrations = SchemaManager.MIGRATIONS;
        // SQLite fills the new column with NULL for rows that already exist. Running this step
        // twice fails, because the column is already present.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
