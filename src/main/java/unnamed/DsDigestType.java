package unnamed;

/** The digest algorithm of a DNSSEC DS record (RFC 4034, 4509, 5933, 6605), with its wire value. */
public enum DsDigestType {
    SHA1(1),
    SHA256(2),
    GOST(3),
    SHA384(4);

    public final byte value;

    DsDigestType(int value) {
        this.value = (byte) value;
    }
}
