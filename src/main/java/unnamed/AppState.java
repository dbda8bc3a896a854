package unnamed;

public final class AppState {
    public static boolean initialized = false;
    public static boolean enabled = false;
    /** Recording is switched off for this process; nothing sets it in this copy. */
    public static boolean recordingDisabled = false;
    public static final AppState INSTANCE;

    static {
        PackageIds.register(4);
        INSTANCE = new AppState();
    }
}
