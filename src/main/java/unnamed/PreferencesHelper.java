package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences the settings live in, for a context that may come before the app is set up. */
public final class PreferencesHelper {
    private PreferencesHelper() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(Settings2.Store.PREFS, Context.MODE_PRIVATE);
    }
}
