package unnamed;

/** Clears the error shown over the player of a state once playback goes on. */
public final class PlayerErrorHandler {
    public final PlayerState state;

    public PlayerErrorHandler(PlayerState state) {
        this.state = state;
    }
}
