package unnamed;

/**
 * A query of the SQLite helper (androidx's SupportSQLiteQuery): its SQL text (getName) and the
 * binding of its arguments to a compiled program (onResult).
 */
public interface Callback3 {
    String getName();

    void onResult(androidx.sqlite.db.SupportSQLiteProgram result);
}
