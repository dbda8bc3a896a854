package unnamed;

/**
 * What TransportSender sends through: the app's event runtime (EventRuntime), the transport
 * context (NamedBlob) and the payload encoding (the event transport's Encoding), as given.
 */
public final class TransportBundle {
    public final Object runtime;
    public final Object context;
    public final Object encoding;

    public TransportBundle(Object runtime, Object context, Object encoding) {
        this.runtime = runtime;
        this.context = context;
        this.encoding = encoding;
    }
}
