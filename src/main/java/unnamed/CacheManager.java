/*
 * Keeps one process-wide PlaylistCache of CatalogEntry records, keyed per ChapterNode, that hold
 * resume position, duration, watched total, group, season and episode. getStore loads the cache
 * lazily from AppCache under double-checked locking and merges in media index entries; if nothing
 * loads, it builds an empty cache. Writers lock the PlaylistCache itself, bump its version and
 * then call scheduleFlush, which records the time and posts a task through Clock. Readers look
 * entries up and, unless the app's EntryCache2 is fresh, merge them with its data before
 * returning.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();
    /**
     * Volatile so that the unlocked fast path in getStore sees a fully published cache.
     */
    public static volatile PlaylistCache store;
    /**
     * Set from hasStaleEntries when the cache is loaded; while true, resolveEntry also tries the
     * fallback key.
     */
    public static volatile boolean stale;
    /**
     * The version taken from the loaded cache, -1 when a new cache was built, and 0 after clear.
     */
    public static int version;
    /**
     * Wall time in ms plus Clock.offset when the last flush was posted; storeEntry measures its
     * five-minute gap from this.
     */
    public static long lastSyncMillis;
    /**
     * Guarded by its own monitor in enqueueCallback.
     */
    public static final ArrayList<Function0<Unit>> pendingCallbacks = new ArrayList<>();

    /**
     * Uses the resolver's id for the node, or the fallback key built from the node when the
     * resolver returns null.
     */
    public static final String cacheKey(ChapterNode node) {
        String key = AppState2.keyResolver.idOf(node);
        if (key == null) {
            return MediaIndexCache.buildFallbackKey(node);
        }
        return key;
    }

    // Loads the stored cache once; falls back to a fresh, empty cache.
    public final PlaylistCache getStore() {
        // Fast path with no lock; the second read under the lock keeps two threads from both
        // loading.
        PlaylistCache local = store;
        if (local != null) {
            return local;
        }
        synchronized (this) {
            PlaylistCache existing = store;
            if (existing != null) {
                return existing;
            }
            PlaylistCache loaded = null;
            try {
                CacheRecord record = AppCache.playlistEntry.get();
                if (record != null) {
                    CacheBlob blob = (CacheBlob) record.payload;
                    if (blob != null) {
                        byte[] raw = blob.bytes;
                        if (raw != null) {
                            // An empty stored blob counts as no data, so a new cache is built
                            // instead.
                            if (raw.length == 0) {
                                raw = null;
                            }
                            if (raw != null) {
                                // Seconds since the epoch, shifted by Clock.offset; cache times
                                // are kept in whole seconds.
                                int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000L);
                                EntryReader entryReader = new EntryReader(600, now);
                                ByteReader jsonValidation = ByteReader.of(raw);
                                Object result;
                                try {
                                    result = entryReader.invoke(new ItemUnpacker(jsonValidation));
                                } catch (Throwable th) {
                                    Closeables.closeFinally(jsonValidation, th);
                                    throw th;
                                }
                                jsonValidation.close();
                                loaded = (PlaylistCache) result;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Clock.logException(e, null);
            }
            List indexEntries;
            try {
                indexEntries = MediaIndexCache.INSTANCE.getRecordEntries();
            } catch (Exception e2) {
                Clock.logException(e2, null);
                // A failing media index lookup yields an empty list and does not stop the cache
                // from being created.
                indexEntries = EmptyLists.EMPTY;
            }
            if (loaded != null) {
                version = loaded.version;
                // Media index entries are added to the loaded cache, and a flush follows only if
                // any were actually added.
                int added = loaded.addEntries(loaded.maxAge, indexEntries, true);
                stale = loaded.hasStaleEntries();
                store = loaded;
                if (added > 0) {
                    scheduleFlush(loaded);
                }
                return loaded;
            }
            int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000L);
            // Built with the same 600 and current time that the loader uses, then flushed at once
            // so it gets stored.
            PlaylistCache created = new PlaylistCache(600, now);
            created.addEntries(0, indexEntries, false);
            stale = created.hasStaleEntries();
            version = -1;
            store = created;
            scheduleFlush(created);
            return created;
        }
    }

    public final CatalogEntry storeEntry(ChapterNode node, int timeSeconds, long durationMs, int watchedSec, boolean markWatched, boolean forceFlush) {
        boolean missing = node.metadata.isEmptyInfo();
        PlaylistCache cache = getStore();
        String key = cacheKey(node);
        // Converts milliseconds to whole seconds; for example, 5400500 ms gives 5400 s.
        int duration = (int) (durationMs / 1000L);
        int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000L);
        // Null when the node's metadata is empty, which makes the code below keep the previous
        // group, season and episode.
        String groupIn = missing ? null : StringsKt.trim(node.metadata.prefix).toString().toLowerCase(Locale.ROOT);
        int seasonIn = node.metadata.season;
        int episodeIn = node.metadata.episode;
        CatalogEntry stored;
        // Reading prev and writing the new entry under the cache's lock stops two concurrent
        // updates of one key from losing a watched-seconds increment.
        synchronized (cache) {
            CatalogEntry prev = cache.entries.get(key);
            // A zero or negative duration keeps the stored one, or 0 when there is no previous
            // entry.
            duration = duration <= 0 ? prev != null ? prev.duration : 0 : duration;
            // Marking an item watched resets the resume point to 0; negative times are clamped to
            // 0.
            int resumeTime = markWatched ? 0 : Math.max(0, timeSeconds);
            int totalWatched = (prev != null ? prev.count : 0) + Math.max(0, watchedSec);
            // An item counts as finished at 90% of its duration; for example, a 1000 s item is
            // finished from 900 s on.
            boolean finished = markWatched || (duration > 0 && timeSeconds >= duration * 0.9F);
            String group = groupIn;
            if (groupIn != null) {
                // Share one string instance per group name.
                HashMap<String, String> interned = cache.interned;
                String shared = interned.get(group);
                if (shared == null) {
                    interned.put(group, group);
                    shared = group;
                }
                group = shared;
            } else if (prev != null) {
                group = prev.group;
            }
            int season = groupIn != null ? seasonIn : prev != null ? prev.season : 0;
            int episode = groupIn != null ? episodeIn : prev != null ? prev.episode : 0;
            CatalogEntry entry = new CatalogEntry(key, resumeTime, duration, totalWatched, finished, now, group, season, episode, now, false);
            cache.entries.put(key, entry);
            // Inserting a new key can push the map past maxSize, and evictOldest trims it back.
            if (cache.entries.size() > cache.maxSize) {
                cache.evictOldest();
            }
            cache.version++;
            stored = entry;
        }
        // Flushes outside the lock, either when asked to or when more than 300000 ms (five
        // minutes) have passed since the last flush.
        if (forceFlush || ((System.currentTimeMillis() + Clock.offset) - lastSyncMillis) > 300000L) {
            scheduleFlush(getStore());
        }
        return stored;
    }

    public final CatalogEntry getEntry(ChapterNode node) {
        // A null id from the resolver makes resolveEntry fall back to the fallback key.
        return resolveEntry(node, AppState2.keyResolver.idOf(node));
    }

    public final CatalogEntry getEntryByName(String name) {
        WatchedMarks app = WatchedMarks.app;
        CatalogEntry entry = getStore().get(name);
        EntryCache2 cache2 = app.getEntryCache();
        // With a fresh entry cache, the stored entry is returned unmerged, and it may be null.
        if (cache2.fresh) {
            return entry;
        }
        return EntryCache2.mergeWithDefaults(cache2, entry, name, entry != null ? entry.group : null, entry != null ? entry.season : 0, entry != null ? entry.episode : 0, 32);
    }

    public final CatalogEntry resolveEntry(ChapterNode node, String fastKey) {
        // fastKey is the resolver id; when it is null, the fallback key is the only key tried.
        String key = fastKey != null ? fastKey : MediaIndexCache.buildFallbackKey(node);
        WatchedMarks app = WatchedMarks.app;
        PlaylistCache cache = getStore();
        CatalogEntry entry = cache.get(key);
        if (entry == null && fastKey != null && stale) {
            // Entry may still be stored under the older fallback key.
            CatalogEntry legacy = cache.get(MediaIndexCache.buildFallbackKey(node));
            if (legacy != null) {
                // The legacy entry is copied under the new key for the caller only; the cache
                // itself is not changed here.
                entry = new CatalogEntry(key, legacy.position, legacy.duration, legacy.count, legacy.finished, legacy.syncTime, legacy.group, legacy.season, legacy.episode, legacy.syncTime, false);
            }
        }
        EntryCache2 cache2 = app.getEntryCache();
        if (cache2.fresh) {
            return entry;
        }
        List ancestorKeys;
        // The group is the trimmed, lower-cased name prefix, matching how storeEntry saves it.
        String group = node.metadata.isEmptyInfo() ? null : StringsKt.trim(node.metadata.prefix).toString().toLowerCase(Locale.ROOT);
        if (group == null) {
            return EntryCache2.mergeWithDefaults(cache2, entry, key, null, 0, 0, 60);
        }
        ChapterNode parent = node.parent;
        if (parent == null) {
            ancestorKeys = EmptyLists.EMPTY;
        } else {
            TreeIndex resolver = AppState2.keyResolver;
            String parentKey = resolver.idOf(parent);
            ChapterNode grandParent = parent.parent;
            // The parent and grandparent ids give the merge extra keys to look under.
            ancestorKeys = ArrayUtils.nonNullList(new String[]{parentKey, grandParent != null ? resolver.idOf(grandParent) : null});
        }
        EpgProgram metadata = node.metadata;
        return cache2.mergeWithEntry(entry, key, group, metadata.season, metadata.episode, ancestorKeys);
    }

    public final int getCount(ChapterNode node) {
        CatalogEntry entry = getEntry(node);
        if (entry != null) {
            Integer position = entry.position;
            // Positions of 30 seconds or less count as not started; for example, 25 gives 0 and 45
            // gives 45.
            if (position.intValue() <= 30) {
                position = null;
            }
            if (position != null) {
                return position;
            }
        }
        return 0;
    }

    public static void scheduleFlush(PlaylistCache cache) {
        // Recorded before posting, so storeEntry's five-minute check measures from this request.
        lastSyncMillis = System.currentTimeMillis() + Clock.offset;
        Clock.post(new LambdaDispatcher(27, cache));
    }

    // Drops every entry whose key lies under the given prefix.
    public final void removeByPrefix(String prefix) {
        PlaylistCache cache = getStore();
        synchronized (cache) {
            ArrayList<String> matching = new ArrayList<>();
            for (String key : cache.entries.keySet()) {
                // The "/" stops prefix "a" from matching key "ab/x" while it still matches "a/x".
                // Keys are collected first and removed afterwards, so the map isn't changed while
                // its key set is being iterated.
                if (StringAffixes.startsWith(key, prefix + "/", false)) {
                    matching.add(key);
                }
            }
            // When nothing matches, the version is not bumped and no flush is posted.
            if (matching.isEmpty()) {
                return;
            }
            int size = matching.size();
            int i = 0;
            while (i < size) {
                String key = matching.get(i);
                i++;
                cache.entries.remove(key);
            }
            cache.version++;
        }
        scheduleFlush(getStore());
    }

    public final void clear() {
        // Uses the same monitor as getStore, so this reset cannot interleave with a load in
        // progress.
        synchronized (this) {
            store = null;
            stale = false;
            version = 0;
        }
        // getStore runs right after the stored entry is cleared, so a new cache is built and
        // flushed at once.
        AppCache.playlistEntry.clear();
        getStore();
    }

    public final void resetState() {
        synchronized (this) {
            // Drops only the in-memory cache; the next getStore reloads from storage, and version
            // keeps its value until then.
            store = null;
            stale = false;
        }
    }

    public final CatalogEntry findEntry(String name) {
        // Produces the trimmed, lower-cased group form that storeEntry saves.
        String trimmed = StringsKt.trim(name).toString().toLowerCase(Locale.ROOT);
        PlaylistCache cache = getStore();
        if (WatchedMarks.app.getEntryCache().fresh) {
            CatalogEntry best;
            synchronized (cache) {
                best = null;
                // Latest entry of the group: by sync time, then season, then episode.
                for (CatalogEntry candidate : cache.entries.values()) {
                    if (ObjectUtils.equal(candidate.group, trimmed)) {
                        if (best != null) {
                            int epoch = candidate.syncTime;
                            int bestEpoch = best.syncTime;
                            if (epoch != bestEpoch) {
                                if (epoch <= bestEpoch) {
                                    continue;
                                }
                            } else {
                                int season = candidate.season;
                                int bestSeason = best.season;
                                // On equal sync time, the higher season wins, then the higher
                                // episode; a full tie keeps the earlier candidate.
                                if (season != bestSeason ? season <= bestSeason : candidate.episode <= best.episode) {
                                    continue;
                                }
                            }
                        }
                        best = candidate;
                    }
                }
            }
            if (best != null) {
                return best;
            }
        }
        // Reached when the entry cache isn't fresh or when no entry has this group.
        return WatchedMarks.app.loadEntry(trimmed, cache.findByGroup(trimmed));
    }

    /**
     * Only the call that makes the list non-empty posts a task; later calls just append while the
     * earlier ones wait.
     */
    public static void enqueueCallback(Function0<Unit> callback) {
        ArrayList<Function0<Unit>> callbacks = pendingCallbacks;
        synchronized (callbacks) {
            callbacks.add(callback);
            // A run is already scheduled for earlier callbacks.
            if (callbacks.size() > 1) {
                return;
            }
        }
        // Posted after the lock is released, so the monitor isn't held during Clock.post.
        Clock.post(new ConfigSupplier(27));
    }
}
