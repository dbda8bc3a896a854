package unnamed;

import kotlin.Unit;

/**
 * A callback that may be missing: invoke runs the wrapped one when there is one. Kind 1 is the
 * close action of the channel hide checklist and the change callback of the tag picker.
 */
public final class GuardedTask implements Function0<Unit> {
    public final kotlin.jvm.functions.Function0 callback;
    public final int kind;

    public GuardedTask(kotlin.jvm.functions.Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
