package unnamed;

import kotlin.Unit;

/** "Hide others" of the hide-status menu (ChannelHideMenu): runs the caller's hide-others action. */
public final class HideOthersAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public HideOthersAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
