package unnamed;

import kotlin.Unit;

public final class NullSafeAction implements Callback5 {
    public final Callback5<Unit> action;

    public NullSafeAction(Callback5<Unit> action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Callback5 callback = this.action;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
