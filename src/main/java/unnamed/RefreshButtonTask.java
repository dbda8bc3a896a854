/*
 * Runnable that redraws one panel button's icon and title from the current description of its key
 * code.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.util.List;

public final class RefreshButtonTask implements Runnable {
    public final KeyCode callback;
    public final PlayerPanelMenu menu;
    public final View view;

    public RefreshButtonTask(PlayerPanelMenu playerPanelMenu, View view2, KeyCode compositeCallback) {
        this.menu = playerPanelMenu;
        this.view = view2;
        this.callback = compositeCallback;
    }

    @Override
    public final void run() {
        PlayerPanelMenu playerPanelMenu = this.menu;
        try {
            Dialog dialog = playerPanelMenu.dialog;
            // The update is skipped if the panel's dialog is no longer showing.
            if (dialog.isShowing()) {
                View target = this.view;
                List all = PanelItems.ALL;
                MenuEntry entry = PanelItems.describe(this.callback, playerPanelMenu.owner);
                PlayerPanelMenu.bindButton(target, new Pair3(entry.first, entry.second));
            }
        } catch (Exception e) {
            Logger5 clock2 = Clock.companion;
            Clock.logError(e, null);
        }
    }
}
