/*
 * Opens the storage picker dialog for the given action context and logs any exception through
 * Clock.logError, so it does not escape run().
 */
package unnamed;

public final class ShowStoragePickerTask implements Runnable {
    public final ActionContext context;

    public ShowStoragePickerTask(ActionContext context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            StoragePickerDialogs.showStoragePicker(this.context);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
