/*
 * Runs the dialog's reloadItems and passes any Exception to Clock.logError, so no Exception leaves
 * run.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final ProvidersDialog worker;

    public GuardedRunnable(ProvidersDialog worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        try {
            this.worker.reloadItems();
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
