/*
 * Reusable Room statement that deletes every WorkProgress row; createQuery supplies the SQL and
 * the constructor supplies the database.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM WorkProgress";
    }

    public WorkProgressDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
