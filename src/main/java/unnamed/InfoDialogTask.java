package unnamed;

/** Rebuilds the providers dialog after an account was removed, on the main thread. */
public final class InfoDialogTask implements Runnable {
    public final ProvidersDialog dialog;

    public InfoDialogTask(ProvidersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            dialog.reloadItems();
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
