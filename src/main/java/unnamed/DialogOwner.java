package unnamed;

/**
 * The owner of a dialog shown over the player (DismissClickListener): the player state, whose
 * activity's key handler runs the command after the dialog is dismissed.
 */
public final class DialogOwner {
    public final PlayerState state;

    public DialogOwner(PlayerState state) {
        this.state = state;
    }
}
