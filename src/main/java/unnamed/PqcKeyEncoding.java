package unnamed;

/**
 * The encoded (SubjectPublicKeyInfo) form of the copy's own post-quantum public key parameters
 * (KeyBlock, SplitSignedData). The factory that built it is in no file of this copy, and its
 * algorithm identifiers are lost with it, so encoding throws.
 */
public final class PqcKeyEncoding {
    private PqcKeyEncoding() {
    }

    public static byte[] encode(Object keyParameters) {
        throw new IllegalStateException("the key info encoding of " + keyParameters.getClass().getSimpleName() + " is lost in this copy");
    }
}
