/*
 * Restarts a channel after a retry delay, but only if three checks hold. This runnable's mode must
 * still equal RetryController's current token. The controller's current channel must have the same
 * id. The state must be RETRYING. If any check fails, run does nothing.
 */
package unnamed;

public final class RetryReleaseRunnable implements Runnable {
    public final int mode;
    public final Channel2 task;

    public RetryReleaseRunnable(int mode, Channel2 task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        Channel2 task = this.task;
        try {
            if (this.mode == RetryController.currentToken) {
                Channel2 current = RetryController.currentChannel;
                if (Comparisons.areEqual(current != null ? current.id : null, task.id) && RetryController.state == RadioState.RETRYING) {
                    RetryController.restart(task, false);
                }
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.report(e, null);
        }
    }
}
