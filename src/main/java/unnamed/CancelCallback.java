/*
 * When invoked, runs the action context's callback if one is set, does nothing otherwise, and
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class CancelCallback implements Function0<Unit> {
    public final ActionContext context;

    public CancelCallback(ActionContext context) {
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Function0<Unit> onCancel = this.context.callback;
        if (onCancel != null) {
            onCancel.invoke();
        }
        return Unit.INSTANCE;
    }
}
