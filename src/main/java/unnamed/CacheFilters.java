package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Picks the cache entries kept apart for each profile (AppCache.profileScoped): the ones
 * RemoveProfileAction drops with the profile and SettingsImporter reads back per profile. Kind 5 is
 * the only one its senders use.
 */
public final class CacheFilters implements Function1 {
    public final int kind;

    public CacheFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((AppCache) obj).profileScoped);
    }
}
