package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The named slots of the app's record cache. Each slot stores one CacheRecord through
 * CacheManager2, under its key; a profile-scoped slot is kept once per profile
 * ("profile/key"), and settings export writes it as "PS" + profile + '/' + key.
 */
public enum AppCache {
    profileList(false),
    configCache(false),
    urlHistory(false),
    connectionCache(false),
    cache(false),
    current(true),
    playlistEntry(true),
    positionEntry(true),
    studioPresets(true),
    itemList(true),
    // Channel and group settings, maps keyed by link: settings import finds them by ordinal (10, 11).
    primary(true),
    secondary(true),
    queue(true),
    channelState(true),
    recentChannels(true),
    CATEGORY_CACHE(true);

    public static final List<AppCache> entries = Arrays.asList(values());
    /** The general slot: EPG loads store the entries they found here, and an aggressive cleanup clears it. */
    public static final AppCache instance = cache;
    public static final AppCache INSTANCE = cache;

    public final String key;
    public final boolean inPreferences;
    public final boolean profileScoped;

    AppCache(boolean profileScoped) {
        this.key = name();
        this.inPreferences = false;
        this.profileScoped = profileScoped;
    }

    public final CacheRecord get() {
        return CacheManager2.INSTANCE.readResource(this, null);
    }

    public final void put(CacheRecord record) {
        CacheManager2.INSTANCE.putResource(this, record, null);
    }

    public final void set(CacheRecord record) {
        put(record);
    }

    public final void clear() {
        CacheManager2.INSTANCE.removeResource(this, null);
    }
}
