package unnamed;

/** What the uploader hands a transport backend: the events to send and the context's extras. */
public final class BackendRequest {
    public final Iterable events;
    public final byte[] extras;

    public BackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }
}
