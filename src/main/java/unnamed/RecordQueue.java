package unnamed;

/**
 * The queue RefreshTask3 writes one record to for each key missing from a selection, then
 * flushes. The queue and its record layout are lost in this copy: opening a writer throws.
 */
public final class RecordQueue {
    public static final RecordQueue INSTANCE = new RecordQueue();

    private RecordQueue() {
    }

    /** Writes the records of one refresh. */
    public interface Writer {
        void put(int requestCode, int first, int second, String key, Object extra, boolean force);
    }

    public final Writer openWriter() {
        throw new IllegalStateException("RecordQueue is lost in this copy");
    }

    public final void flush() {
        throw new IllegalStateException("RecordQueue is lost in this copy");
    }
}
