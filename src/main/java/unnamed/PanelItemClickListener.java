package unnamed;

import android.view.View;

/**
 * A command button of the player panel: runs its command through the player's key handler, then
 * rebinds the button from the command's description (RefreshButtonTask).
 */
public final class PanelItemClickListener implements View.OnClickListener {
    public final PlayerPanelMenu menu;
    public final KeyCode item;
    public final View button;
    public final int kind;

    public PanelItemClickListener(PlayerPanelMenu menu, KeyCode item, View button, int kind) {
        this.menu = menu;
        this.item = item;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        menu.lastTouch = System.currentTimeMillis() + Clock.offset;
        menu.activity.keyHandler.runAction(item, null);
        button.post(new RefreshButtonTask(menu, button, item));
    }
}
