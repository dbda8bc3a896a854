package unnamed;

/** Posted after a provider was renamed: the providers dialog shows its items again. */
public final class MutexSafeRunnable implements Runnable {
    public final ProvidersDialog dialog;

    public MutexSafeRunnable(ProvidersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.reloadItems();
    }
}
