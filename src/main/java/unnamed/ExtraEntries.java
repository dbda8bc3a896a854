package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Further name-to-key entries added after the codecs (SwitchInvoker kind 13); none in this copy. */
public final class ExtraEntries {
    public static final Map<String, String> entries = new LinkedHashMap<>();

    private ExtraEntries() {
    }
}
