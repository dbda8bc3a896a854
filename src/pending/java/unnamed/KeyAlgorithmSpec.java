package unnamed;

/** A post-quantum scheme's parameter set as EncodedPublicKey reads it: only its name (oid). */
public final class KeyAlgorithmSpec {
    public final String oid;

    public KeyAlgorithmSpec(String oid) {
        this.oid = oid;
    }
}
