/*
 * Keeps cached byte payloads and strings in layers: a pending-writes map, a 4 MiB in-memory LRU,
 * an optional disk store, and a preference store reached through prefs. Reads try pending writes,
 * then memory, then disk or preferences, and promote hits under 419430 bytes into memory. Writes
 * made on the main looper are queued in pendingWrites and posted for later. Writes from other
 * threads go to disk, under a striped lock while queued writes exist. Keys can be scoped by a
 * profile name that is loaded lazily from preferences; changing the profile empties the memory and
 * string caches.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.util.LruCache;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class CacheManager2 {
    public static final CacheManager2 INSTANCE = new CacheManager2();
    public static Context appContext;
    /**
     * May be null, and every disk path checks for that and falls back to returning null or doing
     * nothing.
     */
    public static volatile DiskCacheStore diskCache;
    public static final LruCache<String, byte[]> memoryCache;
    public static final MapCache<String, String> stringCache;
    /**
     * A CachedValue whose data is null stands for a queued removal, so readers treat it as
     * "absent" without looking further down the layers.
     */
    public static final MapCache<String, CachedValue> pendingWrites;
    public static volatile String profile;
    /**
     * Volatile so that the double-checked load in getProfile publishes profile before other
     * threads see this flag set.
     */
    public static volatile boolean profileLoaded;
    public static final Logger5 prefs;
    /**
     * Sixteen monitors striped by key hash, so off-main-thread writes for different keys rarely
     * contend.
     */
    public static final Object[] locks;

    /**
     * One queued write: null data means delete, and expiry is the ttl handed on to the disk store.
     */
    static final class CachedValue {
        final byte[] data;
        final Long expiry;

        CachedValue(byte[] data, Long expiry) {
            this.data = data;
            this.expiry = expiry;
        }
    }

    /**
     * The codec of the settings store's large byte values (ArrayFactory 7). How the copy encoded
     * them is lost; this one passes the bytes through unchanged, both ways.
     */
    public static final class Serializer implements Function1<byte[], byte[]> {
        @Override
        public byte[] invoke(byte[] bytes) {
            return bytes;
        }
    }

    static {
        // sizeOf counts array length, so the 4194304 limit is a budget of 4 MiB of payload bytes,
        // not an entry count.
        LruCache<String, byte[]> lruCache = new LruCache<>(4194304) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                return value.length;
            }
        };
        memoryCache = lruCache;
        stringCache = new MapCache<>(3);
        prefs = new Logger5(new ArrayFactory(7));
        pendingWrites = new MapCache<>(3);
        Object[] arr = new Object[16];
        for (int i = 0; i < 16; i++) {
            arr[i] = new Object();
        }
        locks = arr;
    }

    /**
     * Returns the installed store or null; callers must handle the null case, since nothing here
     * installs one.
     */
    public static DiskCacheStore getDiskCache() {
        DiskCacheStore cache = diskCache;
        if (cache == null) {
            Logger5 logger = Clock.logger;
            new Throwable();
        }
        return cache;
    }

    public static String getString2(String key) {
        PreferenceStore store = (PreferenceStore) prefs.getValue();
        return store.getString("*/" + key, null);
    }

    public static String getString(String key) {
        return getString2(key);
    }

    public static void putString2(String key, String value) {
        Logger5 holder = prefs;
        // A null value deletes the prefixed entry rather than storing null.
        if (value != null) {
            PreferenceStore store = (PreferenceStore) holder.getValue();
            store.putString("*/" + key, value);
        } else {
            PreferenceStore store = (PreferenceStore) holder.getValue();
            store.remove("*/" + key);
        }
    }

    /**
     * A queued write answers first, even a queued delete, which returns null without consulting
     * memory or disk. Disk hits under 419430 bytes, about a tenth of the LRU budget, are copied
     * into memory for later reads.
     */
    public static byte[] getBytes(String key) {
        CachedValue pending = pendingWrites.get(key);
        if (pending != null) return pending.data;

        byte[] mem = memoryCache.get(key);
        if (mem != null) return mem;

        DiskCacheStore cache = getDiskCache();
        if (cache != null) {
            byte[] data = cache.readValue(1, DiskCacheStore.truncateKey(key));
            if (data != null) {
                if (data.length < 419430) {
                    memoryCache.put(key, data);
                }
                return data;
            }
        }
        return null;
    }

    /**
     * Same lookup order as getBytes, but a disk hit is returned without being put into memory.
     */
    public static byte[] peekBytes(String key) {
        CachedValue pending = pendingWrites.get(key);
        if (pending != null) return pending.data;

        byte[] mem = memoryCache.get(key);
        if (mem != null) return mem;

        DiskCacheStore cache = getDiskCache();
        if (cache != null) {
            return cache.readValue(1, DiskCacheStore.truncateKey(key));
        }
        return null;
    }

    /**
     * Memory is refreshed before the write is queued or stored, so a later getBytes on this thread
     * sees the new value.
     */
    public static void put(String key, byte[] value, Long ttl) {
        updateMemory(key, value);
        putBytesInternal(key, value, ttl);
    }

    public static void remove2(String key) {
        memoryCache.remove(key);
        putBytesInternal(key, null, null);
    }

    /**
     * Only refreshes keys already held in memory, so writes never add new entries. A null or
     * oversized value evicts instead; a 500000-byte value removes the key.
     */
    public static void updateMemory(String key, byte[] value) {
        boolean known = memoryCache.get(key) != null;
        if (!known) return;
        if (value != null && value.length < 419430) {
            memoryCache.put(key, value);
        } else {
            memoryCache.remove(key);
        }
    }

    public static void putBytesInternal(String key, byte[] value, Long ttl) {
        // On the main looper the write is only queued and a DispatchingAction2 for the key is
        // posted; nothing touches disk here.
        if (Equality.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            pendingWrites.put(key, new CachedValue(value, ttl));
            Logger5 logger = Clock.logger;
            Clock.post(new DispatchingAction2(6, key));
            return;
        }

        // While writes are queued, the key's stripe is locked, the queued entry is replaced with
        // null, and disk and memory are updated together. For a hashCode of -5, masking gives
        // 2147483643, and 2147483643 % 16 is 11.
        if (pendingWrites.size != 0) {
            int idx = (key.hashCode() & Integer.MAX_VALUE) % locks.length;
            synchronized (locks[idx]) {
                pendingWrites.put(key, null);
                DiskCacheStore cache = getDiskCache();
                if (cache != null) {
                    cache.put(key, value, ttl);
                }
                updateMemory(key, value);
                Unit unit = Unit.INSTANCE;
            }
        } else {
            // With no queued writes, the disk write runs without a stripe lock. Memory is left as
            // the caller set it, since put and putResource call updateMemory first.
            DiskCacheStore cache = getDiskCache();
            if (cache != null) {
                cache.put(key, value, ttl);
            }
            return;
        }
    }

    /**
     * Passes index entries through CodeEntryHandler, built with the current second, the pending
     * removals and the callback. It then calls filter with each surviving key and stops at the
     * first false answer.
     */
    public static void forEachKey(Function1 callback, Function22 filter) {
        DiskCacheStore cache = getDiskCache();
        if (cache == null) return;

        int nowSec = (int) (System.currentTimeMillis() / 1000L);
        DiskCacheStore.PendingRemoval[] removals = cache.pendingRemovals.get();
        Iterable<Map.Entry<String, IndexEntry>> entries = cache.index.entrySet();
        FilteredIterable expired = SequenceOps.filter(new SwitchIterable(0, entries), new CodeEntryHandler(nowSec, removals, cache, callback));
        FilteredIterator it = new FilteredIterator(expired);
        while (it.hasNext()) {
            if (!((Boolean) filter.invoke(((Map.Entry<String, ?>) it.next()).getKey(), kotlin.Unit.INSTANCE)).booleanValue()) {
                return;
            }
        }
    }

    /**
     * Works in three phases. First it collects expired keys while running at background priority.
     * Then it removes them under per-key stripe locks at default priority. Last, if the store is
     * writable and needsCompaction says so, it rewrites the index while holding every stripe lock.
     */
    public static void evictExpired() {
        boolean verified;
        DiskCacheStore cache = getDiskCache();
        if (cache == null) return;

        StripedLocks timeline = cache.stripedLocks;
        long nowMs = System.currentTimeMillis();
        ConcurrentHashMap index = cache.index;
        int tid;
        int nowSec = (int) (System.currentTimeMillis() / 1000L);
        tid = Process.myTid();
        int origPrio = Process.getThreadPriority(tid);
        // In android.os.Process a larger number is a lower priority, so only threads running above
        // 10 are lowered, and the finally block restores them.
        boolean lowered = origPrio < 10;
        if (lowered) {
            Process.setThreadPriority(10);
        }
        List<String> expiredKeys;
        try {
            Iterable entries = index.entrySet();
            expiredKeys = new ArrayList();
            for (Object obj : entries) {
                Map.Entry entry = (Map.Entry) obj;
                String key = (String) entry.getKey();
                IndexEntry entry2 = (IndexEntry) entry.getValue();
                // ttl is compared with whole seconds since the epoch; a ttl of 0 never expires,
                // and an entry expires once nowSec passes it, e.g. ttl 100 at nowSec 101.
                boolean isExpired = entry2.ttl != 0 && nowSec > entry2.ttl;
                if (isExpired) {
                    expiredKeys.add(key);
                }
            }
        } finally {
            if (lowered) {
                Process.setThreadPriority(origPrio);
            }
        }

        if (!expiredKeys.isEmpty()) {
            tid = Process.myTid();
            origPrio = Process.getThreadPriority(tid);
            // A priority above 0 is lower than default, so such a thread is raised to 0 for the
            // removal pass and restored afterwards.
            boolean isHigh = origPrio > 0;
            if (isHigh) {
                Process.setThreadPriority(0);
            }
            try {
                for (String expiredKey : expiredKeys) {
                    // The same stripe number selects both the lock and the shard's slot in
                    // shardLiveBytes, so the size is subtracted under the lock that guards that
                    // shard.
                    int idx = ((expiredKey.hashCode() & Integer.MAX_VALUE) % 512);
                    ReentrantLock lock = timeline.getLockFor(idx);
                    lock.lock();
                    try {
                        IndexEntry entryObj = (IndexEntry) index.get(expiredKey);
                        // Re-checked under the lock because the entry may have been rewritten with
                        // a new ttl between the unlocked scan and now.
                        if (entryObj != null && entryObj.ttl != 0 && nowSec > entryObj.ttl) {
                            cache.appendRemoval(expiredKey);
                            index.remove(expiredKey);
                            int[] arr = cache.shardLiveBytes;
                            arr[idx] -= entryObj.size;
                            cache.releaseEntrySpace(idx, entryObj);
                        }
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        lock.unlock();
                    }
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                if (isHigh) {
                    Process.setThreadPriority(origPrio);
                }
            }
            Logger5 logger = Clock.logger;
        }

        if (!cache.readOnly) {
            File dataFile = new File(cache.directory, "");
            tid = Process.myTid();
            origPrio = Process.getThreadPriority(tid);
            boolean boosted = origPrio < 10;
            if (boosted) {
                Process.setThreadPriority(10);
            }
            try {
                // The compaction check runs at background priority; a missing data file counts as
                // no compaction needed.
                verified = dataFile.exists() && cache.needsCompaction(dataFile);
            } finally {
                if (boosted) {
                    Process.setThreadPriority(origPrio);
                }
            }

            if (verified) {
                tid = Process.myTid();
                origPrio = Process.getThreadPriority(tid);
                boosted = origPrio > 0;
                if (boosted) {
                    Process.setThreadPriority(0);
                }
                try {
                    ReentrantLock[] b = (ReentrantLock[]) timeline.target;
                    int held = 0;
                    try {
                        // Locks are taken in array order, and held counts them, so if acquisition
                        // fails part way only the locks actually taken are released.
                        for (ReentrantLock lock : b) {
                            lock.lock();
                            held++;
                        }
                        cache.rewriteIndex(true);
                    } finally {
                        // release every lock taken, last one first
                        for (int released = held - 1; released >= 0; released--) {
                            b[released].unlock();
                        }
                    }
                } finally {
                    if (boosted) {
                        Process.setThreadPriority(origPrio);
                    }
                }
            }
        }
        Logger5 logger = Clock.logger;
    }

    /**
     * Double-checked load: a stored null is cached too, because profileLoaded is set regardless,
     * so a missing preference is read only once.
     */
    public final String getProfile() {
        if (!profileLoaded) {
            synchronized (this) {
                if (!profileLoaded) {
                    PreferenceStore store = (PreferenceStore) prefs.getValue();
                    profile = store.getString("db/profile", null);
                    profileLoaded = true;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return profile;
    }

    /**
     * The preference is written or removed only when the value changes, but the field is always
     * assigned. Both caches are emptied on every call, even when nothing changed.
     */
    public final void setProfile(String value) {
        synchronized (this) {
            String current = INSTANCE.getProfile();
            if (!Equality.areEqual(value, current)) {
                if (value != null) {
                    PreferenceStore store = (PreferenceStore) prefs.getValue();
                    store.putString("db/profile", value);
                } else {
                    PreferenceStore store = (PreferenceStore) prefs.getValue();
                    store.remove("db/profile");
                }
            }
            profile = value;
            Unit unit = Unit.INSTANCE;
        }
        memoryCache.evictAll();
        stringCache.clear();
    }

    /**
     * A stringCache miss falls through to preferences, and that result is not put back into
     * stringCache.
     */
    public final String getStringValue(CacheKeyInfo keyInfo, String override) {
        String resolved = resolveKeyFor(keyInfo, override);
        String cached = stringCache.get(resolved);
        if (cached != null) return cached;

        PreferenceStore store = (PreferenceStore) prefs.getValue();
        String value = store.getString("" + resolved, null);
        return value;
    }

    public final void putStringValue(CacheKeyInfo keyInfo, String value, String override) {
        String resolved = resolveKeyFor(keyInfo, override);
        // The string cache takes the value even when it is null, before the preference entry is
        // removed.
        stringCache.put(resolved, value);
        Logger5 holder = prefs;
        if (value != null) {
            PreferenceStore store = (PreferenceStore) holder.getValue();
            store.putString("" + resolved, value);
        } else {
            PreferenceStore store = (PreferenceStore) holder.getValue();
            store.remove("" + resolved);
        }
    }

    /**
     * For disk-backed caches a queued write wins first, and a queued delete yields null. Misses
     * then try memory and either preferences or disk, and content under 419430 bytes is put into
     * memory before being turned into a CacheRecord.
     */
    public final CacheRecord readResource(AppCache qyVar, String key) {
        String resolved = resolveKey(qyVar, key);
        if (!qyVar.inPreferences) {
            CachedValue pending = pendingWrites.get(resolved);
            if (pending != null) {
                byte[] data = pending.data;
                if (data != null) {
                    return CacheRecord.fromBytes(data);
                }
                return null;
            }
        }

        byte[] content = memoryCache.get(resolved);
        if (content == null) {
            if (qyVar.inPreferences) {
                PreferenceStore store = (PreferenceStore) prefs.getValue();
                synchronized (store) {
                    StoredValue existing = store.entries.get(resolved);
                    // Only entries of type 7 are byte payloads here; any other type reads as
                    // absent.
                    if (existing != null && existing.getType() == 7) {
                        FixedTypeFrame enc = (FixedTypeFrame) existing;
                        // Encoded values are decoded with the store's codec and stored back
                        // decoded, so later reads skip the codec. An empty or failed decode
                        // deletes the entry.
                        if (enc.encoded) {
                            byte[] decoded = ValueDecoder.decode(store, enc, store.codec);
                            if (decoded == null || decoded.length == 0) {
                                store.remove(resolved);
                                decoded = null;
                            } else {
                                enc.value = decoded;
                                enc.encoded = false;
                            }
                            content = decoded;
                        } else {
                            content = (byte[]) enc.value;
                        }
                    } else {
                        content = null;
                    }
                }
            } else {
                DiskCacheStore cache = getDiskCache();
                if (cache != null) {
                    content = cache.readValue(1, DiskCacheStore.truncateKey(resolved));
                } else {
                    content = null;
                }
            }
            if (content == null) {
                return null;
            }
        }

        if (content.length < 419430) {
            memoryCache.put(resolved, content);
        }
        return CacheRecord.fromBytes(content);
    }

    public final void putResource(AppCache cache, CacheRecord xy, String key) {
        byte[] payload = xy.toBytes();
        // A record that serializes to null writes nothing and leaves every layer untouched.
        if (payload == null) return;

        String resolved = resolveKey(cache, key);
        updateMemory(resolved, payload);
        // Preference-backed caches write straight to the store; the rest go through the
        // main-thread queueing in putBytesInternal.
        if (cache.inPreferences) {
            PreferenceStore store = (PreferenceStore) prefs.getValue();
            store.putBytes(resolved, payload);
        } else {
            putBytesInternal(resolved, payload, null);
        }
    }

    public final void removeResource(AppCache cache, String key) {
        String resolved = resolveKey(cache, key);
        memoryCache.remove(resolved);
        if (cache.inPreferences) {
            PreferenceStore store = (PreferenceStore) prefs.getValue();
            store.remove(resolved);
        } else {
            putBytesInternal(resolved, null, null);
        }
    }

    public final String resolveKey(AppCache cache, String override) {
        String base = cache.key;
        if (cache.profileScoped && !Equality.areEqual(override, "<none>")) {
            String scope = override != null ? override : getProfile();
            if (scope != null) {
                return TextJoin.concat("", scope, "/", base);
            }
        }
        return base;
    }

    /**
     * Same scoping rules as resolveKey, applied to a CacheKeyInfo.
     */
    public final String resolveKeyFor(CacheKeyInfo info, String override) {
        String base = info.key;
        if (info.profileScoped && !Equality.areEqual(override, "<none>")) {
            String scope = override != null ? override : getProfile();
            if (scope != null) {
                return TextJoin.concat("", scope, "/", base);
            }
        }
        return base;
    }

    /**
     * Hands every stored key that the filter accepts to the action: the keys of the disk cache
     * and the writes still pending for it.
     */
    public static void scan(Function1<String, Boolean> filter, Function1<String, ?> action) {
        // The linked set drops keys that are both on disk and queued, and keeps disk keys ahead of
        // queued ones.
        java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<>();
        DiskCacheStore cache = getDiskCache();
        if (cache != null) {
            keys.addAll(cache.index.keySet());
        }
        // Keys with a queued removal are queued entries too, so they are offered to the filter as
        // well.
        for (Entry entry : pendingWrites.entries()) {
            keys.add((String) entry.key);
        }
        for (String key : keys) {
            if (Boolean.TRUE.equals(filter.invoke(key))) {
                action.invoke(key);
            }
        }
    }
}
