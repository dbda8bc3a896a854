package unnamed;

import android.content.SharedPreferences;

import studio.daldefen.ottnavigator.App;

/**
 * General behaviour settings of the main screen, kept in the app's preferences.
 */
public final class GeneralSettings {
    /**
     * A boolean preference with its default.
     */
    public static final class Toggle {
        public final String key;
        public final boolean defaultValue;

        public Toggle(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean isOn() {
            App app = App.instance;
            if (app == null) {
                return defaultValue;
            }
            SharedPreferences preferences = app.getPreferences();
            return preferences.getBoolean(key, defaultValue);
        }

        /**
         * With useDefault false a missing value reads as off.
         */
        public boolean isOn(boolean useDefault) {
            App app = App.instance;
            boolean fallback = useDefault && defaultValue;
            return app == null ? fallback : app.getPreferences().getBoolean(key, fallback);
        }
    }

    /**
     * Leaving the main screen ends the process.
     */
    public static final Toggle killOnExit = new Toggle("kill_on_exit", false);
}
