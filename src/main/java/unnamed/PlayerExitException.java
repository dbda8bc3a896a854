package unnamed;

/**
 * Playback ends because the player is to be left; reason 1 closes the player screen without a
 * message.
 */
public final class PlayerExitException extends Exception {
    public final int reason;

    public PlayerExitException(int reason) {
        this.reason = reason;
    }
}
