/*
 * Reads one long from SharedPreferences as a Callable, so the read can run wherever a Callable is
 * accepted; the preferences, key and fallback are fixed when it is built.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongPrefReader implements Callable {
    public final SharedPreferences prefs;
    public final String key;
    public final Long defaultValue;

    public LongPrefReader(SharedPreferences prefs, String str, Long l) {
        this.prefs = prefs;
        this.key = str;
        this.defaultValue = l;
    }

    @Override
    public final Object call() throws Exception {
        // Unboxing the fallback here throws NullPointerException if it is null, even when the key
        // is stored.
        long longValue = defaultValue;
        return prefs.getLong(key, longValue);
    }
}
