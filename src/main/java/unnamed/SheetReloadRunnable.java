/*
 * Reloads the dialog builder's items when run, passing any Exception from reloadItems to
 * Clock.reportError instead of letting it escape run().
 */
package unnamed;

public final class SheetReloadRunnable implements Runnable {
    public final DialogBuilder $dialogBuilder;

    public SheetReloadRunnable(DialogBuilder dialogBuilder) {
        this.$dialogBuilder = dialogBuilder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.$dialogBuilder.reloadItems();
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
