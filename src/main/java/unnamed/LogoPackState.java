package unnamed;

/**
 * Whether the logo pack is in use: set once a pack was loaded from its URL (LogoLoader), so the
 * next channel pass reads the pack URL again; without it only a cached pack is used.
 */
public final class LogoPackState {
    public static volatile boolean enabled;

    private LogoPackState() {
    }
}
