package unnamed;

/** Commands a player screen's dispatcher hears from the dialogs and controls over it. */
public enum PlayerCommand {
    /** A dialog over the player was closed by its close button. */
    DIALOG_CLOSED
}
