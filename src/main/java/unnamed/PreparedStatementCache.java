/*
 * Pooled holder of SQL text and bound arguments, read through getName, getArgCount and onResult.
 * obtain reuses the smallest pooled instance whose capacity covers the request or creates one, and
 * release returns it to a shared pool keyed by capacity. Bind calls record a type code and a value
 * for each 1-based index, and onResult replays them onto a SupportSQLiteProgram.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeMap;

public final class PreparedStatementCache implements Callback3, Closeable {

    /**
     * Shared pool keyed by capacity, guarded by its own monitor; TreeMap ordering lets obtain pick
     * the nearest larger size and release drop the largest.
     */
    public static final TreeMap<Integer, PreparedStatementCache> POOL = new TreeMap<>();
    public final int capacity;

    /**
     * Number of arguments in use, at most capacity; onResult binds indices 1 through this value.
     */
    public int bindCount;

    /**
     * Type code per index: 1 null, 2 long, 3 double, 4 string, 5 blob; 0 means never bound, and
     * onResult skips it.
     */
    public final int[] types;

    public final long[] longs;

    public final double[] doubles;

    public final String[] strings;

    public final byte[][] blobs;

    public volatile String sql;

    public PreparedStatementCache(final int capacity) {
        this.capacity = capacity;
        // Note: Arrays are indexed 1..capacity, inclusive
        types = new int[capacity + 1];
        longs = new long[capacity + 1];
        doubles = new double[capacity + 1];
        strings = new String[capacity + 1];
        blobs = new byte[capacity + 1][];
    }

    public static PreparedStatementCache obtain(final int capacity, final String sql) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest capacity not below the request, so with pooled sizes
            // 4 and 12, obtain(6) takes the 12 and sets its bindCount to 6.
            final Map.Entry<Integer, PreparedStatementCache> entry = POOL.ceilingEntry(capacity);
            if (entry != null) {
                POOL.remove(entry.getKey());
                final PreparedStatementCache query = entry.getValue();
                query.sql = sql;
                // obtain leaves earlier types and values in the arrays, so each index up to
                // bindCount keeps its old binding until it is bound again.
                query.bindCount = capacity;
                return query;
            }
        }
        final PreparedStatementCache query = new PreparedStatementCache(capacity);
        query.sql = sql;
        query.bindCount = capacity;
        return query;
    }

    @Override
    public final String getName() {
        return sql;
    }

    @Override
    public final void onResult(final SupportSQLiteProgram callback) {
        for (int i = 1; i <= bindCount; ++i) {
            switch (types[i]) {
                case 1:
                    callback.bindNull(i);
                    break;
                case 2:
                    callback.bindLong(i, longs[i]);
                    break;
                case 3:
                    callback.bindDouble(i, doubles[i]);
                    break;
                case 4:
                    callback.bindString(i, strings[i]);
                    break;
                case 5:
                    callback.bindBlob(i, blobs[i]);
            }
        }
    }

    @Override
    public final void close() {
        // Intentionally empty; instances go back to the pool through release().
    }

    public final void bindLong(final int index, final long value) {
        types[index] = 2;
        longs[index] = value;
    }

    public final void bindNull(final int index) {
        types[index] = 1;
    }

    public final void release() {
        synchronized (POOL) {
            // One instance per capacity: releasing a second instance of the same size replaces the
            // first in the pool.
            POOL.put(capacity, this);
            if (POOL.size() > 15) {
                // Past 15 entries the pool is cut to 10 by removing the largest capacities; with
                // 16 pooled, the 6 largest go.
                int pruned = POOL.size() - 10;
                final NavigableSet<Integer> descending = POOL.descendingKeySet();
                final Iterator<Integer> iter = descending.iterator();
                while (pruned-- > 0) {
                    iter.next();
                    iter.remove();
                }
            }
        }
    }

    public final void bindString(final int index, final String value) {
        types[index] = 4;
        strings[index] = value;
    }

    /** The number of arguments the statement binds (Room's query asks it). */
    @Override
    public final int getArgCount() {
        return bindCount;
    }
}
