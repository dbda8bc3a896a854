package unnamed;

/**
 * The devices this build is made for. The one package is started from phone and TV home screens
 * alike (LAUNCHER and LEANBACK_LAUNCHER in the manifest), so it is both a TV and a mobile build.
 */
public final class AppEnv {
    public static final boolean tvBuild = true;
    public static final boolean mobileBuild = true;

    /** Features this build carries (the screens and menus that offer them are in it). */
    public static final boolean recordingsEnabled = true;
    public static final boolean profilesSupported = true;
    public static final boolean schedulingEnabled = true;
    public static final boolean menuExtrasEnabled = true;

    /** What SettingsItemProvider answers for a kind without its own case (none is built); the answer is lost in this copy, so it is none. */
    public static final Object defaultResult = null;

    private AppEnv() {
    }
}
