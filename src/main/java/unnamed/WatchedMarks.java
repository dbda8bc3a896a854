package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Holds the watched marks kept beside the local watch positions (EntryCache2). CacheManager
 * merges them into the entries it answers; while the marks are fresh (none taken in yet) the
 * local entries stand alone.
 */
public final class WatchedMarks {
    public static final WatchedMarks app = new WatchedMarks();

    public final EntryCache2 entryCache = new EntryCache2(400);

    public final EntryCache2 getEntryCache() {
        return this.entryCache;
    }

    /**
     * The latest entry of the group among the local entries given, each merged with its watched
     * mark: by sync time, then season, then episode. Null when none is left.
     */
    public final CatalogEntry loadEntry(String group, List<CatalogEntry> entries) {
        CatalogEntry best = null;
        for (CatalogEntry local : entries) {
            CatalogEntry candidate = this.entryCache.mergeWithEntry(local, local.key, group, local.season, local.episode, EmptyList.INSTANCE);
            if (candidate == null) {
                continue;
            }
            if (best == null || candidate.syncTime > best.syncTime
                    || candidate.syncTime == best.syncTime && (candidate.season > best.season
                    || candidate.season == best.season && candidate.episode > best.episode)) {
                best = candidate;
            }
        }
        return best;
    }
}
