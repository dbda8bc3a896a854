/*
 * Room shared statement that deletes the SystemIdInfo rows for one work spec id, which is bound to
 * its single placeholder.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSystemIdInfoQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }

    public DeleteSystemIdInfoQuery(RoomDatabase database) {
        super(database);
    }
}
