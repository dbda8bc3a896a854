/*
 * A released byte range in a shard file and the epoch-millisecond time after which it may be
 * reused.
 */
package unnamed;

public final class ReleasedBlock {
    public final int offset;
    public final int size;
    public final long expiry;

    /**
     * The constructor takes size as its last argument, after expiry, which is the order
     * addPendingHole passes them in.
     */
    public ReleasedBlock(int offset, long expiry, int size) {
        this.offset = offset;
        this.size = size;
        this.expiry = expiry;
    }
}
