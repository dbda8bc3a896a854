package unnamed;

public final class ResetRunAttemptCountQuery extends kz3 {
    @Override
    public final String b() {
        // Sets the attempt counter to zero for the single work spec whose id is bound to the
        // placeholder.
        return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
    }

    public ResetRunAttemptCountQuery(um3 database) {
        super(database);
    }
}
