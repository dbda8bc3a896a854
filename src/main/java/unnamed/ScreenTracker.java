package unnamed;

/** When the player screen was last opened and closed (app clock), and how often it was opened. */
public final class ScreenTracker {
    public static volatile long openedAt;
    public static volatile long closedAt;
    public static volatile int playerOpenCount;

    private ScreenTracker() {
    }

    public static void onPlayerOpened() {
        playerOpenCount++;
    }
}
