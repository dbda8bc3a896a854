/*
 * Caches watch-progress entries by key. addEntries fills the cache from watch records, and it is
 * capped at maxSize by evicting the oldest entries, with finished ones going first. Public reads
 * and writes lock on the instance. version rises after each batch that adds anything, so readers
 * can notice changes without locking. interned keeps one shared string per lowercased tag and is
 * pruned after eviction. toByteArray serialises the cache through a MessagePacker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PlaylistCache {

    /**
     * Maps each lowercased tag to itself, so equal tags share one string instance.
     */
    public final HashMap<String, String> interned;

    public final HashMap<String, CatalogEntry> entries;

    public final int maxSize;

    public final int maxAge;

    /**
     * Only written inside the lock; volatile makes each increment visible to readers that do not
     * lock.
     */
    public volatile int version;

    public PlaylistCache(int maxSize, int maxAge) {
        this.maxSize = maxSize;
        this.maxAge = maxAge;
        this.entries = new HashMap<>();
        this.interned = new HashMap<>();
    }

    public final synchronized ArrayList snapshot() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new ArrayList(this.entries.values());
    }

    public final synchronized ArrayList findByGroup(String group) {
        Iterable values;
        values = this.entries.values();
        ArrayList arrayList = new ArrayList();
        for (Object obj : values) {
            if (ObjectUtils.areEqual(((CatalogEntry) obj).group, group)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Not synchronized itself; addEntries calls it while already holding the lock.
     */
    public final void evictOldest() {
        int limit = this.maxSize;
        // Trims to 90% of maxSize so that eviction is not needed on every insert. With maxSize 600
        // the target is 540, and 605 entries lose the 65 oldest.
        int target = limit - (limit / 10);
        HashMap<String, CatalogEntry> map = this.entries;
        List sorted = CollectionUtils.sortedWith(map.values(), new AgeComparator());
        int excess = map.size() - target;
        for (int index = 0; index < excess; index++) {
            map.remove(((CatalogEntry) sorted.get(index)).key);
        }
        Iterable values = this.entries.values();
        HashSet hashSet = new HashSet();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            String group = ((CatalogEntry) it.next()).group;
            if (group != null) {
                hashSet.add(group);
            }
        }
        // Drops interned tags that no remaining entry uses as its group.
        this.interned.keySet().retainAll(hashSet);
    }

    public final synchronized CatalogEntry get(String key) {
        return (CatalogEntry) this.entries.get(key);
    }

    public final synchronized boolean hasStaleEntries() {
        Collection<CatalogEntry> values;
        values = this.entries.values();
        if (!values.isEmpty()) {
            Iterator<CatalogEntry> it = values.iterator();
            while (it.hasNext()) {
                CatalogEntry catalogEntry = it.next();
                // Returns true as soon as one entry has updatedAt at or below maxAge and a key
                // ending in ']'; an empty cache yields false.
                if (catalogEntry.updatedAt <= this.maxAge && StringAffixes.endsWith(catalogEntry.key, "]", false)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final synchronized byte[] toByteArray() {
        try {
            CallbackDispatcher4 callbackDispatcher4 = new CallbackDispatcher4(25, this);
            BufferWriter2 buffer = Buffers.create();
            byte[] bytes;
            try {
                // On failure the buffer is closed with the throwable attached before it
                // propagates; on success it is closed below.
                callbackDispatcher4.invoke(new MessagePacker(buffer));
                bytes = buffer.readByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(buffer, th);
                }
            }
            buffer.close();
            return bytes;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave unchanged without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    public final int addEntries(int since, List<WatchRecord.Entry> list, boolean requireProgress) {
        synchronized (this) {
            int added = 0;
            for (WatchRecord.Entry candidate : list) {
                // Only records of type 3 count, and only when their time, cut to whole seconds, is
                // later than since.
                if (candidate.type == 3) {
                    int updatedAt = (int) (candidate.time / 1000L);
                    if (updatedAt > since) {
                        boolean noInfo = candidate.program.isEmptyInfo();
                        // Records with no positive position are skipped when they lack program
                        // info or when requireProgress is set.
                        if (candidate.position <= 0 && (noInfo || requireProgress)) {
                            continue;
                        }
                        boolean prefixed = StringAffixes.startsWith(candidate.key, "", false);
                        String key = candidate.key;
                        // A prefixed key loses its first two characters.
                        if (prefixed) {
                            key = key.substring(2);
                        }
                        // Empty keys and keys already cached are skipped, so an existing entry is
                        // never overwritten and the first duplicate in the list wins.
                        if (key.length() != 0 && !this.entries.containsKey(key)) {
                            int duration = (int) (candidate.program.getDurationMillis() / 1000L);
                            HashMap<String, CatalogEntry> map = this.entries;
                            // The stored position is clamped at 0, while finished uses the raw
                            // value.
                            int position = Math.max(0, candidate.position);
                            // For a 3600-second program, 3240 or more watched seconds count as
                            // finished.
                            int watchedSeconds = candidate.position;
                            // counts as finished once 90% of the duration was watched
                            boolean finished = watchedSeconds > 0 && duration > 0 && watchedSeconds >= duration * 0.9f;
                            String tag = null;
                            if (!noInfo) {
                                // The tag is the program prefix, trimmed and lowercased with
                                // Locale.ROOT, then shared through interned.
                                String lowerCase = StringUtils.trim(candidate.program.prefix).toString().toLowerCase(Locale.ROOT);
                                HashMap<String, String> map2 = this.interned;
                                String existing = map2.get(lowerCase);
                                if (existing == null) {
                                    map2.put(lowerCase, lowerCase);
                                    tag = lowerCase;
                                } else {
                                    tag = existing;
                                }
                            }
                            int season = 0;
                            if (!noInfo) {
                                season = candidate.program.season;
                            }
                            // Without program info the tag stays null, and season and episode are
                            // 0.
                            map.put(key, new CatalogEntry(key, position, duration, 0, finished, updatedAt, tag, season, !noInfo ? candidate.program.episode : 0, updatedAt, false));
                            added++;
                        }
                    }
                }
            }
            // A batch that adds nothing skips both the size check and the version bump.
            if (added == 0) {
                return 0;
            }
            if (this.entries.size() > this.maxSize) {
                evictOldest();
            }
            this.version++;
            return added;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The cache an account's removal invalidates (DispatchTask 27, which nothing in this copy builds). */
    public static final PlaylistCache shared = new PlaylistCache(600, 0);

    /** Invalidates what the cache holds for an account (DispatchTask 27); lost in this copy. */
    public final void invalidate(String accountPrefix) {
        throw new IllegalStateException("PlaylistCache.invalidate is lost in this copy");
    }
}
