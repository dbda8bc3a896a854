package unnamed;

/**
 * The ad privacy options of the settings (SettingsValueProvider kinds 10 and 11): the entry shows
 * only while the consent service asks for privacy options, and running it opens that service's
 * form. The consent service is not served here: it never asks, so the entry stays hidden and its
 * form opens nothing.
 */
public final class AdPrivacyOptions {
    private static final AdPrivacyOptions INSTANCE = new AdPrivacyOptions();

    /** Whether the consent service asks for a privacy options entry. */
    public boolean enabled;

    public static AdPrivacyOptions current() {
        return INSTANCE;
    }

    /** Opens the consent service's privacy options form. */
    public final void run() {
    }
}
