package unnamed;

/**
 * Two byte strings of a SPHINCS+ key, kept in order: the secret seed and PRF key, or the public
 * seed and root (SecretKeyPack).
 */
public final class SphincsSeedPair {
    public final byte[] first;
    public final byte[] second;

    public SphincsSeedPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
