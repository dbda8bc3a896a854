/*
 * Turns work dependency rows into SQL inserts for a Room table: Room takes the statement from
 * createQuery, then calls bind for each row to fill its two placeholders.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

/** WorkManager's insertion of a work dependency row (as PreferenceInsertAdapter does for preferences). */
public final class DependencyInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // With OR IGNORE, a row that breaks a key or constraint is skipped instead of failing the
        // whole insert.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Placeholders are numbered from 1 in column order, and a null id is bound as SQL NULL.
        Dependency dependency = (Dependency) obj;
        if (dependency.workSpecId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, dependency.workSpecId);
        }
        if (dependency.prerequisiteId == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, dependency.prerequisiteId);
        }
    }

    public DependencyInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
