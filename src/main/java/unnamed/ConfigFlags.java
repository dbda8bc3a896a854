package unnamed;

/** Bits of the start-up checks that failed (StartupTask2 sets one bit per failed check). */
public final class ConfigFlags {
    public static int mask;

    private ConfigFlags() {
    }
}
