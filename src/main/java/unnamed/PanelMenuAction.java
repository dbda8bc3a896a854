package unnamed;

/**
 * Actions of the player's panel menu told apart by kind (one meaning the name MenuAction stood
 * for); kind 1 is the popup a long press on a panel button opens (LongClickHandler2). Their
 * work is not in this copy: each kind throws.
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
        throw new IllegalStateException("kind " + kind);
    }
}
