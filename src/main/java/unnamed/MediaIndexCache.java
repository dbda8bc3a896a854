/*
 * Looks up saved watch entries for chapters, guide programmes and tracks, and records playback
 * starts. buildKey turns the given item into the string key that IndexSnapshot.byKey uses.
 * getSnapshot keeps one snapshot in the volatile cachedSnapshot, and filterAvailable,
 * getRecordEntries and findEntry all read it. reportStart writes a start record to
 * AppCache.current, or parks it in pendingEvent when the channel is adult-locked, and passes
 * chapter or programme events to dispatchEvent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide cache of the media index snapshot, built from AppCache.positionEntry and reused
 * until invalidate().
 */
public final class MediaIndexCache {
    public static final MediaIndexCache INSTANCE = new MediaIndexCache();
    public static volatile IndexSnapshot cachedSnapshot;
    public static volatile CacheRecord pendingEvent;

    /**
     * The first non-null argument decides the key, in the order chapter, program, trackInfo; if
     * all three are null the result is null. A chapter with a version token maps to "v:" plus that
     * token. A programme with separator "ch1" and startTime 1000 gives "ch1/1000", and a track
     * uses the same form from its info.
     */
    public static String buildKey(ChapterNode chapter, EpgProgram program, MediaTrack2 trackInfo) {
        if (chapter != null) {
            String versionToken = AppState2.versionKeys.idOf(chapter);
            if (versionToken != null) {
                return "v:".concat(versionToken);
            }
            return buildFallbackKey(chapter);
        } else if (program != null) {
            // A guide programme is its channel and its start (guide programmes carry no id).
            return program.separator + "/" + program.startTime;
        } else {
            if (trackInfo == null) {
                return null;
            }
            return trackInfo.info.separator + "/" + trackInfo.info.startTime;
        }
    }

    /**
     * Builds path[...] from season, episode, order (null unless above zero) and the title
     * lower-cased with Locale.ROOT, so the key does not change with the device language. These
     * pass through ArrayUtils.nonNullList and are joined with "/" inside the brackets. A missing
     * or empty title adds an empty string, not null.
     */
    public static String buildFallbackKey(ChapterNode chapter) {
        String path = chapter.getPath();
        Integer seasonNum = chapter.metadata.season;
        Integer episodeNum = chapter.metadata.episode;
        int order = chapter.metadata.order;
        Integer orderNum = order > 0 ? Integer.valueOf(order) : null;
        String title = chapter.metadata.prefix;
        String lowerTitle = "";
        if (title != null && title.length() != 0) {
            lowerTitle = title.toLowerCase(Locale.ROOT);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(path);
        sb.append("[");
        sb.append(CollectionUtils.joinToString(ArrayUtils.nonNullList(new Object[]{seasonNum, episodeNum, orderNum, lowerTitle}), "/", null, null, null, 62));
        sb.append("]");
        return sb.toString();
    }

    /**
     * The bits of i clear arguments first: 1 drops live, 2 drops channelCat and 4 drops media. Of
     * what remains, live comes before channelCat and channelCat before media, so each call reports
     * at most one kind of start.
     */
    public static void reportStart(Pair2 live, MenuEntry channelCat, ChapterNode media, int i) {
        if ((i & 1) != 0) {
            live = null;
        }
        if ((i & 2) != 0) {
            channelCat = null;
        }
        if ((i & 4) != 0) {
            media = null;
        }
        ActionDispatcher eb = new ActionDispatcher(16);
        if (live != null) {
            HashMap data = new HashMap<>();
            data.put("type", "live");
            data.put("channel", ((Channel2) live.first).id);
            ChannelGroup cat = (ChannelGroup) live.second;
            if (cat != null) {
                data.put("category", cat.id);
            }
            // For an adult-locked channel the record is only parked in pendingEvent; nothing is
            // written to AppCache.current and the dispatcher is not invoked. An unlocked start
            // clears any parked record first.
            if (((Channel2) live.first).isAdultLocked()) {
                pendingEvent = new CacheRecord(null, data, null, 11);
            } else {
                pendingEvent = null;
                AppCache.current.put(new CacheRecord(null, data, null, 11));
                eb.invoke(live.first);
            }
        } else if (channelCat != null) {
            HashMap data2 = new HashMap<>();
            data2.put("type", "archive");
            data2.put("channel", ((Channel2) channelCat.first).id);
            ChannelGroup cat2 = (ChannelGroup) channelCat.second;
            if (cat2 != null) {
                data2.put("category", cat2.id);
            }
            if (((Channel2) channelCat.first).isAdultLocked()) {
                pendingEvent = new CacheRecord((EpgProgram) channelCat.third, data2, null, 9);
            } else {
                pendingEvent = null;
                AppCache.current.put(new CacheRecord((EpgProgram) channelCat.third, data2, null, 9));
                // Mask 13 has bit 1 set and bit 2 clear, so dispatchEvent drops the chapter and
                // keeps the programme.
                dispatchEvent(null, (EpgProgram) channelCat.third, 13);
                eb.invoke(channelCat.first);
            }
        } else if (media != null) {
            // Mask 14 has bit 2 set and bit 1 clear, so only the chapter is passed on; no
            // CacheRecord is written for a media start here.
            dispatchEvent(media, null, 14);
        }
    }

    /**
     * Uses the same mask rule as reportStart: bit 1 clears chapter and bit 2 clears epg. The
     * values that survive are wrapped in a DeferredAction3 and given to Clock.log.
     */
    public static void dispatchEvent(ChapterNode chapter, EpgProgram epg, int i) {
        if ((i & 1) != 0) {
            chapter = null;
        }
        if ((i & 2) != 0) {
            epg = null;
        }
        Logger5 lazy2 = Clock.mainHandler;
        Clock.log(new DeferredAction3(chapter, epg, null, null, 10));
    }

    public final IndexSnapshot getSnapshot() {
        // A snapshot that is already published is returned without locking.
        IndexSnapshot existing = cachedSnapshot;
        if (existing != null) {
            return existing;
        }
        // Building happens outside the lock, so callers arriving together may each build a
        // snapshot, but every caller returns the one that gets stored. A missing record, payload
        // or entry list gives an empty snapshot, which is cached like any other.
        CacheRecord record = AppCache.positionEntry.get();
        IndexSnapshot created;
        WatchRecord payload;
        ArrayList rawEntries;
        if (record != null && (payload = (WatchRecord) record.payload) != null && (rawEntries = payload.entries) != null) {
            created = new IndexSnapshot(rawEntries);
        } else {
            created = new IndexSnapshot(EmptyLists.EMPTY);
        }
        IndexSnapshot result;
        // Another thread may have stored a snapshot meanwhile; the first one wins.
        synchronized (this) {
            if (cachedSnapshot == null) {
                cachedSnapshot = created;
            }
            result = cachedSnapshot;
        }
        return result;
    }

    /**
     * Returns a new list, in snapshot order, of the entries whose type is in types. Entries of
     * type 1 or 2 must also still have their channel, looked up by program.separator, in
     * AppState2.channelRepository, so entries for removed channels are hidden without touching the
     * cache.
     */
    public final List<WatchRecord.Entry> filterAvailable(List<Byte> types) {
        IndexSnapshot snapshot = getSnapshot();
        List<WatchRecord.Entry> list;
        if (snapshot != null) {
            list = snapshot.entries;
        } else {
            list = null;
        }
        if (list != null) {
            ArrayList<WatchRecord.Entry> entries = new ArrayList<>();
            for (WatchRecord.Entry record : list) {
                if (!types.contains(record.type)) {
                    continue;
                }
                byte recordType = record.type;
                if (recordType == 1 || recordType == 2) {
                    if (ChannelRepository.getChannel(AppState2.channelRepository, record.program.separator) == null) {
                        continue;
                    }
                }
                entries.add(record);
            }
            return entries;
        }
        return EmptyLists.EMPTY;
    }

    /**
     * Returns a new list holding only the type-3 entries, with no channel check.
     */
    public final List<WatchRecord.Entry> getRecordEntries() {
        IndexSnapshot snapshot = getSnapshot();
        List<WatchRecord.Entry> list;
        if (snapshot != null) {
            list = snapshot.entries;
        } else {
            list = null;
        }
        if (list != null) {
            ArrayList<WatchRecord.Entry> entries = new ArrayList<>();
            for (WatchRecord.Entry record : list) {
                if (record.type == 3) {
                    entries.add(record);
                }
            }
            return entries;
        }
        return EmptyLists.EMPTY;
    }

    /**
     * Looks up the entry stored under the programme's buildKey key; a null program gives no key
     * and so returns null. As in filterAvailable, a type-1 or type-2 hit whose channel is gone
     * from the repository is treated as absent.
     */
    public final WatchRecord.Entry findEntry(EpgProgram program) {
        String key = buildKey(null, program, null);
        if (key != null) {
            IndexSnapshot snapshot = getSnapshot();
            if (snapshot != null) {
                HashMap<String, WatchRecord.Entry> byKey = snapshot.byKey;
                if (byKey != null) {
                    WatchRecord.Entry entry = byKey.get(key);
                    if (entry == null) {
                        return null;
                    }
                    byte type = entry.type;
                    if (type == 1 || type == 2) {
                        if (ChannelRepository.getChannel(AppState2.channelRepository, entry.program.separator) == null) {
                            return null;
                        }
                    }
                    return entry;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * This takes the same lock as the store step in getSnapshot, so a clear cannot fall between
     * that step's null check and its assignment.
     */
    public final void invalidate() {
        synchronized (this) {
            // The next getSnapshot rebuilds from AppCache.positionEntry.
            cachedSnapshot = null;
        }
    }
}
