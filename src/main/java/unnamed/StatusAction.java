package unnamed;

import kotlin.Unit;

/** The "side" row of the player menu's type dialog (kind 5): the player menu is shown at the side. */
public final class StatusAction implements Function0 {
    public final Object menu;
    public final int kind;

    public StatusAction(Object menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Settings2.mode.set("side");
        return Unit.INSTANCE;
    }
}
