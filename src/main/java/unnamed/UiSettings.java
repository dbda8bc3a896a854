package unnamed;

/**
 * UI settings of the main screen, kept in the app's preferences.
 */
public final class UiSettings {
    /**
     * Back on the main screen never exits (premium only).
     */
    public static final GeneralSettings.Toggle ignoreBackExit = new GeneralSettings.Toggle("ignore_back_exit", false);
}
