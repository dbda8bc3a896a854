/*
 * Reads one string from SharedPreferences each time it is called, returning defaultValue when the
 * key is absent. The preferences, key and default are fixed at construction, so every call repeats
 * the same lookup against the current stored value.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Callable implementation that returns SharedPreferences string.
 */
public final class PreferenceStringReader implements Callable {

    public final SharedPreferences preferences;
    public final String key;
    public final String defaultValue;

    public PreferenceStringReader(SharedPreferences sharedPreferences, String key, String defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Calls SharedPreferences to get a String.
     */
    @Override
    public final Object call() throws Exception {
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
