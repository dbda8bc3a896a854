/*
 * Loads the item list for one catalog source, reusing a cached snapshot when it is recent enough
 * and importing afresh otherwise. loadItems takes a lock per cache key and calls loadCachedItems.
 * That method decodes the cached head, index and data blocks, decides whether the snapshot is
 * still valid, honours a backoff after failed imports, and otherwise calls importData. importData
 * spools the items from loadDirect or fetchItems into a CatalogGroupStore and records analytics.
 * The fields current and previous expose the head that was used and, when an import replaced the
 * cached head with a new version, the replaced one.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class VodImporter {
    public abstract String getName();

    public abstract int getFormatId();

    public String getKind() {
        return StringUtils.concatWithInt(getFormatId(), "type");
    }

    /**
     * Passed to CatalogGroupStore on each import.
     */
    public int getSchemaVersion() {
        return 0;
    }

    public abstract String getCacheKey();

    public boolean isCacheable() {
        return true;
    }

    /**
     * Head whose items the last load returned; it is not updated when an import yields nothing.
     */
    public CatalogHead current = null;
    public CatalogHead previous = null;

    /**
     * The per-key lock keeps two loads of the same source from reading or importing at once.
     */
    public ArrayList<ChapterNode> loadItems(LoadContext ctx, boolean failsafe) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        long now = System.currentTimeMillis();
        synchronized (LockRegistry.getLock(getCacheKey())) {
            return loadCachedItems(ctx, failsafe, now);
        }
    }

    /**
     * Returns cached items, imported items or an empty list. It throws only when an import fails
     * and no cached head exists.
     */
    public final ArrayList<ChapterNode> loadCachedItems(LoadContext ctx, boolean failsafe, long now) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        String key = getCacheKey();
        SnapshotCache.BlobHeader header = SnapshotCache.readHead(key);
        CatalogHead entry = null;
        if (header != null) {
            byte[] data = CacheManager2.getBytes(SnapshotCache.blockKey(header.manifestHash, key));
            if (data != null) {
                try {
                    byte[] indexData = CacheManager2.getBytes(SnapshotCache.blockKey(header.extraHash, key));
                    if (indexData != null) {
                        PlayerMenuFunction indexReader = new PlayerMenuFunction(18);
                        RuntimeConfig decoder = RuntimeConfig.config;
                        ByteReader indexInput = decoder.openReader(indexData);
                        Object index;
                        try {
                            // If decoding throws, the reader is closed with the throwable attached
                            // and the throwable is rethrown; on success it is closed right after.
                            index = indexReader.invoke(new ItemUnpacker(indexInput));
                        } catch (Throwable t) {
                            Closeables.closeFinally(indexInput, t);
                            throw t;
                        }
                        indexInput.close();
                        Catalog snapshotIndex = (Catalog) index;
                        if (snapshotIndex != null) {
                            long dataId = header.manifestHash;
                            long updated = header.stamp;
                            MapCache pool = new MapCache<>(3);
                            ArrayList items = new ArrayList<>();
                            ArrayList groups = new ArrayList<>();
                            HashMap lookup = new HashMap<>();
                            CatalogReader entryReader = new CatalogReader(key, dataId, groups, pool, items, lookup, lookup, snapshotIndex, key, dataId, items, groups, updated);
                            ByteReader dataInput = decoder.openReader(data);
                            Object loaded;
                            try {
                                loaded = entryReader.invoke(new ItemUnpacker(dataInput));
                            } catch (Throwable t) {
                                Closeables.closeFinally(dataInput, t);
                                throw t;
                            }
                            dataInput.close();
                            entry = (CatalogHead) loaded;
                            if (entry != null) {
                                // Registers the decoded snapshot under the entry key so that other
                                // code can find it in SnapshotCache.entries.
                                SnapshotCache.entries.put(entry.key, new CatalogTreeSnapshot(entry.key, entry.key, dataId, new ArrayList(entry.groups), snapshotIndex, updated));
                            }
                        }
                    }
                } catch (Exception e) {
                    // an unreadable snapshot counts as missing
                    entry = null;
                }
            }
        }

        // When true, the cached head is used as is and no import runs.
        boolean needs;
        if (entry != null) {
            long updated = entry.time;
            // The head is fresh if its stamp is at or after now. Otherwise, on a non-failsafe load
            // with caching enabled, it is fresh while its stamp plus the configured TTL has not
            // passed the offset clock.
            needs = isCacheable() && (updated >= now || (!failsafe && Settings2.cacheEnabled.getValue(true) && updated + StringUtils2.toMillis((int) Settings2.cacheTtl.getValue(true)) >= (System.currentTimeMillis() + Clock.offset)));
        } else {
            needs = false;
        }

        // A failed import recorded by writeVersion blocks retries for a backoff period. Failsafe loads
        // skip this check.
        if (!needs && !failsafe) {
            SnapshotCache.VersionHeader vh = SnapshotCache.readVersion(getCacheKey());
            if (vh != null) {
                long ts = vh.updatedAt;
                int attempt = vh.count;
                boolean hasCache = entry != null;
                long cap = StringUtils2.toMillis((int) Settings2.cacheTtl.getValue(true));
                long base = hasCache ? StringUtils2.toMillis(1) : StringUtils2.toMillisBoxed(15);
                // The attempt count is clamped so the shift stays between 0 and 10.
                long shift = Ranges.coerceInInt(attempt - 1, 0, 10);
                long delta = (base << shift);
                long floor = Math.max(cap, base);
                // Exponential backoff capped at the TTL. For example, with a cached head and count
                // 3, the shift is 2, so delta is four times toMillis(1), cut down to max(TTL,
                // base) if that is smaller.
                long backoff = Math.min(delta, floor);
                long next = ts + backoff;
                if (next >= (System.currentTimeMillis() + Clock.offset)) {
                    // Rounds the remaining wait up. For example, 90000 ms left gives 1 + 1 = 2
                    // minutes.
                    long minutes = ((next - System.currentTimeMillis()) / 60000) + 1;
                    ctx.messages.add(getName() + ": the last load failed, the next in " + minutes + " min");
                    current = entry;
                    previous = null;
                    return entry != null ? new ArrayList<>(entry.items()) : new ArrayList<>();
                }
            }
        }

        CatalogHead fresh = null;
        if (!needs) {
            try {
                // Tolerance of partial imports is granted only when nothing is cached to fall back
                // on.
                CatalogHead m = importData(ctx, entry == null);
                fresh = m;
                if (fresh == null) return new ArrayList<>();
            } catch (Exception t) {
                // Records the failure so the backoff applies to the next load, then falls back to
                // the cached head when one exists.
                SnapshotCache.writeVersion(getCacheKey());
                if (entry != null) {
                    fresh = entry;
                } else {
                    throw t;
                }
            }
        } else {
            fresh = entry;
        }

        current = fresh;
        // previous is set only when an import produced a head whose version differs from the
        // cached one.
        previous = (entry != null && entry != fresh && entry.version != fresh.version) ? entry : null;
        return new ArrayList<>(fresh.items());
    }

    public boolean loadDirect(VideoTrackSelector target, LoadContext ctx) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return false;
    }

    public abstract List<ChapterNode> fetchItems(LoadContext ctx) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException;

    /**
     * Returns the finished head, or null when the store ended empty. When tolerate is true, a
     * failure after some items were written returns the partial store finished with stamp 0.
     */
    public final CatalogHead importData(LoadContext ctx, boolean tolerate) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        long startNs = System.currentTimeMillis();
        String key = getCacheKey();
        int schemaVersion = getSchemaVersion();
        int formatId = getFormatId();
        synchronized (SnapshotCache.writing) {
            // The first import since SnapshotCache.writing was last empty deletes leftover import files. It
            // deletes cache files too, but only when no key is being spooled (SnapshotCache.inProgress).
            if (SnapshotCache.writing.isEmpty()) {
                // nothing counted yet: remove leftover files
                File importDir = SnapshotCache.baseDir;
                if (importDir != null) {
                    File[] files = importDir.listFiles(new SpillFileFilter());
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
                boolean noOpenEntries;
                synchronized (SnapshotCache.inProgress) {
                    noOpenEntries = SnapshotCache.inProgress.isEmpty();
                }
                if (noOpenEntries) {
                    File cacheDir = SnapshotCache.cacheDir;
                    if (cacheDir != null) {
                        File[] files = cacheDir.listFiles(new CacheFileFilter(1));
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                    }
                }
            }
            // Counts the imports started for each key; a non-empty map skips the cleanup above.
            Integer count = SnapshotCache.writing.get(key);
            SnapshotCache.writing.put(key, (count != null ? count.intValue() : 0) + 1);
        }
        CatalogGroupStore store = new CatalogGroupStore(key, schemaVersion, formatId);
        VideoTrackSelector buf = new VideoTrackSelector(store);
        try {
            boolean direct = loadDirect(buf, ctx);
            if (!direct) {
                List<ChapterNode> items = fetchItems(ctx);
                // Items from fetchItems are written through the selector into the store.
                CatalogTreeWriter.writeAll(buf, items, null);
            }
            boolean empty = store.itemCount == 0 && store.groups.isEmpty();
            if (empty) {
                store.release();
            } else {
                CatalogHead result = store.finish(System.currentTimeMillis());
                String cacheKey = getCacheKey();
                // A successful import deletes the failure record, which ends the backoff in
                // loadCachedItems.
                if (CacheManager2.getBytes(SnapshotCache.versionPath(cacheKey)) != null) {
                    CacheManager2.remove2(SnapshotCache.versionPath(cacheKey));
                }
                Map<String, String> merged = ListUtils.merge(store.meta, ListUtils.pairsToMap(
                        new Pair3("kind", getKind()),
                        new Pair3("secs", String.valueOf((System.currentTimeMillis() - startNs) / 1000)),
                        new Pair3("heap_mb", String.valueOf(Runtime.getRuntime().maxMemory() >> 20))
                ));
                Analytics.logEvent("vod_import", merged);
                return result;
            }
        } catch (Exception t) {
            boolean empty2 = store.itemCount == 0 && store.groups.isEmpty();
            // Failures with nothing written, or when partial results are not tolerated, release
            // the store and propagate.
            if (!tolerate || empty2) {
                store.release();
                throw t;
            }
            String msg = getName() + ": incomplete (" + t.getMessage() + ")";
            ctx.messages.add(msg);
            // Even a partial result records a failure, so the next non-failsafe load waits out the
            // backoff.
            SnapshotCache.writeVersion(getCacheKey());
            return store.finish(0);
        } finally {
            // Runs on every exit path, including exceptions and the empty-store return.
            ThreadPriority.restore();
            Clock.schedule(StringUtils2.toMillisBoxed(10), new PageTask(12, this));
        }
        return null;
    }
}
