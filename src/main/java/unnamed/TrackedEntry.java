/*
 * Pairs an EPG programme with a timeout, stamping its expiry from the wall clock plus Clock.offset
 * at creation.
 */
package unnamed;

public final class TrackedEntry {
    public final EpgProgram item;
    public long expiresAt;
    public final long timeoutMs;

    public TrackedEntry(EpgProgram item, long timeoutMs) {
        this.item = item;
        this.timeoutMs = timeoutMs;
        Logger5 clock = Clock.INSTANCE;
        // expiresAt starts at the creation time itself; timeoutMs is kept separately and not added
        // here.
        this.expiresAt = System.currentTimeMillis() + Clock.offset;
    }
}
