package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;

/**
 * The SQLite store of the event transport (BoundCallback reads events back from it). Only what its
 * users in this copy need is written; the store itself (its open helper) is lost.
 */
public class EventStore {
    /** The encoding of a stored event that names none: protocol buffers. */
    public static final Encoding DEFAULT_NAME = Encoding.of("proto");

    /** The store's writable database; how the store opens it is lost in this copy. */
    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("EventStore.getDatabase is lost in this copy");
    }
}
