package unnamed;

public final class WorkSpecPeriodUpdateQuery extends StatementCache {
    public WorkSpecPeriodUpdateQuery(PreferenceDatabase preferenceDatabase) {
        super(preferenceDatabase);
    }

    @Override
    public final String getSql() {
        // The period start time binds first, then the work id.
        return "UPDATE workspec SET period_start_time=? WHERE id=?";
    }
}
