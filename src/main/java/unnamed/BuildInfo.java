package unnamed;

/** What kind of build this is: the text added to the app info, and whether features are cut down. */
public final class BuildInfo {
    public static String suffix = "";
    public static boolean limitedBuild;

    private BuildInfo() {
    }
}
