package unnamed;

import kotlin.Unit;

/**
 * The apply action of the mass hide picker (ChannelHideMenu.showMassHideMenu), kind 3: the
 * caller's done action runs, when there is one.
 */
public final class MassHideApply implements Function0<Unit> {
    public final kotlin.jvm.functions.Function0 onDone;
    public final int kind;

    public MassHideApply(kotlin.jvm.functions.Function0 onDone, int kind) {
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (onDone != null) {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
