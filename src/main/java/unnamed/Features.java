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
    /** The app's own user accounts (sign-in, registration): no account service in this build, so off. */
    public static volatile boolean accountsEnabled;

    public static boolean isSearchAvailable() {
        return !searchDisabled;
    }
}
