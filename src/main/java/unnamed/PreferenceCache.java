package unnamed;

/**
 * Settings the start routine reads once and keeps (DeferredLaunchTask): null until the first read
 * fills it.
 */
public final class PreferenceCache {
    /** Settings.preferSecondaryGroup as first read. */
    public static volatile Boolean preferSecondaryGroup;

    private PreferenceCache() {
    }
}
