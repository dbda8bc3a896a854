/*
 * Loads a SharedPreferences instance through PreferencesLoader and SafeCaller on first use, then
 * returns the cached instance on later calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsHolder {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        // The lock on SharedPreferences.class lets only one caller load at a time; if loading
        // throws, the field stays null and the next call tries again.
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                PreferencesLoader task = new PreferencesLoader(context);
                SharedPreferences sp = (SharedPreferences) SafeCaller.call(task);
                preferences = sp;
            }
            return preferences;
        }
    }
}
