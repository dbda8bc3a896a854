package unnamed;

/**
 * Takes the reply (code, message) to a report sent about a cached programme record
 * (DeferredAction9 kind 8), with the record, its key and the callback to run after. How the reply
 * is handled is lost in this copy: it throws, so no reply is taken as handled.
 */
public final class RecordReportReply implements Function22 {
    public final CacheRecord record;
    public final String key;
    public final Function0 callback;

    public RecordReportReply(CacheRecord record, String key, Function0 callback) {
        this.record = record;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object code, Object message) {
        throw new IllegalStateException("RecordReportReply is lost in this copy");
    }
}
