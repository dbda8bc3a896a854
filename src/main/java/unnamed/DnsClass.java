package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The class of a DNS record (RFC 1035): Internet, Chaos, Hesiod, none or any, with its wire value. */
public enum DnsClass {
    IN(1),
    CH(3),
    HS(4),
    NONE(254),
    ANY(255);

    public static final Map<Integer, DnsClass> byValue = new HashMap<>();

    static {
        for (DnsClass c : values()) {
            byValue.put(c.value, c);
        }
    }

    public final int value;

    DnsClass(int value) {
        this.value = value;
    }
}
