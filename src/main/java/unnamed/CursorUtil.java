package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Methods for safely dealing with {@link Cursor} instances that may be {@code null}.
 */
public final class CursorUtil {
    /**
     * Closes the given {@link Cursor}; a {@code null} cursor is ignored.
     * Checked exceptions are swallowed, runtime exceptions are rethrown.
     */
    public static void closeQuietly(Cursor c) {
        if (c != null) {
            try {
                c.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the first column of the first row as a string, or null when there is no row, the
     * value is SQL NULL or the query fails. A null cursor from the resolver makes moveToFirst
     * throw, and the catch below handles that.
     */
    public static String queryString(final Context context, final Uri uri, final String name) {
        final ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[] {name},
                    null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            // Runs on every path; a null cursor is ignored.
            CursorUtil.closeQuietly(cursor);
        }
    }
}
