package unnamed;

/** Refreshes the player's state after a full reload (IndexedValueFactory kind 28). */
public final class PlayerStateRefresher {
    public static final PlayerStateRefresher INSTANCE = new PlayerStateRefresher();

    private PlayerStateRefresher() {
    }

    public final void refresh() {
        throw new IllegalStateException("PlayerStateRefresher.refresh is lost in this copy");
    }
}
