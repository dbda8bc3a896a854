/*
 * Runs a Function0 as a Runnable, and passes any Exception it throws to Clock.logError instead of
 * letting it leave run.
 */
package unnamed;

public final class InvokeTask implements Runnable {
    public final Function0 callback;

    public InvokeTask(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            callback.invoke();
        } catch (Exception th) {
            Logger5 logger = Clock.logger;
            Clock.logError(th, null);
        }
    }
}
