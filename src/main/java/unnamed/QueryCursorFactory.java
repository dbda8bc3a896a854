/*
 * Cursor factory used by SqliteDatabaseWrapper.rawQuery: for each new cursor it wraps the compiled
 * SQLiteQuery in a QueryProgram, lets the Callback3 bind arguments through it, then returns a
 * plain SQLiteCursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * A {@link android.database.sqlite.SQLiteDatabase.CursorFactory} that will bind arguments to the
 * provided SQLiteQuery before creating the cursor.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
  public final Callback3 callback;

  public QueryCursorFactory(Callback3 callback) {
    this.callback = callback;
  }

  @Override
  public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
      QueryProgram bindings = new QueryProgram(query);
      // Binding must finish before the cursor is built, since the cursor runs the query when it is
      // first filled.
      callback.onResult(bindings);

    return new SQLiteCursor(masterQuery, editTable, query);
  }
}
