package unnamed;

/** The cast state checker a TransferController and a cast context holder keep; its own members are lost in this copy. */
public class CastStateChecker {

    /**
     * BoundCallback hands it the listener that reports sessions (a WrappedCallback over the
     * analytics settings); what it does with it is lost in this copy.
     */
    public void post(Object listener) {
        throw new IllegalStateException("CastStateChecker.post is lost in this copy");
    }
}
