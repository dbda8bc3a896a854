/*
 * Cancels a FileScanner from a posted task, logging any exception raised by the cancel instead of
 * throwing it.
 */
package unnamed;

public final class DismissRunnable implements Runnable {
    public final FileScanner scanner;

    public DismissRunnable(FileScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        try {
            this.scanner.cancel();
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
