package unnamed;

import kotlin.Unit;

/**
 * Kind 0: the blocked display modes picker (DisplayModes) closed: the settings row that opened it
 * is told, through its ActionContext's callback, as when the device offers no modes to pick.
 */
public final class ModePickerCallback implements Function0 {
    public final ActionContext context;
    public final int kind;

    public ModePickerCallback(ActionContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        kotlin.jvm.functions.Function0<Unit> callback = this.context.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
