package unnamed;

import kotlin.Unit;

/** The panel's previous and next buttons: the channel before or after the one playing. */
public final class PanelChannelAction implements Function0 {
    public final PlayerPanelMenu menu;
    public final boolean next;

    public PanelChannelAction(PlayerPanelMenu menu, boolean next) {
        this.menu = menu;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        if (this.next) {
            ActionHelper.nextChannel(this.menu.owner, this.menu.activity);
        } else {
            ActionHelper.previousChannel(this.menu.owner, this.menu.activity);
        }
        return Unit.INSTANCE;
    }
}
