/*
 * Wraps an ActionContext as a no-argument function: invoking it runs the context's callback, if
 * one is set, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class CallbackDispatcher3 implements Function0 {
    public final int kind;
    public final ActionContext owner;

    public CallbackDispatcher3(ActionContext actionContext, int kind) {
        this.kind = kind;
        this.owner = actionContext;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActionContext actionContext = this.owner;
        // Both branches do the same thing, so any kind value runs the owner's callback. The
        // callback is read when invoke runs, not when the object is built.
        switch (kind) {
            case 0: {
                Function0<Unit> callback = actionContext.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0<Unit> callback = actionContext.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
