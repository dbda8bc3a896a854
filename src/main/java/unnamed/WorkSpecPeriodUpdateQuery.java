/*
 * A Room statement, compiled once and reused, that sets period_start_time on one workspec row:
 * bind the time first, then the id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkSpecPeriodUpdateQuery extends SharedSQLiteStatement {
    public WorkSpecPeriodUpdateQuery(RoomDatabase preferenceDatabase) {
        super(preferenceDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET period_start_time=? WHERE id=?";
    }
}
