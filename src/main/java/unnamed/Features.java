package unnamed;

/**
 * Features this build turns on or off. FLAGS bit 0x2 allows the extra account actions.
 */
public final class Features {
    public static volatile int FLAGS;
    public static volatile boolean providersLocked;
    public static volatile boolean defaultPlaylistDisabled;
    public static volatile boolean hintsEnabled = true;
    public static volatile boolean searchDisabled;

    public static boolean isSearchAvailable() {
        return !searchDisabled;
    }
}
