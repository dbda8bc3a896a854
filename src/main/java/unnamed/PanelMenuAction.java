package unnamed;

/**
 * Actions of the player's panel menu told apart by kind (one meaning the name MenuAction stood
 * for); kind 1 runs when the popup a long press on a panel button opens (LongClickHandler2,
 * PopupHelper.show) closes: the panel, when still showing, builds its row and recents again, as
 * ObfuscatedTask 17 does (that task's body; nothing else creates it). Other kinds throw.
 */
public final class PanelMenuAction implements Function0 {
    public final PlayerPanelMenu menu;
    public final int kind;

    public PanelMenuAction(PlayerPanelMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            return new ObfuscatedTask(17, menu).invoke();
        }
        throw new IllegalStateException("kind " + kind);
    }
}
