package unnamed;

import android.util.SparseArray;

/** The timestamp trackers of the streams of an HLS playback, one per discontinuity sequence key. */
public final class TimestampTrackers {
    public final SparseArray<TimestampTracker> target = new SparseArray<>();

    /**
     * With create set, this returns the stored entry or inserts a new one under key. Without it,
     * nothing is inserted, and a missing entry or one that has seen no timestamp yields null.
     */
    public TimestampTracker getOrCreateEntry(int key, long initialValue, boolean create) {
        TimestampTracker entry = target.get(key);
        if (create) {
            if (entry == null) {
                entry = new TimestampTracker(initialValue);
                target.put(key, entry);
            }
            return entry;
        }
        return entry != null && entry.lastValue != Long.MIN_VALUE ? entry : null;
    }
}
