/*
 * Fires the key action for KeyCode.I on the owning menu's activity key handler, with no extra
 * argument.
 */
package unnamed;

public final class InitRunnable2 implements Runnable {

    public final PlayerPanelMenu owner;

    public InitRunnable2(PlayerPanelMenu playerPanelMenu) {
        this.owner = playerPanelMenu;
    }

    @Override
    public final void run() {
        try {
            PlayerKeyHandler playerKeyHandler = this.owner.activity.keyHandler;
            if (playerKeyHandler == null) {
                playerKeyHandler = null;
            }
            playerKeyHandler.runAction(KeyCode.I, null);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.error(e, null);
        }
    }
}
