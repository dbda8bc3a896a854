package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** One step of the event store's schema: brings the database from the previous version to the next. */
public interface SchemaMigration {
    void migrate(SQLiteDatabase database);
}
