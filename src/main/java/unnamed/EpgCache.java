/*
 * Keeps EPG programme lists per channel and day key in an in-memory LruCache in front of
 * EpgRecordStore, and also holds the metadata and refresh rule for downloaded guide files.
 * fetchRange turns a time range into keys with dayKeys and loads each key through loadDay, which
 * returns a memory entry younger than half an hour or reads the store and caches the result.
 * mergeRecords sorts and filters incoming programmes, groups them by day and, while holding that
 * day's lock from keyedLocks, combines them with the stored day before saving. readRecords decodes
 * per-day binary blocks from CacheManager2 into one reused ChannelOptions that is handed to a
 * callback. The volatile enabled flag gates memory reads, store loads and block decoding.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import studio.daldefen.ottnavigator.App;

public final class EpgCache {
    /** Folder of the downloaded guide files (EpgUriReader), each "key.data" with its "key.meta". */
    public static final Logger5<File> lazyDir = new Logger5<>(() -> {
        // The folder sits under the app cache directory, and mkdirs is called each time the
        // supplier runs. Its result is ignored, so a folder that already exists is fine.
        File dir = new File(App.appContext.getCacheDir(), "epg");
        dir.mkdirs();
        return dir;
    });
    /** Per-key locks of the downloaded files. */
    public static final StripedLocks locks = new StripedLocks(16);

    public static File directory() {
        return lazyDir.getValue();
    }

    /** What is known of a downloaded guide file: its HTTP validators, its length and when it was fetched. */
    public static final class Meta {
        public final String etag;
        public final String lastModified;
        public final long contentLength;
        public final long updatedAt;

        public Meta(String etag, String lastModified, long contentLength, long updatedAt) {
            this.etag = etag;
            this.lastModified = lastModified;
            this.contentLength = contentLength;
            this.updatedAt = updatedAt;
        }

        /** One field a line: etag, last-modified (empty when absent), length, fetch time. */
        public final String serialize() {
            // A null etag or last-modified is written as an empty line. parse reads an empty line
            // back as null, so an empty-string etag comes back as null.
            return (etag != null ? etag : "") + "\n" + (lastModified != null ? lastModified : "") + "\n"
                    + contentLength + "\n" + updatedAt;
        }

        /** Null when the text is not a serialized Meta. */
        public static Meta parse(String text) {
            // A limit of -1 keeps empty fields, so "\n\n5\n7" gives four entries with both
            // validators null. Lines after the fourth are ignored. trim lets "5\r" parse, and a
            // non-numeric length or time gives null instead of throwing.
            String[] lines = text.split("\n", -1);
            if (lines.length < 4) {
                return null;
            }
            try {
                return new Meta(lines[0].isEmpty() ? null : lines[0], lines[1].isEmpty() ? null : lines[1],
                        Long.parseLong(lines[2].trim()), Long.parseLong(lines[3].trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * A downloaded copy is fetched again when its length is not the one the server gave, or once
     * it is as old as the EPG update interval (at least an hour).
     */
    public static boolean needsRefresh(String uri, Meta meta, long length) {
        // A length that differs from the recorded one forces a refresh, whatever the age of the
        // copy.
        if (meta.contentLength != length) {
            return true;
        }
        // The configured interval is cast to int and clamped to at least 1 before
        // StringUtils2.hours converts it. For example, a setting of 0 or -3 becomes 1, and 6 stays
        // 6.
        long interval = StringUtils2.hours(Math.max(1, (int) Settings2.epgUpdateInterval.getLong(true)));
        // Age is measured from the offset-corrected now and refreshes once it reaches the interval
        // exactly. An updatedAt ahead of now gives a negative age and no refresh.
        return System.currentTimeMillis() + Clock.offset - meta.updatedAt >= interval;
    }

    /**
     * Holds at most 200 entries, because LruCache counts each entry as 1 unless sizeOf is
     * overridden. The key is "channelId/day" and the value pairs the load time with that day's
     * programmes.
     */
    public final LruCache<String, Pair3<Long, List<EpgProgram>>> cache;
    /**
     * Its value is a ThreadLocalHolder, so each thread formats with its own SimpleDateFormat.
     * dayKeys and readRecords both read it.
     */
    public final Logger5 dateFormatHolder;
    public final EpgRecordStore epgStore;
    /**
     * Serializes mergeRecords per "channelId/day" key, so two merges into the same day cannot
     * interleave their read, merge and save.
     */
    public final StripedLocks keyedLocks;
    /**
     * While false, getEntries returns null, loadDay returns an empty list without touching the
     * store, readRecords does nothing and mergeRecords treats the stored day as empty.
     */
    public volatile boolean enabled;

    public EpgCache(App app) {
        this.cache = new LruCache<>(200);
        this.dateFormatHolder = new Logger5(new LazyTask(9));
        this.epgStore = new EpgRecordStore();
        this.keyedLocks = new StripedLocks(16);
        this.enabled = true;
        Context context = app.getApplicationContext();
        // The listener is registered only when the application context implements
        // CacheInvalidator. Otherwise nothing is attached.
        CacheInvalidator cacheInvalidator = context instanceof CacheInvalidator ? (CacheInvalidator) context : null;
        if (cacheInvalidator != null) {
            cacheInvalidator.addListener(new TaskRunnable2(2, this));
        }
    }

    /**
     * CacheManager2.scan drives finder and collector, which share items, boolState and links.
     * After the scan, writer flushes whatever items are left, and a positive counter clears the
     * whole memory cache, so later loads read the store again.
     */
    public final void updateRecords(List<EpgProgram> rawItems, Function1 transform, Function0 configProvider, Long timeHint) {
        Set filtered = CollectionUtils.toSet((Iterable) rawItems);
        ArrayList items = new ArrayList<>(1000);
        StringField boolState = new StringField();
        Counter2 counter = new Counter2();
        HashMap links = new HashMap<>();
        DeferredAction10 writer = new DeferredAction10(counter, items, this, 8);
        DateCacheFunction finder = new DateCacheFunction(links, filtered, transform, timeHint, this);
        Collector collector = new Collector(items, boolState, configProvider, writer);
        CacheManager2.scan(new Step(6), new Runner(finder, collector));
        if (!items.isEmpty()) {
            // The collector may already have stored the config value during the scan.
            // configProvider is called here only when it has not, so it runs at most once on this
            // path.
            if (boolState.value == null) {
                boolState.value = configProvider.invoke();
            }
            // Only Boolean.TRUE skips the final write. A null or FALSE config both lead to
            // writer.invoke.
            boolean result = ObjectUtils.areEqual(boolState.value, Boolean.TRUE);
            if (!result) {
                writer.invoke();
            }
        }
        // When the counter shared with writer is above zero, every memory entry is dropped and not
        // just the affected days.
        if (counter.value > 0) {
            Logger5 logger = Clock.loggerHolder;
            this.cache.evictAll();
        }
    }

    public final ArrayList dayKeys(long start, long end) {
        // Samples every 4 hours (14400000 ms) from start up to end plus 4 hours. The last point
        // therefore lands after end by at most 4 hours, so end's own key is still sampled when it
        // falls between two steps.
        kotlin.ranges.LongProgression lp = kotlin.ranges.RangesKt.step(new kotlin.ranges.LongRange(start, end + 14400000L), 14400000L);
        ArrayList results = new ArrayList<>(CollectionUtils.sizeOf(lp, 10));
        Iterator iterator = lp.iterator();
        while (iterator.hasNext()) {
            long tmp = ((kotlin.collections.LongIterator) iterator).nextLong();
            // Each sample timestamp is formatted with the calling thread's own date format.
            SimpleDateFormat dateFormat = (SimpleDateFormat) ((ThreadLocalHolder) dateFormatHolder.getValue()).local.get();
            String dateKey = dateFormat.format(Long.valueOf(tmp));
            Pair3 result = new Pair3(tmp, dateKey);
            results.add(result);
        }
        HashSet set = new HashSet<>();
        ArrayList target = new ArrayList<>();
        int size = results.size();
        int i = 0;
        while (i < size) {
            Object tmp2 = results.get(i);
            i++;
            Pair3 pair = (Pair3) tmp2;
            // Keeps only the first sample for each distinct formatted key, in sampling order. If
            // the format yields one string per day, start 0 and end 24h give points 0, 4h, … 28h
            // and two pairs, (0, day0) and (24h, day1).
            if (set.add((String) pair.second)) {
                target.add(tmp2);
            }
        }
        return target;
    }

    public final List<EpgProgram> fetchRange(long start, long end, String channelId) {
        try {
            Logger5 logger = Clock.loggerHolder;
            // One "now" (wall clock plus Clock.offset) is used for every day, so all freshness
            // checks agree.
            long timestamp = System.currentTimeMillis() + Clock.offset;
            // Each pair holds a sample timestamp and its formatted key, and only the key is used
            // here.
            List keys = dayKeys(start, end);
            ArrayList results = new ArrayList<>(keys.size() * 20);
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                Object tmp = iterator.next();
                Pair3 pair = (Pair3) tmp;
                // Days are concatenated in key order. Each day is served by loadDay from memory or
                // from the store.
                List list = loadDay(this, channelId, (String) pair.second, timestamp);
                results.addAll((Collection) list);
            }
            return results;
        } catch (Exception e) {
            Logger5 logger = Clock.loggerHolder;
            Clock.logError(e, null);
            return Collections.emptyList();
        }
    }

    public final List getEntries(long now, String channelId, String day) {
        if (this.enabled) {
            String key = channelId + "/" + day;
            Pair3 pair = this.cache.get(key);
            if (pair != null) {
                // Cached days expire after half an hour
                if (((Number) pair.first).longValue() + 1800000L <= now) {
                    pair = null;
                }
                if (pair != null) {
                    return (List) pair.second;
                }
            }
        }
        return null;
    }

    public final void readRecords(String channelId, long from, long until, ChannelOptions parsed, Function1<? super ChannelOptions, Unit> callback) {
        if (this.enabled) {
            // Days are numbered by integer division by 86400000 ms, and both end days are
            // included. For example, from 90000000 to 200000000 gives days 1 and 2.
            long timeStamp = from / 86400000L;
            long end = until / 86400000L;
            Format dateFormat = (SimpleDateFormat) ((ThreadLocalHolder) dateFormatHolder.getValue()).local.get();
            for (; timeStamp <= end; timeStamp++) {
                // Each day's block is looked up under "epgb/" + channelId + "/" + the formatted
                // day start.
                String key = dateFormat.format(Long.valueOf(timeStamp * 86400000L));
                String result = "epgb/" + channelId + "/" + key;
                byte[] block = CacheManager2.getBytes(result);
                if (block != null) {
                    int size = block.length;
                    // Blocks shorter than 10 bytes or larger than 500000 bytes are treated as
                    // absent and skipped.
                    if (10 > size || size >= 500001) {
                        block = null;
                    }
                }
                if (block != null) {
                    try {
                        ByteReader decoder = RuntimeConfig.config.newReader(block);
                        Throwable failure = null;
                        try {
                            // Blocks without a leading flag carry no format version
                            byte version;
                            // When a leading boolean is present, it is skipped and the next byte
                            // is the format version. Version then decides which optional fields
                            // each item carries: right from 5, one extra field from 3, two from 6
                            // and one more from 7.
                            if (decoder.peekType() == ValueType.BOOLEAN) {
                                decoder.skipValue();
                                version = decoder.readByte();
                            } else {
                                version = -1;
                            }

                            int itemCount = decoder.readArrayHeader();
                            int i = 0;
                            while (i < itemCount) {
                                decoder.skip(1);
                                // The same parsed object is overwritten for every item and passed
                                // to callback. A callback that keeps values must copy them before
                                // the next item.
                                parsed.width = decoder.readInt();
                                parsed.height = decoder.readInt();
                                ValueType labelType = decoder.peekType();
                                String label;
                                if (labelType == ValueType.NIL) {
                                    decoder.readNull();
                                    label = null;
                                } else if (labelType == ValueType.BIN8 || labelType == ValueType.BIN16
                                        || labelType == ValueType.BIN32) {
                                    byte[] bytes = new byte[decoder.readBinaryHeader()];
                                    decoder.readPayload(bytes);
                                    // A binary label is decoded with TextCharsets.defaultCharset.
                                    // Nil becomes "" a few lines below.
                                    label = new String(bytes, TextCharsets.defaultCharset);
                                } else {
                                    label = decoder.readString();
                                }
                                if (label == null) {
                                    label = "";
                                }
                                parsed.label = label;
                                decoder.skip(1);
                                // enabled is true when either of the two values after the label's
                                // following field is non-nil. Version 6 blocks can also turn it on
                                // with two later fields.
                                boolean enabled = decoder.peekType() != ValueType.NIL;
                                decoder.skip(1);
                                if (decoder.peekType() != ValueType.NIL) {
                                    enabled = true;
                                }
                                decoder.skip(1);
                                parsed.depth = (int) decoder.readLong();
                                parsed.left = (int) decoder.readLong();
                                parsed.top = (int) decoder.readLong();
                                parsed.right = version >= 5 ? (int) decoder.readLong() : 0;
                                decoder.skip(1);
                                decoder.skip(1);
                                parsed.bottom = decoder.readByte();
                                String title;
                                if (decoder.peekType() == ValueType.NIL) {
                                    decoder.readNull();
                                    title = null;
                                } else {
                                    title = decoder.readString();
                                }
                                parsed.title = title;
                                decoder.skip(1);
                                List tags;
                                if (decoder.peekType() == ValueType.NIL) {
                                    decoder.readNull();
                                    tags = null;
                                } else {
                                    // A non-nil tag string is split on "|" into a list. Nil leaves
                                    // tags null.
                                    tags = StringUtils.split(decoder.readString(), new String[]{"|"}, 0, 6);
                                }
                                parsed.tags = tags;
                                // In blocks without a version, an item may end with an optional
                                // integer. It is skipped only when the next value is of integer
                                // kind.
                                if (version == -1 && decoder.hasNext()) {
                                    ValueType nextType = decoder.peekType();
                                    if (nextType == ValueType.NEVER_USED) {
                                        // This exception is caught by the outer catch below, which
                                        // abandons the rest of that day's block.
                                        throw new org.msgpack.core.MessageNeverUsedFormatException("Cannot convert NEVER_USED to ValueType");
                                    }
                                    if (nextType.kind == org.msgpack.value.ValueType.INTEGER) {
                                        decoder.skip(1);
                                    }
                                }
                                if (version >= 3) {
                                    decoder.skip(1);
                                }
                                if (version >= 6) {
                                    if (decoder.peekType() != ValueType.NIL) {
                                        enabled = true;
                                    }
                                    decoder.skip(1);
                                    if (decoder.peekType() != ValueType.NIL) {
                                        enabled = true;
                                    }
                                    decoder.skip(1);
                                }
                                if (version >= 7) {
                                    decoder.skip(1);
                                }
                                parsed.enabled = enabled;
                                callback.invoke(parsed);
                                i++;
                            }
                            Unit just = Unit.INSTANCE;
                        } catch (Throwable t) {
                            failure = t;
                            throw t;
                        } finally {
                            // Closes the decoder whether decoding finished or failed, and is given
                            // the failure, if any, that is being rethrown.
                            Closeables.closeFinally(decoder, failure);
                        }
                    } catch (Exception e) {
                        Logger5 logger = Clock.loggerHolder;
                    }
                }
            }
        }
    }

    public static void mergeRecords(EpgCache epgCache, String channelId, List<EpgProgram> entries, boolean fromLocal, int flags) {
        // When bit 8 of flags is set, new entries are merged with the stored day. Without it,
        // every day is written as "new" and replaces what was stored.
        int zapMode = (flags & 8) != 0 ? 0 : 1;
        if (!entries.isEmpty()) {
            List data = CollectionUtils.sortedWith((Iterable) entries, new SortComparator3(2));
            // Entries that overlap or go out of order are left out
            HashSet cache = new HashSet<>(Math.max(data.size() / 100, 20));
            int size = data.size();
            long lastStart = 0L;
            long lastEnd = 0L;
            for (int i = 0; i < size; i++) {
                EpgProgram entry = (EpgProgram) data.get(i);
                long start = entry.startTime;
                long end;
                // An entry is kept only if it starts after the previous kept start, ends after the
                // previous kept end, starts no earlier than that end, and has end > start. For
                // example, after [10,20], [15,25] is dropped, [20,30] is kept and [30,30] is
                // dropped. Because both bounds start at 0, entries starting at or before 0 are
                // always dropped.
                if (start > lastStart && (end = entry.endTime) > lastEnd && start >= lastEnd && end > start) {
                    lastEnd = end;
                    lastStart = start;
                } else {
                    // Dropped entries are collected in a HashSet, so removing them below depends
                    // on EpgProgram's equals and hashCode.
                    cache.add(entry);
                }
            }
            if (!cache.isEmpty()) {
                Logger5 clock = Clock.loggerHolder;
                ArrayList unique = new ArrayList<>(data.size() - cache.size());
                for (Object item2 : (Iterable) data) {
                    if (!cache.contains((EpgProgram) item2)) {
                        unique.add(item2);
                    }
                }
                data = unique;
            }
            // When every entry was filtered out, nothing is saved and the memory cache is left as
            // it is.
            if (data.isEmpty()) {
                Logger5 clock = Clock.loggerHolder;
                return;
            }
            Logger5 clock = Clock.loggerHolder;
            // This one timestamp is stored with every memory entry this call updates.
            long id = System.currentTimeMillis() + Clock.offset;
            ArrayList days = epgCache.dayKeys(((EpgProgram) CollectionUtils.first(data)).startTime,
                    ((EpgProgram) CollectionUtils.last(data)).startTime);
            int dayCount = days.size();
            int dayIndex = 0;
            while (dayIndex < dayCount) {
                Object tmp = days.get(dayIndex);
                dayIndex++;
                Pair3 pair = (Pair3) tmp;
                long dayKey = ((Number) pair.first).longValue();
                String day5 = (String) pair.second;
                // Programmes are grouped by comparing their start's day number (start / 86400000)
                // with the day number of the key's sample timestamp.
                long dayNumber = dayKey / 86400000L;
                ArrayList results = new ArrayList<>();
                for (Object v2 : (Iterable) data) {
                    if (((EpgProgram) v2).startTime / 86400000L == dayNumber) {
                        results.add(v2);
                    }
                }
                if (!results.isEmpty()) {
                    // The lock is held through reading, merging, saving and the memory update, and
                    // is released in finally even if saving throws.
                    ReentrantLock lock = epgCache.keyedLocks.getLockFor(channelId + "/" + day5);
                    lock.lock();
                    try {
                        // A fresh memory copy is preferred. Otherwise the day is read from the
                        // store, or taken as empty when caching is disabled, which leads to mode
                        // "new".
                        List list1 = epgCache.getEntries(id, channelId, day5);
                        if (list1 == null) {
                            if (epgCache.enabled) {
                                list1 = EpgRecordStore.loadRecords(channelId, day5, false);
                            } else {
                                list1 = Collections.emptyList();
                            }
                        }
                        String fetched = channelId + "/" + day5;
                        String mode;
                        boolean qualifies;
                        if (!list1.isEmpty() && zapMode == 0) {
                            if (!fromLocal) {
                                // Stored entries win; new ones only fill the gaps
                                ArrayList backToBack = new ArrayList<>(list1.size() + results.size());
                                Iterator iterator = list1.iterator();
                                int ntile = 0;
                                qualifies = false;
                                while (iterator.hasNext()) {
                                    EpgProgram existing = (EpgProgram) iterator.next();
                                    while (ntile < results.size() && ((EpgProgram) results.get(ntile)).endTime <= existing.startTime) {
                                        backToBack.add(results.get(ntile));
                                        ntile++;
                                        qualifies = true;
                                    }
                                    backToBack.add(existing);
                                    for (; ntile < results.size() && ((EpgProgram) results.get(ntile)).startTime < existing.endTime; ntile++) {
                                        if (((EpgProgram) results.get(ntile)).startTime == existing.startTime
                                                && (((EpgProgram) results.get(ntile)).endTime == existing.endTime
                                                && existing.mergeFrom((EpgProgram) results.get(ntile)))) {
                                            qualifies = true;
                                        }
                                    }
                                }
                                while (ntile < results.size()) {
                                    backToBack.add(results.get(ntile));
                                    ntile++;
                                    // The day is saved only if something was inserted, merged or
                                    // appended. A batch that only overlaps stored entries changes
                                    // nothing.
                                    qualifies = true;
                                }
                                results = backToBack;
                                mode = "merge_low";
                            } else {
                                mode = "merge_pri";
                                boolean sameSlots = false;
                                // When both lists have the same length and identical start and end
                                // times at each index, the incoming list is saved only if isSameAs
                                // finds at least one differing entry.
                                if (results.size() == list1.size()) {
                                    sameSlots = true;
                                    IntProgression res = ListUtils.indices(results);
                                    if (!(res instanceof Collection) || !((Collection) res).isEmpty()) {
                                        Iterator iterator = res.iterator();
                                        while (iterator.hasNext()) {
                                            int a1 = ((kotlin.collections.IntIterator) iterator).nextInt();
                                            if (((EpgProgram) results.get(a1)).startTime != ((EpgProgram) list1.get(a1)).startTime
                                                    || ((EpgProgram) results.get(a1)).endTime != ((EpgProgram) list1.get(a1)).endTime) {
                                                sameSlots = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (sameSlots) {
                                    IntProgression res = ListUtils.indices(results);
                                    boolean allSame = true;
                                    if (!(res instanceof Collection) || !((Collection) res).isEmpty()) {
                                        Iterator iterator = res.iterator();
                                        while (iterator.hasNext()) {
                                            int length = ((kotlin.collections.IntIterator) iterator).nextInt();
                                            if (!((EpgProgram) results.get(length)).isSameAs((EpgProgram) list1.get(length))) {
                                                allSame = false;
                                                break;
                                            }
                                        }
                                    }
                                    qualifies = !allSame;
                                } else {
                                    // New entries replace the stored ones they overlap
                                    ArrayList instanceCount = new ArrayList<>(results.size() + list1.size());
                                    int count = results.size();
                                    int index = 0;
                                    int k = 0;
                                    while (k < count) {
                                        Object left = results.get(k);
                                        k++;
                                        EpgProgram top1 = (EpgProgram) left;
                                        for (; index < list1.size() && ((EpgProgram) list1.get(index)).endTime <= top1.startTime; index++) {
                                            instanceCount.add(list1.get(index));
                                        }
                                        instanceCount.add(top1);
                                        for (; index < list1.size() && ((EpgProgram) list1.get(index)).startTime < top1.endTime; index++) {
                                        }
                                    }
                                    for (; index < list1.size(); index++) {
                                        instanceCount.add(list1.get(index));
                                    }
                                    results = instanceCount;
                                    qualifies = true;
                                }
                            }
                        } else {
                            mode = "new";
                            qualifies = true;
                        }
                        if (qualifies) {
                            // A day with more than 1440 entries is logged with its key, mode and
                            // counts as an error, but it is still saved.
                            if (results.size() > 1440) {
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append("Too large epg records ");
                                sb3.append(results.size());
                                sb3.append(" (day ");
                                sb3.append(day5);
                                sb3.append(") for ");
                                sb3.append(channelId);
                                sb3.append(", trusted=");
                                sb3.append(fromLocal);
                                sb3.append(" mode=");
                                sb3.append(mode);
                                sb3.append(" current=");
                                sb3.append(list1.size());
                                sb3.append(" [batch filtered ");
                                sb3.append(cache.size());
                                sb3.append("]");
                                IllegalStateException e = new IllegalStateException(sb3.toString());
                                Logger5 clock2 = Clock.loggerHolder;
                                Clock.logError(e, null);
                            }
                            EpgRecordStore.saveRecords(channelId, day5, results);
                            // The memory copy is replaced only when one already exists, and it is
                            // stamped with id. A day not in memory stays out of it, so the next
                            // loadDay reads the saved records.
                            if (epgCache.cache.remove(fetched) != null) {
                                epgCache.cache.put(fetched, new Pair3(id, results));
                            }
                        }
                        Unit result2 = Unit.INSTANCE;
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }
    }

    /**
     * Expiry works the same way as in getEntries. The lookup takes no lock, so concurrent callers
     * may both read the store for the same day.
     */
    public static List loadDay(EpgCache epgCache, String channelId, String day, long now) {
        String cacheKey = channelId + "/" + day;
        if (epgCache.enabled) {
            Pair3 entry = epgCache.cache.get(cacheKey);
            if (entry != null) {
                if (((Number) entry.first).longValue() + 1800000L <= now) {
                    entry = null;
                }
                if (entry != null) {
                    return (List) entry.second;
                }
            }
        }
        List cand2;
        if (epgCache.enabled) {
            cand2 = EpgRecordStore.loadRecords(channelId, day, true);
        } else {
            cand2 = Collections.emptyList();
        }
        // Even an empty result is cached with now as its load time, so a day with no records is
        // not read again for half an hour. While disabled, the empty list is cached as well.
        epgCache.cache.put(cacheKey, new Pair3(now, cand2));
        return cand2;
    }

}
