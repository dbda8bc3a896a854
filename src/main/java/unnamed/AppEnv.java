package unnamed;

/**
 * The devices this build is made for. The one package is started from phone and TV home screens
 * alike (LAUNCHER and LEANBACK_LAUNCHER in the manifest), so it is both a TV and a mobile build.
 */
public final class AppEnv {
    public static final boolean tvBuild = true;
    public static final boolean mobileBuild = true;

    private AppEnv() {
    }
}
