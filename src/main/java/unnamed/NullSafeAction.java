/*
 * Wraps an optional action so callers can invoke it unconditionally; a null action does nothing,
 * and Unit is returned either way.
 */
package unnamed;

import kotlin.Unit;

public final class NullSafeAction implements Function0 {
    public final Function0<Unit> action;

    public NullSafeAction(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.action;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
