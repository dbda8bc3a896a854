/*
 * Provides a reusable Room statement that sets the output of the workspec row with the given id;
 * the first bound value is the output, the second the id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWorkSpecOutputQuery extends SharedSQLiteStatement {
   public UpdateWorkSpecOutputQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE workspec SET output=? WHERE id=?";
   }
}
