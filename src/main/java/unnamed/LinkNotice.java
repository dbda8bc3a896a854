package unnamed;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

/**
 * A notice that carries a link (ClosureTask 9 hands the link to a callback, 10 opens the notice on
 * a top-level screen). Nothing in this copy makes one; what opening it shows is lost.
 */
public final class LinkNotice {
    public String link;

    public final void open(BaseTopLevelActivity activity) {
        throw new IllegalStateException("LinkNotice.open is lost in this copy");
    }
}
