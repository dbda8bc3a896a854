/*
 * Runnable that calls a BooleanCallback with true and sends any Exception the callback throws to
 * Clock.logError, so it never reaches the thread running it.
 */
package unnamed;

public final class InvokeRunnable3 implements Runnable {
    public final BooleanCallback callback;

    public InvokeRunnable3(BooleanCallback booleanCallback) {
        this.callback = booleanCallback;
    }

    @Override
    public final void run() {
        try {
            this.callback.invoke(Boolean.TRUE);
        } catch (Exception e) {
            Logger5 lazy = Clock.lazy;
            Clock.logError(e, null);
        }
    }
}
