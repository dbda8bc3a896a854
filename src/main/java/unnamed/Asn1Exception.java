package unnamed;

/** Thrown where ASN.1 data is read lazily and turns out to be malformed. */
public class Asn1Exception extends IllegalStateException {
    public Asn1Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
