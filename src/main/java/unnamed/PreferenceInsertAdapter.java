/*
 * Tells Room how to write a Preference entity. createQuery supplies an insert-or-replace statement
 * for the Preference table, and bind fills its two placeholders from the entity's key and long
 * value.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

public final class PreferenceInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        Preference preferenceEntity = (Preference) obj;
        String str = preferenceEntity.mKey;
        // Placeholder 1 is the key and placeholder 2 the value, matching the column order in
        // createQuery. A null field is bound as SQL NULL rather than skipped, so no earlier
        // binding is left in place.
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
        Long l = preferenceEntity.mValue;
        if (l == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindLong(2, l);
        }
    }

    public PreferenceInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
