package unnamed;

/** Raw bytes stored as the payload of a cache record. */
public final class CacheBlob {
    public final byte[] bytes;

    public CacheBlob(byte[] bytes) {
        this.bytes = bytes;
    }
}
