package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The player dialog actions used last (DialogClickListener2 records an action that keeps its
 * dialog open). How they were recorded and shown is lost in this copy: track throws.
 */
public final class ActionHelper2 {
    public static final List items = new ArrayList();

    private ActionHelper2() {
    }

    public static void track(PlayerDialogAction action, PlayerState state, Object extra) {
        throw new IllegalStateException("recording a player dialog action is lost in this copy");
    }
}
