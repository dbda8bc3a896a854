package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The event transport store's schema manager (the open helper of its SQLite database), as
 * MultiTypeHolder hands it to the store it builds. The schema itself is its subclass's.
 */
public abstract class Holder3 extends SQLiteOpenHelper {
    protected Holder3(Context context, String databaseName, int schemaVersion) {
        super(context, databaseName, null, schemaVersion);
    }
}
