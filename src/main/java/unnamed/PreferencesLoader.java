package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/** Opens the shared preferences of the SDK flags (see SharedPrefsHolder). */
public final class PreferencesLoader implements Callable<SharedPreferences> {
    public final Context context;

    public PreferencesLoader(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return this.context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
