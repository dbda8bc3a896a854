package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A playback session's statistics by key (for example "tun": -1 tunneled, 1 not). */
public final class StatsTable {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public final void put(Object value, String key) {
        synchronized (this.values) {
            this.values.put(key, value);
        }
    }

    public final Object get(String key) {
        synchronized (this.values) {
            return this.values.get(key);
        }
    }
}
