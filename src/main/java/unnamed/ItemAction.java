package unnamed;

import kotlin.Unit;

/**
 * Callbacks on a settings row's context told apart by kind. 2: the key preset dialog was closed;
 * the row's own callback runs so the settings screen shows the new values.
 */
public final class ItemAction implements Function0 {
    public final ActionContext context;
    public final int kind;

    public ItemAction(ActionContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                Function0<Unit> callback = this.context.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
