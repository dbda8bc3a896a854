package unnamed;

/** The last five HLS encryption keys fetched, by key address, in access order. */
public final class EncryptionKeyCache {
    public final LruMap target = new LruMap(5, 1.0F, false);
}
