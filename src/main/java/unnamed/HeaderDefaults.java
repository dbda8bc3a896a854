package unnamed;

import java.util.LinkedHashMap;

/**
 * The request headers a provider's portal requests carry (ArgTask 4). headers: the fixed ones;
 * which they were is lost in this copy, so there are none. format: the header value made from an
 * account's own setting; the value is sent as it was entered (a blank one, made null by the
 * caller, sends no header).
 */
public final class HeaderDefaults {
    public static final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    private HeaderDefaults() {
    }

    public static String format(String value) {
        return value;
    }
}
