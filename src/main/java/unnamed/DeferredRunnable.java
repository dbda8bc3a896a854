/*
 * Runnable that, depending on its selector, either asks an OaidRequester to load its access token
 * or flushes a RequestBatcher under the batcher's shared static lock.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int switching_field;
    public final Object target;

    public DeferredRunnable(int switching_field, Object target) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((OaidRequester) this.target).loadAccessToken();
                return;
            default: {
                RequestBatcher batcher = (RequestBatcher) this.target;
                Object lock = RequestBatcher.lock;
                synchronized (lock) {
                    // Flushes only after a request has started, meaning startRequest is not -1.
                    // The check and the flush share the lock, so another lock holder cannot change
                    // that state in between.
                    if (batcher.startRequest != -1L) {
                        batcher.flush(15);
                    }
                }
                return;
            }
        }
    }
}
