package unnamed;

/** A change of the player's source run in the background (BackgroundTask3). */
public final class PlayerTransition {
    public final Object source;

    public PlayerTransition(Object source) {
        this.source = source;
    }

    /** Runs the transition on source for the player. */
    public static void run(PlayerTransition transition, Object source, PlayerState player) {
        throw new IllegalStateException("PlayerTransition.run is lost in this copy");
    }
}
