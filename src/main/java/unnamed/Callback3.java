package unnamed;

/**
 * A query of the SQLite helper (androidx's SupportSQLiteQuery): its SQL text (getName) and the
 * binding of its arguments to a compiled program (onResult).
 */
public interface Callback3 extends androidx.sqlite.db.SupportSQLiteQuery {
    String getName();

    void onResult(androidx.sqlite.db.SupportSQLiteProgram result);

    // As androidx's SupportSQLiteQuery (what Room's query takes, e.g. StateHolder.getLongValue's):
    // the SQL text is getName, the binding is onResult.

    @Override
    default String getSql() {
        return getName();
    }

    @Override
    default void bindTo(androidx.sqlite.db.SupportSQLiteProgram statement) {
        onResult(statement);
    }

    /** The number of arguments; only PreparedStatementCache knows it. */
    @Override
    default int getArgCount() {
        throw new IllegalStateException("Callback3.getArgCount is lost in this copy");
    }
}
