package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class EventsPayloadMigration implements Base64Codec {
    public static final EventsPayloadMigration INSTANCE = new EventsPayloadMigration();

    @Override
    public final void apply(SQLiteDatabase database) {
        List migrations = EventStoreSchema.MIGRATIONS;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
