package unnamed;

/**
 * Calls the callback with FALSE (the counterpart of InvokeRunnable3). Exceptions are logged instead
 * of thrown to the running thread.
 */
public final class FailureRunnable implements Runnable {
    public final BooleanCallback callback;

    public FailureRunnable(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.invoke(Boolean.FALSE);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
