/*
 * Callable that reads one int preference each time it is called and returns it boxed, using the
 * given default when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntPreferenceLoader implements Callable {
    public final Integer defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public IntPreferenceLoader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        SharedPreferences sharedPreferences = this.preferences;
        String str = this.key;
        Integer num = this.defaultValue;
        // The default is unboxed here, so a null defaultValue throws NullPointerException even
        // when the key exists.
        return Integer.valueOf(sharedPreferences.getInt(str, num.intValue()));
    }
}
