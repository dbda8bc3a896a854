package unnamed;

/**
 * The app-wide player controller that CombinedAction case 1 asks before it hands the channel
 * row's screen position to the player (intent extra "_panel_row", read back by TaskRunnable
 * case 0 for the channel it opens), and that ValueSupplier case 19 releases on shutdown.
 */
public final class PlayerController {
    /** What this value held is not in this copy; its readers only touch it. */
    public static final Logger5 logger = new Logger5(() -> null);

    /**
     * Whether the row position is handed to the player. The condition is not in this copy; the
     * position is always handed on (the player uses it only for the channel it opens).
     */
    public static boolean isEnabled() {
        return true;
    }

    /** Releases the player; how is not in this copy. */
    public void release() {
        throw new IllegalStateException("PlayerController.release is lost in this copy");
    }
}
