package unnamed;

public final class UpdateScheduleRequestedAtQuery extends StatementCache {
    public UpdateScheduleRequestedAtQuery(PreferenceDatabase preferenceDatabase) {
        super(preferenceDatabase);
    }

    @Override
    public final String getSql() {
        // The first placeholder takes the timestamp and the second takes the work id, so bind
        // arguments in that order.
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }
}
