/*
 * One click listener class shared by two buttons, where kind picks the panel action sent to the
 * item controller: 0 sends MORE, and any other kind sends CAST.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.PanelAction;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemController presenter;

    public PlayerMenuClickListener(ItemController playerOverlay, int i) {
        this.kind = i;
        this.presenter = playerOverlay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ItemController overlay = this.presenter;
        switch (i) {
            case 0:
                overlay.actions.onAction(PanelAction.MORE);
                return;
            default:
                overlay.actions.onAction(PanelAction.CAST);
                return;
        }
    }
}
