/*
 * Room statement, reused across calls, that adds one to a workspec row's run attempt count; its
 * single placeholder binds the row id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncrementRunAttemptQuery extends SharedSQLiteStatement {
    public IncrementRunAttemptQuery(RoomDatabase preferenceDatabase) {
        super(preferenceDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }
}
