package unnamed;

/** Hands a player command, with its argument (or null), to the player screen that handles it. */
public interface CommandDispatcher {
    void dispatch(PlayerCommand command, Object argument);
}
