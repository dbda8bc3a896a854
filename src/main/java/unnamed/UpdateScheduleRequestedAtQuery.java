/*
 * Room shared statement that writes schedule_requested_at for the workspec row with a matching id;
 * bind the new value first and the id second.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateScheduleRequestedAtQuery extends SharedSQLiteStatement {
    public UpdateScheduleRequestedAtQuery(RoomDatabase preferenceDatabase) {
        super(preferenceDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }
}
