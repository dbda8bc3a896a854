package unnamed;

/**
 * One ASN.1 universal type: its tag number and class, and how an implicitly tagged encoding is
 * turned into it (from a constructed sequence or from primitive octets).
 */
public abstract class Asn1Type {
    public final int tagNumber;
    public final Class<?> javaClass;

    public Asn1Type(int tagNumber, Class<?> javaClass) {
        this.tagNumber = tagNumber;
        this.javaClass = javaClass;
    }

    public MsgValue convert(MessageArray sequence) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public MsgValue fromElement(OctetElement octetString) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }
}
