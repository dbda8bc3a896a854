package unnamed;

public final class IncrementRunAttemptQuery extends StatementCache {
    public IncrementRunAttemptQuery(PreferenceDatabase preferenceDatabase) {
        super(preferenceDatabase);
    }

    @Override
    public final String getSql() {
        // Binds a single id. Each execution adds exactly one to that row's count.
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }
}
