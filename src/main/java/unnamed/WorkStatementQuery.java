/*
 * Room shared statement whose SQL is picked by kind: 0 deletes progress for one bound work spec
 * id, and any other kind sets schedule_requested_at to -1 for rows whose state is not 2, 3 or 5.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// SQL queries for work spec statements
public final class WorkStatementQuery extends SharedSQLiteStatement {
    public final int kind;

    public WorkStatementQuery(RoomDatabase database, int type) {
        super(database);
        this.kind = type;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0: return "DELETE from WorkProgress where work_spec_id=?";
            default: return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
        }
    }
}
