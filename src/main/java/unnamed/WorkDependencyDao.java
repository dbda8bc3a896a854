/*
 * Serves two unrelated roles through shared Object fields: a Room query for the ids of work that
 * depends on a given prerequisite, and a PositionListener that forwards position and seek events
 * to an optional delegate. A third constructor only stores two long arrays.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;

/**
 * delegate and cache hold different types depending on the constructor, and each method casts
 * them. getDependentWorkIds needs the database constructor, onSeek a MediaSession2 cache; a
 * mismatch throws ClassCastException.
 */
public final class WorkDependencyDao implements PositionListener {
    public final Object delegate;
    public final Object cache;

    public WorkDependencyDao(WorkDatabase_Impl database) {
        this.delegate = database;
        this.cache = new DependencyInsertAdapter(database);
    }

    public WorkDependencyDao(MediaSession2 cache, PositionListener delegate) {
        this.cache = cache;
        this.delegate = delegate;
    }

    public WorkDependencyDao(long[] currentTransferTimeUs, long[] currentTransferSizeBytes) {
        this.delegate = currentTransferTimeUs;
        this.cache = currentTransferSizeBytes;
    }

    public ArrayList getDependentWorkIds(String schedulerName) {
        WorkDatabase_Impl dbImpl = (WorkDatabase_Impl) this.delegate;
        // The one placeholder is bound below; a null id is bound as SQL NULL, and since = NULL is
        // never true in SQL, the list then comes back empty.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (schedulerName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schedulerName);
        }
        // Room checks that no suspending transaction is active before the query runs.
        dbImpl.assertNotSuspendingTransaction();
        Cursor cursor = dbImpl.query(statement);
        try {
            // The list is sized to the row count, and column 0 of each row holds the work_spec_id.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
            return result;
        } finally {
            // The cursor is closed and the statement released back to Room even when reading
            // throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void onPosition(long playbackPositionUs) {
        PositionListener listener = (PositionListener) this.delegate;
        if (listener != null) {
            listener.onPosition(playbackPositionUs);
        }
    }

    @Override
    public void onSeek(Object o, long current, int totalBufferedDurationUs) {
        ((MediaSession2) this.cache).pending = null;
        PositionListener listener = (PositionListener) this.delegate;
        if (listener != null) {
            listener.onSeek(o, current, totalBufferedDurationUs);
        }
    }
}
