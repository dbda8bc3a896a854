package unnamed;

/**
 * Layout switches of the player HUD (HudUpdater): whether a pinned HUD keeps side margins. What
 * sets it is lost in this copy; nothing does, so a pinned HUD has no side margins.
 */
public final class HudLayoutConfig {
    public static volatile boolean useSideMargins;

    private HudLayoutConfig() {
    }
}
