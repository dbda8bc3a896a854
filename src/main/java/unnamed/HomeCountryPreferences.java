/*
 * Keeps one process-wide instance over a private preferences file. setHomeCountry changes only the
 * in-memory field, while the two save methods write their keys to disk, so the value held in this
 * run and the saved one can differ.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The market's home country: the one read in this run, and the last one saved with how long it stays valid.
 */
public final class HomeCountryPreferences {
    public static HomeCountryPreferences instance;
    public final SharedPreferences preferences;
    public String homeCountry;

    public HomeCountryPreferences(Context context) {
        this.preferences = context.getSharedPreferences("HomeCountrySharedPreference", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the instance keeps the
     * application context, never the caller's.
     */
    public static synchronized HomeCountryPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new HomeCountryPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public final void setHomeCountry(String homeCountry) {
        this.homeCountry = homeCountry;
    }

    public final void saveHomeCountry(String homeCountry) {
        try {
            // commit blocks until the value is written; its false result is ignored, and only a
            // thrown exception is logged.
            preferences.edit().putString("homecountry", homeCountry).commit();
        } catch (Exception e) {
            Log.e("HomeCountrySharedPreference", "save error");
        }
    }

    public final void saveEffectiveDuration(long duration) {
        try {
            preferences.edit().putLong("effectiveduration", duration).commit();
        } catch (Exception e) {
            Log.e("HomeCountrySharedPreference", "save error");
        }
    }
}
