package unnamed;

/**
 * Holds the callbacks for one queued key. A later enqueue of the same key overwrites both.
 */
public final class PendingEntry {
    public yq1<Boolean> successCallback;
    public yq1<xj4> finishCallback;

    // Not usable; instances are made with PendingEntry(int).
    public PendingEntry() {
        throw null;
    }

    public PendingEntry(int i) {}
}
