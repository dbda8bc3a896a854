package unnamed;

/**
 * A platform switch that allows the player HUD overlay (and its pinning) even while the overlay
 * setting is off (HudUpdater). What sets it is lost in this copy; nothing does, so it stays off
 * and the setting alone decides.
 */
public final class PlatformFlags {
    public static volatile boolean enabled;

    private PlatformFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
