package unnamed;

/** Rebuilds the providers screen's list on the main thread (ProvidersDialog.refreshDelayed). */
public final class ReloadItemsTask implements Runnable {
    public final ProvidersDialog dialog;

    public ReloadItemsTask(ProvidersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.reloadItems();
    }
}
