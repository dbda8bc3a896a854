package unnamed;

/** The timeout of a PendingRequest: run once its time is up, it closes the request. */
public final class RequestTracker implements Runnable {
    public final PendingRequest request;

    public RequestTracker(PendingRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        this.request.closed = true;
    }
}
