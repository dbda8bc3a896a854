/*
 * Carries the settings for building a Room database: context, name, open-helper factory,
 * callbacks, executors and migration flags, all set once in the constructor and read through
 * public final fields.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final boolean allowDestructiveMigrations;

    public final List<androidx.room.RoomDatabase.Callback> callbacks;

    public final Context context;

    public final boolean multiInstanceInvalidation;

    public final String name;

    public final CompositeCallback migrationContainer;

    public final Executor queryExecutor;

    public final Executor transactionExecutor;

    public final Index sqliteOpenHelperFactory;

    /**
     * Each field is assigned straight from its parameter. The callbacks list is stored by
     * reference, so changes the caller makes to it later show through the callbacks field.
     */
    public DatabaseConfig(Context context, String databaseName, CompositeCallback migrationContainer,
                          Index sqliteOpenHelperFactory, ArrayList<androidx.room.RoomDatabase.Callback> callbacks,
                          boolean flag, CompositeCallback compositeCallback,
                          Executor queryExecutor, Executor transactionExecutor,
                          boolean multiInstanceInvalidation, boolean allowDestructiveMigrations) {

        this.migrationContainer = migrationContainer;
        this.context = context;
        this.name = databaseName;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.callbacks = callbacks;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.allowDestructiveMigrations = allowDestructiveMigrations;
    }
}
