package unnamed;

import android.view.View;

/**
 * Long-click listeners told apart by kind. Kind 1 is the long press on the player panel's "more"
 * button: it opens the panel's popup menu, as a long press on the row's other buttons does
 * (LongClickHandler2; judged from that neighbour): PopupHelper.show, the panel's commands to
 * put in or take out of its row.
 */
public final class IndexedLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public IndexedLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (kind == 1) {
            PlayerPanelMenu menu = (PlayerPanelMenu) target;
            PopupHelper.show(menu.owner, new PanelMenuAction(menu, 1));
            return true;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
