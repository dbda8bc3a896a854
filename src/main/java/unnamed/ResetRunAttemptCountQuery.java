/*
 * Room shared statement that resets run_attempt_count to zero for one workspec row. The row's id
 * is bound to the single parameter before each execution.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetRunAttemptCountQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
    }

    public ResetRunAttemptCountQuery(RoomDatabase database) {
        super(database);
    }
}
