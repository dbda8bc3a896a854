package unnamed;

public final class PreferenceInsertAdapter extends InsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqlStatement sqlStatement, Object obj) {
        PreferenceEntity preferenceEntity = (PreferenceEntity) obj;
        String str = preferenceEntity.key;
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
        Long l = preferenceEntity.longValue;
        if (l == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindLong(2, l);
        }
    }

    public PreferenceInsertAdapter(SqlDatabase database) {
        super(database);
    }
}
