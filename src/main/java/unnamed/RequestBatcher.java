package unnamed;

/**
 * A batcher of requests (DeferredRunnable kind 1 flushes it when a batch was started). startRequest is when the
 * pending batch began, -1 when none; all batchers share one lock. Its sending is lost in this copy.
 */
public final class RequestBatcher {
    public static final Object lock = new Object();

    public long startRequest = -1L;

    /** Sends the pending batch; reason is the caller's cause code (15 from DeferredRunnable). */
    public final void flush(int reason) {
        throw new IllegalStateException("RequestBatcher.flush is lost in this copy");
    }
}
