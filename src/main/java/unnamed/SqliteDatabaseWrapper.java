/*
 * Closeable wrapper over an SQLiteDatabase that forwards transactions, statements and closing. It
 * runs Callback3 queries through QueryCursorFactory so the callback binds the arguments.
 * Transactions follow the platform order of beginTransaction, setTransactionSuccessful and
 * endTransaction; endTransaction commits only if the transaction was marked successful and
 * otherwise rolls back.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public final class SqliteDatabaseWrapper implements java.io.Closeable {

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase sQLiteDatabase) {
        database = sQLiteDatabase;
    }

    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void execSql(String compiledQuery) throws SQLException {
        database.execSQL(compiledQuery);
    }

    @Override
    public final void close() throws IOException {
        database.close();
    }

    public final Cursor rawQuery(Callback3 supportQuery) {
        SQLiteDatabase.CursorFactory bindings = new QueryCursorFactory(supportQuery);

        // getName supplies the SQL text; no selection arguments are passed because binding happens
        // in the factory.
        return database.rawQueryWithFactory(bindings, supportQuery.getName(), SqliteDatabaseWrapper.EMPTY_ARGS, null);
    }
    public static final String[] EMPTY_ARGS = new String[0];

    public final Cursor query(String sql) {
        return rawQuery(new TextJoiner(sql, 1));
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }
}
