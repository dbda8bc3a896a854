package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The recently watched channels, newest first, as kept in AppCache.recentChannels (ActionTask2
 * kind 14 writes the list, at most 50 channels).
 */
public final class RecentChannels {
    /** The stored list; empty when nothing was stored yet. */
    public static List items() {
        CacheRecord record = AppCache.recentChannels.get();
        if (record == null) {
            return Collections.emptyList();
        }
        EpgsWriter writer = (EpgsWriter) record.payload;
        return writer == null ? Collections.emptyList() : writer.items;
    }
}
