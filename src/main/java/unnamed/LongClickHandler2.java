/*
 * On a long click, shows a popup for the panel's owner with a PanelMenuAction bound to the panel,
 * and returns true so the long click counts as consumed.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LongClickHandler2 implements View.OnLongClickListener {
    public final PlayerPanelMenu target;

    public LongClickHandler2(PlayerPanelMenu playerPanelMenu) {
        this.target = playerPanelMenu;
    }

    @Override
    public final boolean onLongClick(View view) {
        List activeMenus = PopupHelper.activeMenus;
        PlayerPanelMenu playerPanelMenu = this.target;
        PopupHelper.show(playerPanelMenu.owner, new PanelMenuAction(playerPanelMenu, 1));
        return true;
    }
}
