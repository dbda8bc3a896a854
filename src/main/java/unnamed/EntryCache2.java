/*
 * Keeps a bounded map of WatchedMark records keyed by string and merges the best-matching mark
 * into CatalogEntry values. bestMatch picks the highest-priority mark among several candidate
 * keys, and mergeWithEntry applies it to an existing entry. put evicts in bulk once maxSize is
 * passed. Map access is synchronized on the instance. version increments on each put and on each
 * removal that removes something, and fresh stays true only until the first put.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EntryCache2 {
    public final int maxSize;

    public final HashMap<String, WatchedMark> entries;

    public volatile int version;

    public volatile boolean fresh;

    public EntryCache2(int i) {
        this.maxSize = i;
        this.entries = new HashMap<>();
        this.fresh = true;
    }

    /**
     * Any argument gives the default capacity of 400.
     */
    public EntryCache2(Object ignored) {
        this(400);
    }

    /**
     * Bits 4, 8 and 16 of i3 reset str2 to null, i to 0 and i2 to 0 before merging with no extra
     * candidate keys. For example, i3 = 12 drops the name and i but keeps i2.
     */
    public static CatalogEntry mergeWithDefaults(EntryCache2 _this, CatalogEntry catalogEntry, String session, String str2, int i, int i2, int i3) {
        CatalogEntry merged;
        String channelEpgName = str2;
        int param = i;
        int skipGroup = i3 & 4;
        if (skipGroup != 0) {
            channelEpgName = null;
        }
        int skipMin = i3 & 8;
        if (skipMin != 0) {
            param = 0;
        }
        int skipMax = i3 & 16;
        if (skipMax != 0) {
            i2 = 0;
        }
        merged = _this.mergeWithEntry(catalogEntry, session, channelEpgName, param, i2, EmptyList.INSTANCE);
        return merged;
    }

    public final CatalogEntry mergeWithEntry(CatalogEntry entry, String session, String channelEpgName, int param, int param2, List<String> list) {
        WatchedMark best = bestMatch(param, session, channelEpgName, list);
        if (best == null) {
            return entry;
        }
        if (entry != null && entry.updatedAt > best.priority) {
            return entry;
        }
        if (entry == null && !best.enabled) {
            return null;
        }
        // Fields come from the existing entry, or default to 0, the passed name and the passed
        // range. The mark contributes only enabled and its priority, which goes into the
        // second-to-last constructor slot.
        int start = entry != null ? entry.duration : 0;
        int end = entry != null ? entry.count : 0;
        boolean enabled = best.enabled;
        int priority = entry != null ? entry.syncTime : 0;
        String str = entry == null ? null : entry.group;
        if (str == null) {
            str = channelEpgName;
        }
        int minIndex = entry != null ? entry.season : param;
        int maxIndex = entry != null ? entry.episode : param2;
        String str2 = session;
        CatalogEntry catalogEntry = new CatalogEntry(str2, 0, start, end, enabled, priority, str, minIndex, maxIndex, best.priority, true);
        return catalogEntry;
    }

    public final synchronized WatchedMark findEntry(String key) {
        return entries.get(key);
    }

    public final synchronized WatchedMark bestMatch(int i, String str, String str2, List list) {
        if (entries.isEmpty()) {
            return null;
        }
        ChannelInfo<WatchedMark> channelInfo = new ChannelInfo<WatchedMark>();
        // Candidates are tried in this order: the session key, "name|i" when i > 0 (such as
        // "News|3"), the bare name, then each list key. On a tie, the first mark seen is kept.
        channelInfo.value = entries.get(str);
        if (str2 != null) {
            StringBuilder sb;
            if (i > 0) {
                sb = new StringBuilder();
                sb.append(str2);
                sb.append('|');
                sb.append(i);
                updateBest(channelInfo, entries.get(sb.toString()));
            }
            updateBest(channelInfo, entries.get(str2));
        }
        Iterator it = list.iterator();
        while (it.hasNext() != false) {
            String str3 = (String) it.next();
            String str4 = "";
            WatchedMark candidate = entries.get(str4 + str3);
            updateBest(channelInfo, candidate);
        }
        WatchedMark best = (WatchedMark) channelInfo.value;
        return best;
    }

    public static final void updateBest(ChannelInfo<WatchedMark> channelInfo, WatchedMark entry) {
        // Replaces only on a strictly higher priority, so among equal priorities the earliest
        // candidate wins.
        if (entry == null || (channelInfo.value != null) && entry.priority <= ((WatchedMark) channelInfo.value).priority) {
            return;
        }
        channelInfo.value = entry;
    }

    public final static void addIfEnabled(ArrayList<CatalogEntry> arrayList, String session, WatchedMark entry, int i) {
        // Null or disabled marks are skipped. An enabled mark becomes an entry keyed by its own
        // key, with session, i and Integer.MAX_VALUE in the slots that mergeWithEntry fills from
        // group, season and episode.
        if (entry != null && entry.enabled) {
            CatalogEntry catalogEntry = new CatalogEntry(entry.key, 0, 0, 0, true, 0, session, i, Integer.MAX_VALUE, entry.priority, true);
            arrayList.add(catalogEntry);
        }
    }

    /** Removes the marks the predicate accepts; true when any was removed. */
    public final synchronized boolean removeIf(kotlin.jvm.functions.Function1 predicate) {
        // Boolean.TRUE.equals treats a null or non-Boolean predicate result as keep.
        boolean removed = this.entries.values().removeIf(mark -> Boolean.TRUE.equals(predicate.invoke(mark)));
        if (removed) {
            this.version++;
        }
        return removed;
    }

    public final synchronized byte[] serialize() {
        try {
            BufferWriter2 buffer = Buffers.create();
            byte[] bytes;
            try {
                MessagePacker messagePacker = new MessagePacker(buffer);
                // Layout: byte 2, the entry count, then for each entry key, enabled, priority,
                // detail, firstValue and secondValue. A reader must use the same order. Entries
                // come out in HashMap iteration order.
                messagePacker.packByte((byte) 2);
                messagePacker.packInt(entries.size());
                for (WatchedMark entry : entries.values()) {
                    messagePacker.packString(entry.key);
                    messagePacker.packBoolean(entry.enabled);
                    messagePacker.packInt(entry.priority);
                    messagePacker.packString(entry.detail);
                    messagePacker.packInt(entry.firstValue);
                    messagePacker.packInt(entry.secondValue);
                }
                Unit unit = Unit.INSTANCE;
                bytes = buffer.toByteArray();
            } catch (Throwable th2) {
                // On failure, closeFinally closes the buffer and the throwable is rethrown. The
                // outer catch then passes it on unchecked through sneakyThrow.
                try {
                    throw th2;
                } finally {
                    Closeables.closeFinally(buffer, th2);
                }
            }
            buffer.close();
            return bytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final synchronized void put(int i, int i2, int i3, String str, String src, boolean z) {
        this.entries.put(str, new WatchedMark(i, i2, i3, str, src, z));
        this.fresh = false;
        // Eviction trims to maxSize minus a tenth, not just below maxSize. With 400, the 401st put
        // removes 41 marks, the first ones in SortingComparator(5) order, leaving 360.
        if (this.entries.size() > this.maxSize) {
            int i4 = this.maxSize;
            int i5 = i4 - (i4 / 10);
            HashMap<String, WatchedMark> map = this.entries;
            List sorted = CollectionUtils.sortedWith(map.values(), new SortingComparator(5));
            int excess = map.size() - i5;
            int pos = 0;
            while (pos < excess) {
                map.remove(((WatchedMark) sorted.get(pos)).key);
                pos++;
            }
        }
        this.version++;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is rethrown without being
     * declared. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
