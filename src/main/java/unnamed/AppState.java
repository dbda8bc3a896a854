package unnamed;

public final class AppState {
    public static boolean initialized = false;
    public static boolean enabled = false;
    public static final AppState INSTANCE;

    static {
        PackageIds.register(4);
        INSTANCE = new AppState();
    }
}
