package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One action button of a player dialog (DialogClickListener2): its action gets the player state
 * and answers whether the dialog stays open. The dialog's buttons are lost in this copy, so
 * nothing builds one.
 */
public final class PlayerDialogAction {
    public final Function1<PlayerState, Boolean> action;

    public PlayerDialogAction(Function1<PlayerState, Boolean> action) {
        this.action = action;
    }
}
