package unnamed;

/** The switch StartupTask2 reads before it schedules PlayerStartupTask. Nothing sets it. */
public final class PlayerFlags {
    public static volatile boolean enabled;

    private PlayerFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
