/*
 * Calls RetryController.retry when its ready flag is false and otherwise does nothing; any
 * exception is logged through Clock.log.
 */
package unnamed;

public final class StartupRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            boolean ready = RetryController.ready;
            if (!ready) {
                RetryController.retry();
                return;
            }
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }

}
