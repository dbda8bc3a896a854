package unnamed;

/**
 * The event store of the app's copy of the transport uploader (TransportRuntime, UploadJob): the
 * events waiting per transport context, what became of their upload, and the next upload time.
 */
public interface UploadEventStore {
    /** The events waiting for the context. */
    Iterable loadBatch(NamedBlob context);

    /** The events' upload failed for now; they stay for a later try. */
    void recordFailure(Iterable events);

    /** The events were uploaded (or refused for good) and are done with. */
    void recordEvents(Iterable events);

    /** When the context may upload next, in wall-clock milliseconds. */
    void scheduleNext(long timeMillis, NamedBlob context);

    boolean hasPending(NamedBlob context);
}
