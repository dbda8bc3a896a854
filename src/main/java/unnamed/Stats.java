package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The recommendation statistics: the entry store of watched and liked items (EntryCache) and the
 * counts of the recommendation rows not yet added to it, 8 sections of (seen, shown, opened).
 */
public final class Stats {
    public static final Stats INSTANCE = new Stats();

    /** Counts since the store was last written; RecommendationCache adds to them. */
    public static final int[] pendingCounts = new int[24];
    public static final int[] counters = pendingCounts;

    /** Changes with every clear or reset, so the cached recommendation rows go stale. */
    public static volatile int version;

    private static EntryCache cache;

    private Stats() {
    }

    public static synchronized EntryCache currentCache() {
        return cache;
    }

    public final synchronized List<CacheEntry2> getEntries() {
        EntryCache current = cache;
        return current != null ? current.sortedEntries() : Collections.<CacheEntry2>emptyList();
    }

    /** The state of the store, a part of the main screen's cache key. */
    public final synchronized int hash() {
        EntryCache current = cache;
        return current != null ? current.hashState() : 0;
    }

    /** Drops the loaded store; the next reader starts from an empty one. */
    public final synchronized void reset() {
        cache = null;
        version++;
    }

    /** Forgets the store and the pending counts. */
    public final synchronized void clear() {
        reset();
        synchronized (pendingCounts) {
            Arrays.fill(pendingCounts, 0);
        }
    }

    /** The seeds of the recommendations, one per title of the store, as TasteModel reads them now. */
    public final synchronized List<SeedItem> getSeeds() {
        int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000L);
        return TasteModel.buildSeedResult(now, getEntries()).items;
    }

    /** Adds the pending row counts to the loaded store and starts them again from 0. */
    public final synchronized void flush() {
        EntryCache current = cache;
        if (current == null) {
            return;
        }
        int[] counts;
        synchronized (pendingCounts) {
            counts = pendingCounts.clone();
            Arrays.fill(pendingCounts, 0);
        }
        current.addCounts(counts);
    }
}
