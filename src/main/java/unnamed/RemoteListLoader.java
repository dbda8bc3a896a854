package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the JSON list of a remote VOD source: each entry becomes a Show node filed under its groups
 * in the store. The name lists of the entries (genres, directors, actors, countries) are shared:
 * equal lists are kept once.
 */
public final class RemoteListLoader {
    /** Sorted name lists by their joined text (or by the single name). */
    public final HashMap<String, List> value = new HashMap<>();

    public RemoteListLoader(int kind) {
    }

    /** The sorted list of the names, the same instance for equal lists; null when there are none. */
    public List getCachedList(ArrayList<String> list) {
        if (list.isEmpty()) {
            return null;
        }
        String key = list.size() == 1 ? list.get(0) : null;
        List normalized = CollectionUtils.sorted(list);
        if (key == null) {
            key = CollectionUtils.joinToString(normalized, ";", null, null, null, 62);
        }
        List existing = value.get(key);
        if (existing != null) {
            return existing;
        }
        value.put(key, normalized);
        return normalized;
    }

    /** Reads the list at the address; its entries go into the store. */
    public void scheduleRequest(HttpUrlBuilder url, KeyValueStore store) {
        GroupLabelFunction labels = new GroupLabelFunction(new HashMap<>(), store, new HashMap<>(), new ChannelInfo());
        try {
            HttpUtils.INSTANCE.fetchReader(url.url.toString(), null, new CallbackTask3(this, labels, 16));
        } catch (java.io.IOException e) {
            // Read failures reach the caller as they are, as from the reader callback.
            RemoteListLoader.<RuntimeException>rethrow(e);
        }
    }

    private static <T extends Throwable> void rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
