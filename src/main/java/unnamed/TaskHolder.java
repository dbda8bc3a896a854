package unnamed;

/**
 * The event dispatcher that DeferredSchedule and TimedDispatch post for: the listener the
 * transfer events go to and the id of the source they are about. The rest of it is lost in this
 * copy.
 */
public final class TaskHolder {
    public final TransferListener2 listener;
    public final int sourceId;

    public TaskHolder(TransferListener2 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
}
