package unnamed;

/**
 * Runs the callback once. Exceptions are logged, not rethrown.
 */
public final class InvokeTask implements Runnable {
    public final yq1 callback;

    public InvokeTask(yq1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            callback.invoke();
        } catch (Exception th) {
            o94 logger = Clock.logger;
            Clock.logError(th, null);
        }
    }
}
