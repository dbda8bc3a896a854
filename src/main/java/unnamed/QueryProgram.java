/*
 * Wraps an Android framework SQLiteProgram in the support library's SupportSQLiteProgram
 * interface, so code written against that interface can bind arguments to it; each call goes
 * straight to the wrapped program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/** A compiled SQLite program as the support library's program: binds go to the framework program (QueryCursorFactory). */
public final class QueryProgram implements SupportSQLiteProgram {
    public final SQLiteProgram delegate;

    public QueryProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void bindNull(int index) {
        // Bind indexes are 1-based, as in SQLite, and are passed on unchanged.
        this.delegate.bindNull(index);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public final void bindString(int index, String value) {
        this.delegate.bindString(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public final void close() {
        // Closing this wrapper closes the wrapped framework program as well, so it should not be
        // bound or reused afterwards.
        this.delegate.close();
    }
}
