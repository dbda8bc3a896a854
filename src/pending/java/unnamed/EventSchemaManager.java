package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The open helper of the transport runtime's event store (the database MultiCallbackAdapter.get
 * opens). Its schema steps are SchemaManager.MIGRATIONS, where only the steps to versions 3 and 4
 * are in this copy: an upgrade from version 2 on runs them in order; creating the store or upgrading
 * from an earlier version needs the lost first steps and throws, and so does a downgrade (whose
 * handling is lost too).
 */
public final class EventSchemaManager extends SQLiteOpenHelper {
    public static final List<SchemaMigration> MIGRATIONS = SchemaManager.MIGRATIONS;

    /** The version the first step in MIGRATIONS leads to. */
    private static final int FIRST_KEPT_VERSION = 3;

    public EventSchemaManager(Context context, String name, int schemaVersion) {
        super(context, name, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        throw new IllegalStateException("the event store's first schema steps are lost in this copy");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < FIRST_KEPT_VERSION - 1) {
            throw new IllegalStateException("the event store's first schema steps are lost in this copy");
        }
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            MIGRATIONS.get(version - FIRST_KEPT_VERSION).migrate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("the event store's downgrade is lost in this copy");
    }
}
