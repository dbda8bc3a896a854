/*
 * Opens a ChannelListPanel over the player panel menu's activity, listing the given channels for
 * the menu's player state.
 */
package unnamed;

import java.util.List;

public final class LaunchRecentsTask implements Runnable {
    public final List items;
    public final PlayerPanelMenu menu;

    public LaunchRecentsTask(PlayerPanelMenu playerPanelMenu, List list) {
        this.menu = playerPanelMenu;
        this.items = list;
    }

    @Override
    public final void run() {
        PlayerPanelMenu playerPanelMenu = this.menu;
        // Any failure while building or showing the panel is passed to Clock.logError rather than
        // thrown out of run().
        try {
            new ChannelListPanel(playerPanelMenu.owner, this.items, null, 4).show(playerPanelMenu.activity);
        } catch (Exception e) {
            Logger5 clock2 = Clock.companion;
            Clock.logError(e, null);
        }
    }
}
