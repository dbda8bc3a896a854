package unnamed;

/**
 * A dispatch posted to the main thread that can be called off before it runs (TaskRunnable2
 * case 12 hands it to its listener unless it was cancelled).
 */
public final class PendingDispatch {
    public volatile boolean cancelled;
    public final Listener listener;

    public PendingDispatch(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void dispatch(PendingDispatch dispatch);
    }
}
