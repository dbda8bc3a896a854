package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The event transport's SQLite store as MultiTypeHolder builds it: its wall clock, uptime clock,
 * limits and schema manager; its database is the schema manager's.
 */
public final class ProviderResult extends EventStore {
    public final ValueConverter wallClock;
    public final KeyConverter clock;
    public final EventStoreConfig config;
    public final Holder3 schemaManager;

    public ProviderResult(ValueConverter wallClock, KeyConverter clock, EventStoreConfig config, Holder3 schemaManager) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schemaManager = schemaManager;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return this.schemaManager.getWritableDatabase();
    }
}
