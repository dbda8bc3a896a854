package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Defaults this build gives some settings in place of the device's, by name (e.g. "ui-lang"). */
public final class AppDefaults {
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private AppDefaults() {
    }
}
