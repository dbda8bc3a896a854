package unnamed;

/**
 * Shows the first dialog of an AccountLoginDialog, posted to the main thread by its constructor.
 */
public final class InitialLoginTask implements Runnable {
    public final AccountLoginDialog dialog;

    public InitialLoginTask(AccountLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.showLoginDialog();
    }
}
