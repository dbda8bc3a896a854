package unnamed;

/** A dialog's link to the player screen that opened it; its close button tells the screen through the dispatcher. */
public final class PlayerDialogHolder {
    public final PlayerScreen owner;

    public PlayerDialogHolder(PlayerScreen owner) {
        this.owner = owner;
    }
}
