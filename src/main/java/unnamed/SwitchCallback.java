package unnamed;

import kotlin.Unit;

/** The panel's rewind button (kind 25): one backward seek step, as the rewind key does in the panel. */
public final class SwitchCallback implements Function0 {
    public final int kind;
    public final PlayerPanelMenu menu;

    public SwitchCallback(int kind, PlayerPanelMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        PlayerKeyHandler keyHandler = this.menu.activity.keyHandler;
        keyHandler.seek(0, false);
        return Unit.INSTANCE;
    }
}
