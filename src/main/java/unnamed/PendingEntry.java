package unnamed;

import kotlin.Unit;

/**
 * Holds the callbacks for one queued key. A later enqueue of the same key overwrites both.
 */
public final class PendingEntry {
    public Function0<Boolean> successCallback;
    public Function0<Unit> finishCallback;

    // Not usable; instances are made with PendingEntry(int).
    public PendingEntry() {
        throw null;
    }

    public PendingEntry(int i) {}
}
