package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The signature algorithm number of a DNSSEC record (RFC 4034 appendix A.1, 5702, 5933, 6605,
 * 8080), with its wire value; HashedPayload reads it by its type code.
 */
public enum DnssecAlgorithm {
    RSAMD5(1),
    DH(2),
    DSA(3),
    RSASHA1(5),
    DSA_NSEC3_SHA1(6),
    RSASHA1_NSEC3_SHA1(7),
    RSASHA256(8),
    RSASHA512(10),
    ECC_GOST(12),
    ECDSAP256SHA256(13),
    ECDSAP384SHA384(14),
    ED25519(15),
    ED448(16),
    INDIRECT(252),
    PRIVATEDNS(253),
    PRIVATEOID(254);

    private static final Map<Byte, DnssecAlgorithm> byCode = new HashMap<>();

    static {
        for (DnssecAlgorithm a : values()) {
            byCode.put(a.value, a);
        }
    }

    public final byte value;

    DnssecAlgorithm(int value) {
        this.value = (byte) value;
    }

    /** The algorithm of this wire value, or null when the number is not one of these. */
    public static DnssecAlgorithm fromCode(byte code) {
        return byCode.get(code);
    }
}
