package unnamed;

import java.util.LinkedHashMap;

/**
 * The followed archive channels (ConfigStore's config): each KeyStamp by its item id, and a
 * version bumped on every change. The archive card's follow button adds or removes its item.
 */
public final class FollowConfig {
    public int version;
    public final LinkedHashMap<Long, KeyStamp> followedChannels = new LinkedHashMap<>();

    /** Follows the stamp's item (its id is the stamp's first value). */
    public final void add(KeyStamp stamp) {
        this.followedChannels.put(Long.valueOf(stamp.timestamp), stamp);
    }
}
