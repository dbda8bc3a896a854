package unnamed;

/**
 * The signature blob of a DNSSEC signature (RRSIG) record, as PublicKeyAlgorithm's subclasses
 * read it. The record's other fields and its parsing are in no file of this copy.
 */
public final class SignatureRecord {
    public final byte[] signature;

    public SignatureRecord(byte[] signature) {
        this.signature = signature;
    }
}
