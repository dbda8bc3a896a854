package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The type of a DNS record (RFC 1035 and later) with its wire value; UNKNOWN for any other value. */
public enum DnsRecordType {
    UNKNOWN(-1),
    A(1),
    NS(2),
    CNAME(5),
    SOA(6),
    PTR(12),
    MX(15),
    TXT(16),
    AAAA(28),
    SRV(33),
    OPT(41),
    DS(43),
    RRSIG(46),
    NSEC(47),
    DNSKEY(48),
    NSEC3(50),
    ANY(255);

    private static final Map<Integer, DnsRecordType> byValue = new HashMap<>();

    static {
        for (DnsRecordType type : values()) {
            byValue.put(type.value, type);
        }
    }

    public final int value;

    DnsRecordType(int value) {
        this.value = value;
    }

    public static DnsRecordType forValue(int value) {
        DnsRecordType type = byValue.get(value);
        return type != null ? type : UNKNOWN;
    }
}
