package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The completer of a TransferController's pending session transfer: a one-shot result that is
 * either claimed (the session state was stored: CastPlaybackTimeline.onSuccess calls tryClaim) or
 * cancelled (storing failed: MultiCallbackAdapter.onFailure calls cancel). Whichever comes first
 * wins; the other then does nothing. What waited on the transfer is not in this copy.
 */
public class ClaimableFrame<T> {
    private static final int PENDING = 0;
    private static final int CLAIMED = 1;
    private static final int CANCELLED = 2;

    private final AtomicInteger state = new AtomicInteger(PENDING);

    /** Completes the transfer; true when this call completed it. */
    public boolean tryClaim() {
        return state.compareAndSet(PENDING, CLAIMED);
    }

    /**
     * Cancels the transfer unless it is already complete; true when this call cancelled it.
     * Nothing runs the transfer on a thread of its own, so mayInterruptIfRunning changes nothing.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return state.compareAndSet(PENDING, CANCELLED);
    }
}
