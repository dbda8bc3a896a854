/*
 * Runnable that calls the UiCallback's primaryAction if one is set, and reports any Exception
 * through Clock.reportError instead of letting it leave run().
 */
package unnamed;

import kotlin.Unit;

public final class InvokeRunnable implements Runnable {
    public final UiCallback action;

    public InvokeRunnable(UiCallback menuParams) {
        this.action = menuParams;
    }

    @Override
    public final void run() {
        try {
            kotlin.jvm.functions.Function0<Unit> callback = this.action.primaryAction;
            if (callback != null) {
                callback.invoke();
            }
        } catch (Exception e) {
            Clock.reportError(e, null);
        }
    }
}
