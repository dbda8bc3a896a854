package unnamed;

/** Debug switches set once at start-up (AppInitializer2 turns debugging off). */
public final class DebugFlags {
    public static volatile boolean enabled;
    public static volatile Object config;

    private DebugFlags() {
    }

    public static void setup(boolean enabled, Object config) {
        DebugFlags.enabled = enabled;
        DebugFlags.config = config;
    }
}
