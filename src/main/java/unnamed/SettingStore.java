package unnamed;

import android.content.SharedPreferences;

/** Writes a preference by its key; a null value removes it. */
public final class SettingStore {
    private SettingStore() {
    }

    public static void setSetting(String key, Object value) {
        SharedPreferences.Editor editor = Settings2.Store.getPrefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
