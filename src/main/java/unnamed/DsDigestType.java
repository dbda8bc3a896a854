package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The digest algorithm of a DNSSEC DS record (RFC 4034, 4509, 5933, 6605), with its wire value. */
public enum DsDigestType {
    SHA1(1),
    SHA256(2),
    GOST(3),
    SHA384(4);

    /** Each digest type by its wire value. */
    public static final Map<Byte, DsDigestType> byCode = new HashMap<>();

    static {
        for (DsDigestType t : values()) {
            byCode.put(t.value, t);
        }
    }

    public final byte value;

    DsDigestType(int value) {
        this.value = (byte) value;
    }
}
