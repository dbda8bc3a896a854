/*
 * Runnable that calls finish on its TaskHost, sending any Exception to Clock.logException instead
 * of letting it leave run.
 */
package unnamed;

public final class CloseTask implements Runnable {
    /**
     * The host whose finish is called; it is fixed at construction.
     */
    public final TaskHost owner;

    public CloseTask(TaskHost resultCallback4) {
        this.owner = resultCallback4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            TaskHost resultCallback4 = this.owner;
            resultCallback4.finish();
        } catch (Exception e) {
            Logger5 logger52 = Clock.handler;
            Clock.logException(e, null);
        }
    }
}
