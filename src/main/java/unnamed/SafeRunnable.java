/*
 * Runnable that reloads a ProvidersDialog's items and passes any Exception to Clock.report instead
 * of letting it escape run.
 */
package unnamed;

public final class SafeRunnable implements Runnable {
    public final ProvidersDialog target;

    public SafeRunnable(ProvidersDialog target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            this.target.reloadItems();
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.report(e, null);
        }
    }
}
