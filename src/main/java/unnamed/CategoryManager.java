/*
 * Builds the list of category rows (RawRow) from a set of registered section providers. It orders,
 * filters and de-duplicates those rows, then keeps them both in memory and as a packed byte
 * snapshot in AppCache.CATEGORY_CACHE. The static initializer registers the providers, the tile
 * renderers chosen by an item's sourceType, and callbacks with PlaybackListeners, RecordingStore
 * and IconCache. rebuild first loads any stored snapshot, then compares a set of state keys and
 * either reuses the cached rows or asks the providers for fresh sections. Requests arrive through
 * requestRebuild and refreshIfNeeded, clearCache drops every cached piece, and listeners hear of
 * new rows through dispatchListeners on the main handler.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.collections.EmptyList;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class CategoryManager {

    /**
     * Providers in registration order. rebuild queries them in this order, so it is also the order
     * in which their sections are collected before sorting. The copy-on-write list lets rebuild
     * and findSectionItems iterate over a snapshot while another thread registers.
     */
    public static final CopyOnWriteArrayList<ProviderEntry> providers = new CopyOnWriteArrayList<>();
    /**
     * Tile renderers indexed by an item's sourceType. setSource replaces the whole array, so
     * readers of this volatile field always see a complete array; single slots may still be null.
     */
    public static volatile TileRenderer[] sources = new TileRenderer[0];
    /**
     * Callbacks that dispatchListeners runs on the main handler after rows change or after the
     * stored snapshot has been read.
     */
    public static final CopyOnWriteArrayList<Function0<Unit>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Current rows, produced by rebuild or restored by loadCachedState; null until one of them
     * succeeds and again after clearCache. rebuild hands this list to providers as the previous
     * rows, and resolveItem searches it as its last resort.
     */
    public static volatile ArrayList cachedCategories = null;
    /**
     * Set once loadCachedState has tried to read the stored snapshot, whether the read succeeded
     * or not, so the read happens at most once until clearCache.
     */
    public static volatile boolean loaded = false;
    /**
     * Pairs from SectionLabels.collect, unique by their first value, taken from the last rebuild
     * or from the stored snapshot.
     */
    public static volatile List<Pair3<String, String>> labels = EmptyList.INSTANCE;
    /**
     * True once the rows are usable; refreshIfNeeded checks it together with cacheDay to choose
     * between a tile refresh and a full rebuild.
     */
    public static volatile boolean cacheReady = false;
    /**
     * todayKey value stamped by a rebuild in which every provider ran, or by a confirmed cache
     * hit.
     */
    public static int cacheDay = 0;
    /**
     * Bytes last written to or read from the cache. A new snapshot is compared with them so that
     * identical output is not written again.
     */
    public static byte[] cachedBytes = null;
    /**
     * Accounts, state and tiles keys for which the current rows were built; the fast path in
     * rebuild compares against them.
     */
    public static CacheState cachedState = null;
    /**
     * The buildStateKey value for which the current rows were built.
     */
    public static String cachedKey = null;

    /**
     * Guards loading, clearing and the request flags; rebuild itself does not take this lock.
     */
    public static final Object lock = new Object();
    /**
     * True while a rebuild task is scheduled; requestRebuild schedules a new task only while this
     * is false.
     */
    public static boolean refreshQueued = false;
    /**
     * Kinds of pending request that requestRebuild records: refreshRequested for a full request
     * without keeping the cache, fullRefreshPending for a full request that keeps it, and
     * deferredRefresh for a non-full one.
     */
    public static boolean refreshRequested = false;
    public static boolean fullRefreshPending = false;
    public static boolean deferredRefresh = false;

    static {
        // Only onChannelsChanged and onVodChanged do anything here. Each schedules a task on Clock
        // after a delay of CutoutModeReader.scale(1, 1000.0); every other callback is empty.
        PlaybackListeners.PlaybackListener appListener = new PlaybackListeners.PlaybackListener() {
            public final void onCreate() {
            }

            public final void onActivityStarted(Activity activity) {
            }

            public final void onPause() {
            }

            public final void onResume() {
            }

            public final void onStop() {
            }

            public final void onDestroy() {
            }

            public final void onChannelsLoaded() {
            }

            public final void onEpgLoaded() {
            }

            public final void onPlaybackStarted() {
            }

            public final void onPlaybackStopped() {
            }

            public final void onSettingsChanged() {
            }

            @Override
            public final void onChannelsChanged() {
                Logger5 handler = Clock.mainHandler;
                Clock.schedule((long) CutoutModeReader.scale(1, 1000.0), new SwitchInvoker(17));
            }

            public final void onLowMemory() {
            }

            public final void onNetworkChanged() {
            }

            public final void onPreferenceChanged(String key, String value) {
            }

            public final void onLocaleChanged() {
            }

            public final void onTopLevelActivity(BaseTopLevelActivity activity) {
            }

            @Override
            public final void onVodChanged() {
                Logger5 handler = Clock.mainHandler;
                Clock.schedule((long) CutoutModeReader.scale(1, 1000.0), new ConfigValueSupplier(26));
            }

            public final void onSyncStarted() {
            }

            public final void onSyncFinished() {
            }
        };
        CopyOnWriteArrayList registered = PlaybackListeners.listeners;
        PlaybackListeners.addListener(appListener);
        // Continue-watching and favourites provider. It is registered with always set, so rebuild
        // calls it on every pass, and it always returns exactly two sections, "continue" and
        // "favorites", with order values 100 and 200.
        registerProvider(new ResultListProvider() {
            @Override
            public final List<RequestOptions> listFor(ProgramQuery query) {
                studio.daldefen.ottnavigator.recording.RecordingProvider recordingProvider = studio.daldefen.ottnavigator.recording.RecordingProvider.INSTANCE;
                EmptyList empty = EmptyList.INSTANCE;
                SectionKind continueKind = SectionKind.Continue;
                Context context = App.appContext;
                String continueTitle = (context == null ? null : context).getString(R.string.cat_vr_continue);
                AppState2.Companion.getClass();
                TreeIndex treeIndex = AppState2.treeIndex;
                // Recordings that have been started (watchedSeconds > 0) become (lastWatchedAt,
                // item) pairs, so they can be merged by time with the watch history further down.
                Iterable<studio.daldefen.ottnavigator.recording.Recording> recordings = (Iterable) recordingProvider.getActiveRecordings();
                ArrayList started = new ArrayList<>();
                for (Object recording : recordings) {
                    if (((studio.daldefen.ottnavigator.recording.Recording) recording).watchedSeconds > 0) {
                        started.add(recording);
                    }
                }
                ArrayList recordingPairs = new ArrayList<>(IterableUtils.sizeOf(started, 10));
                int startedCount = started.size();
                int i = 0;
                while (i < startedCount) {
                    Object o = started.get(i);
                    i++;
                    studio.daldefen.ottnavigator.recording.Recording recording = (studio.daldefen.ottnavigator.recording.Recording) o;
                    Long lastWatchedAt = recording.lastWatchedAt;
                    ItemState item = studio.daldefen.ottnavigator.recording.RecordingProvider.toContentItem(recording);
                    recordingPairs.add(new Pair3(lastWatchedAt, item));
                }
                ArchiveTiles tiles = ArchiveTiles.instance;
                File iconDir = IconCache.cacheDir;
                List archiveEntries;
                List sectionRows;
                // Archive entries come from one of two sources: the live filtered index when
                // IconCache has one, or the archive items already in the previous "continue" row
                // in query.previousRows. With no ready cache both stay empty. sectionRows is set
                // to the empty list on every path and stays the result for any section that is
                // switched off.
                if (!IconCache.isReady()) {
                    archiveEntries = empty;
                    sectionRows = archiveEntries;
                } else {
                    FilteredIndex filtered = IconCache.currentIndex();
                    if (filtered == null) {
                        Iterator iterator = ((Iterable) query.previousRows).iterator();
                        Object o;
                        do {
                            if (!iterator.hasNext()) {
                                o = null;
                                break;
                            }
                            o = iterator.next();
                        } while (!ObjectUtils.areEqual(((RawRow) o).key, "continue"));
                        // If no previous row has the key "continue", no archive entries are
                        // reused.
                        RawRow row = (RawRow) o;
                        if (row != null) {
                            ArrayList rowItems = row.items;
                            ArrayList archiveItems = new ArrayList<>();
                            int rowCount = rowItems.size();
                            int k = 0;
                            while (k < rowCount) {
                                Object item = rowItems.get(k);
                                k++;
                                // sourceType 2 is the slot that setSource gives to ArchiveTiles,
                                // so only archive tiles are carried over; each is keyed by its own
                                // time.
                                if (((ItemState) item).sourceType == 2) {
                                    archiveItems.add(item);
                                }
                            }
                            ArrayList pairs = new ArrayList<>(IterableUtils.sizeOf(archiveItems, 10));
                            archiveEntries = pairs;
                            int archiveCount = archiveItems.size();
                            int m = 0;
                            while (m < archiveCount) {
                                Object o1 = archiveItems.get(m);
                                m++;
                                ItemState item = (ItemState) o1;
                                Long addedAt = item.time;
                                pairs.add(new Pair3(addedAt, item));
                            }
                            sectionRows = empty;
                        } else {
                            archiveEntries = empty;
                            sectionRows = archiveEntries;
                        }
                    } else {
                        ArrayList archived = new ArrayList<>();
                        HashSet seen = new HashSet<>();
                        // Channels are taken first from the top-channel list and then from the
                        // schedule list. The seen set keeps each channel once, even when it
                        // appears in both lists.
                        int[][] channelLists = {ArchivePicks.topChannelIds(filtered), ArchivePicks.scheduleChannelIndices(filtered)};
                        for (int listIndex = 0; listIndex < 2; listIndex++) {
                            for (int channel : channelLists[listIndex]) {
                                if (seen.add(channel)) {
                                    File dir = IconCache.cacheDir;
                                    Playlist playlist = filtered.index;
                                    Channel2 channelInfo = IconCache.channelAt(playlist, channel);
                                    WatchRecord.Entry entryInfo;
                                    if (channelInfo == null) {
                                        entryInfo = null;
                                    } else {
                                        // The programme's time range is in milliseconds: startTime
                                        // is multiplied by 1000, and the end is start plus minutes
                                        // times 60000, so 30 minutes gives start + 1,800,000. The
                                        // media index entry for that range supplies the watched
                                        // position, or 0 when there is no entry.
                                        long start = playlist.startTime(channel) * 1000L;
                                        MediaIndexCache mediaIndex = MediaIndexCache.INSTANCE;
                                        int minutes = playlist.durationMinutes(channel);
                                        String epgId = channelInfo.epgId;
                                        entryInfo = mediaIndex.findEntry(new EpgProgram(start, minutes * 60000L + start, epgId));
                                    }
                                    long position = entryInfo != null ? entryInfo.position : 0L;
                                    ItemState tile = ArchiveTiles.createProgrammeTile(filtered, channel, false, false, false, position, 28);
                                    if (tile != null) {
                                        // Tiles whose account the query does not accept are
                                        // dropped here, before they reach the combined list.
                                        if (!query.acceptsAccount(tile.node.accountId)) {
                                            tile = null;
                                        }
                                        if (tile != null) {
                                            Long boxedPosition = position;
                                            archived.add(new Pair3(boxedPosition, tile));
                                        }
                                    }
                                }
                            }
                        }
                        sectionRows = empty;
                        archiveEntries = archived;
                    }
                }
                // Recording pairs come first, then archive pairs. This combined list is merged
                // with the watch history only when the continue section is enabled.
                ArrayList combined = CollectionUtils.plus(recordingPairs, (Iterable) archiveEntries);
                treeIndex.getClass();
                List continueItems;
                // A negative continueWatchingOrder switches the section off. Its items are then
                // the empty list, and no history, recording or archive entry is shown.
                if ((int) Settings2.continueWatchingOrder.getLong(true) < 0) {
                    continueItems = sectionRows;
                } else {
                    // byNode maps each history node to its entry by object identity. It serves the
                    // entry lookups here and the parent-title lookup further down.
                    List<TreeIndexEntry> history = treeIndex.watchHistory();
                    int capacity = history.size() * 2;
                    IdentityHashMap byNode = new IdentityHashMap<>(capacity);
                    for (TreeIndexEntry entry : history) {
                        byNode.put(entry.node, entry);
                    }
                    Iterable<TreeIndexEntry> historyIterable = (Iterable) history;
                    ArrayList nodes = new ArrayList<>(IterableUtils.sizeOf(historyIterable, 10));
                    for (TreeIndexEntry entry : historyIterable) {
                        nodes.add(entry.node);
                    }
                    LambdaDispatcher2 entryLookup = new LambdaDispatcher2(byNode, treeIndex, 22);
                    ArrayList candidates = new ArrayList<>();
                    LinkedHashMap bySeries = new LinkedHashMap<>();
                    Iterator iterator = nodes.iterator();
                    int index = 0;
                    // History nodes are split in a single pass. Episodes of a series (not
                    // isSingle) are grouped by their trimmed, lower-cased prefix, in first-seen
                    // order, each with its history index. Single items become candidates at once
                    // unless their entry is finished.
                    while (iterator.hasNext()) {
                        int next = index + 1;
                        ChapterNode node = (ChapterNode) iterator.next();
                        if (!node.metadata.isSingle()) {
                            String key = StringUtils.trim(node.metadata.prefix).toString().toLowerCase(Locale.ROOT);
                            Object group = bySeries.get(key);
                            if (group == null) {
                                group = new ArrayList<>();
                                bySeries.put(key, group);
                            }
                            ((ArrayList) group).add(new WrappedItem(index, node));
                        } else {
                            CatalogEntry entry = (CatalogEntry) entryLookup.invoke(node);
                            if (entry == null || !entry.finished) {
                                long lastUsed;
                                if (entry != null) {
                                    lastUsed = entry.updatedAt * 1000L;
                                } else {
                                    lastUsed = 0L;
                                }
                                int position;
                                // The saved position is used only while the entry is open;
                                // otherwise the candidate gets position 0.
                                if (entry != null && entry.isOpen()) {
                                    position = entry.position;
                                } else {
                                    position = 0;
                                }
                                int duration = entry != null ? entry.duration : 0;
                                ResultCandidate candidate = new ResultCandidate(node, null, position, duration, lastUsed);
                                int timestamp = entry != null ? entry.updatedAt : 0;
                                // Score = updatedAt * 100000 + history index, so updatedAt 1000 at
                                // index 3 gives 100000003. The index tells apart items with the
                                // same updatedAt as long as the history has fewer than 100000
                                // entries.
                                candidates.add(new ScoredCandidate(candidate, timestamp * 100000L + index));
                            }
                        }
                        index = next;
                    }
                    // One candidate is chosen per series. The reference is the series entry from
                    // CacheManager or, when there is none, the latest entry among the series'
                    // episodes.
                    for (ArrayList group : (Collection<ArrayList>) bySeries.values()) {
                        Iterable sortedGroup = (Iterable) CollectionUtils.sortedWith(group, new SortComparator5(6));
                        ArrayList episodes = new ArrayList<>(IterableUtils.sizeOf(sortedGroup, 10));
                        for (WrappedItem indexed : (Iterable<WrappedItem>) sortedGroup) {
                            episodes.add((ChapterNode) indexed.value);
                        }
                        String seriesTitle = ((ChapterNode) CollectionUtils.first(episodes)).metadata.prefix;
                        CatalogEntry seriesEntry = CacheManager.INSTANCE.findEntry(seriesTitle);
                        if (seriesEntry == null) {
                            ArrayList episodeEntries = new ArrayList<>(IterableUtils.sizeOf(episodes, 10));
                            int episodeCount = episodes.size();
                            int k = 0;
                            while (k < episodeCount) {
                                Object episode = episodes.get(k);
                                k++;
                                episodeEntries.add(entryLookup.invoke(episode));
                            }
                            seriesEntry = ItemSorter.latest(episodeEntries);
                        }
                        Direction same = Direction.Same;
                        ChapterNode nextEpisode;
                        // Rules for the next episode. With no reference at all, the first episode.
                        // With an unfinished reference, the episode at the reference's position.
                        // With a finished reference found in the list, the episode after it. With
                        // a finished reference not in the list, the first episode whose
                        // season/episode key is above the reference's, or none if the reference
                        // has no group.
                        pick: {
                            if (!episodes.isEmpty()) {
                                CatalogEntry reference;
                                if (seriesEntry == null) {
                                    ArrayList episodeEntries = new ArrayList<>(IterableUtils.sizeOf(episodes, 10));
                                    int episodeCount = episodes.size();
                                    int k = 0;
                                    while (k < episodeCount) {
                                        Object episode = episodes.get(k);
                                        k++;
                                        episodeEntries.add(entryLookup.invoke(episode));
                                    }
                                    reference = ItemSorter.latest(episodeEntries);
                                    if (reference == null) {
                                        nextEpisode = (ChapterNode) CollectionUtils.first(episodes);
                                        break pick;
                                    }
                                } else {
                                    reference = seriesEntry;
                                }
                                int position = ItemSorter.positionOf(episodes, reference, entryLookup);
                                if ((reference.finished ? Direction.After : same) == same) {
                                    nextEpisode = (ChapterNode) CollectionUtils.getOrNull(position, episodes);
                                } else if (position < 0) {
                                    if (reference.group == null) {
                                        nextEpisode = null;
                                    } else {
                                        // First episode that comes after the last watched season/episode
                                        long lastKey = ItemSorter.episodeKey(reference.season, reference.episode, 0);
                                        int episodeCount = episodes.size();
                                        int k = 0;
                                        Object candidateEpisode;
                                        long episodeKey;
                                        do {
                                            if (k >= episodeCount) {
                                                candidateEpisode = null;
                                                break;
                                            }
                                            candidateEpisode = episodes.get(k);
                                            k++;
                                            EpgProgram info = ((ChapterNode) candidateEpisode).metadata;
                                            int season = info.season;
                                            int episodeNumber = info.episode;
                                            // The key orders by season, then episode: season *
                                            // 1,000,000 + episode * 100, so S2E5 gives 2,000,500.
                                            // An unknown episode counts as the end of its season
                                            // (season * 1,000,000 + 999,999), and an unknown
                                            // season counts as Long.MAX_VALUE. The loop stops at
                                            // the first key above lastKey, or ends with null when
                                            // there is none.
                                            if (season == Integer.MAX_VALUE) {
                                                episodeKey = Long.MAX_VALUE;
                                            } else {
                                                long first;
                                                long second;
                                                if (episodeNumber == Integer.MAX_VALUE) {
                                                    first = season * 1000000L;
                                                    second = 999999L;
                                                } else {
                                                    second = season * 1000000L;
                                                    first = episodeNumber * 100L;
                                                }
                                                episodeKey = first + second;
                                            }
                                        } while (episodeKey <= lastKey);
                                        nextEpisode = (ChapterNode) candidateEpisode;
                                    }
                                } else {
                                    position++;
                                    nextEpisode = (ChapterNode) CollectionUtils.getOrNull(position, episodes);
                                }
                            } else {
                                nextEpisode = null;
                            }
                        }
                        // The chosen episode's history index is found by identity in the sorted
                        // group. The episode always comes from this group's list, so the search
                        // matches. The candidate is scored with the series entry's updatedAt, or 0
                        // when there is no series entry.
                        if (nextEpisode != null) {
                            int seriesTimestamp = seriesEntry != null ? seriesEntry.updatedAt : 0;
                            Iterator groupIterator = sortedGroup.iterator();
                            WrappedItem match;
                            do {
                                if (!groupIterator.hasNext()) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                match = (WrappedItem) groupIterator.next();
                            } while (match.value != nextEpisode);
                            int originalIndex = match.index;
                            CatalogEntry episodeEntry = (CatalogEntry) entryLookup.invoke(nextEpisode);
                            long timestamp = seriesTimestamp;
                            long lastUsed = timestamp * 1000L;
                            String label = nextEpisode.metadata.formatEpisodeNumber();
                            // An empty episode label becomes null, so the candidate carries no
                            // label.
                            String shownLabel = label.length() > 0 ? label : null;
                            int position = episodeEntry != null && episodeEntry.isOpen() ? episodeEntry.position : 0;
                            int duration = episodeEntry != null ? episodeEntry.duration : 0;
                            ResultCandidate candidate = new ResultCandidate(nextEpisode, shownLabel, position, duration, lastUsed);
                            candidates.add(new ScoredCandidate(candidate, timestamp * 100000L + originalIndex));
                        }
                    }
                    Iterable sortedCandidates = (Iterable) CollectionUtils.sortedWith(candidates, new ScoreComparator(3));
                    ArrayList ranked = new ArrayList<>(IterableUtils.sizeOf(sortedCandidates, 10));
                    for (ScoredCandidate scored : (Iterable<ScoredCandidate>) sortedCandidates) {
                        ranked.add(scored.candidate);
                    }
                    // Series candidates get a subtitle from their parent folder. The title is
                    // looked up once per history entry and cached in entry.parentTitle with
                    // entry.resolved set, so later passes reuse it. It stays null when the parent
                    // is missing, the lookup throws, the title is blank, or it equals the
                    // episode's own prefix ignoring case.
                    int rankedCount = ranked.size();
                    int r = 0;
                    while (r < rankedCount) {
                        Object o = ranked.get(r);
                        r++;
                        ResultCandidate candidate = (ResultCandidate) o;
                        if (!candidate.node.metadata.isSingle()) {
                            TreeIndexEntry entry = (TreeIndexEntry) byNode.get(candidate.node);
                            String subtitle;
                            if (entry != null) {
                                if (!entry.resolved) {
                                    ChapterNode parent;
                                    try {
                                        String parentPath = entry.source.parentPath;
                                        if (parentPath != null) {
                                            parent = treeIndex.findByPath(parentPath, null);
                                        } else {
                                            parent = null;
                                        }
                                    } catch (Exception e) {
                                        parent = null;
                                    }
                                    String parentTitle;
                                    if (parent == null || (parentTitle = parent.metadata.prefix) == null || StringUtils.isBlank(parentTitle)
                                            || parentTitle.equalsIgnoreCase(entry.node.metadata.prefix)) {
                                        parentTitle = null;
                                    }
                                    entry.parentTitle = parentTitle;
                                    entry.resolved = true;
                                }
                                subtitle = entry.parentTitle;
                            } else {
                                subtitle = null;
                            }
                            candidate.subtitle = subtitle;
                        }
                    }
                    // Only accounts the query accepts are kept. Then at most 20 candidates, in
                    // sorted score order, are turned into items.
                    ArrayList allowed = new ArrayList<>();
                    int allowedCount = ranked.size();
                    int a = 0;
                    while (a < allowedCount) {
                        Object o = ranked.get(a);
                        a++;
                        if (query.acceptsAccount(((ResultCandidate) o).node.accountId)) {
                            allowed.add(o);
                        }
                    }
                    Iterable limited = (Iterable) CollectionUtils.take(allowed, 20);
                    ArrayList historyPairs = new ArrayList<>(IterableUtils.sizeOf(limited, 10));
                    // Each pair keeps the candidate's timestamp as its sort value for the merge
                    // below.
                    for (ResultCandidate candidate : (Iterable<ResultCandidate>) limited) {
                        Long timestamp = candidate.timestamp;
                        ChapterNode node = candidate.node;
                        String label = candidate.label;
                        int position = candidate.position;
                        int duration = candidate.duration;
                        String subtitle = candidate.subtitle;
                        long lastUsed = candidate.timestamp;
                        String category = treeIndex.categoryOf(node);
                        ItemState item = new ItemState(node, category, true, label, position, duration, subtitle, 0L, 0, null, null, 0, lastUsed, 8000);
                        historyPairs.add(new Pair3(timestamp, item));
                    }
                    ArrayList merged;
                    // With no recordings or archive entries, the history order is used unchanged.
                    if (combined.isEmpty()) {
                        merged = new ArrayList<>(IterableUtils.sizeOf(historyPairs, 10));
                        int pairCount = historyPairs.size();
                        int p = 0;
                        while (p < pairCount) {
                            Object o = historyPairs.get(p);
                            p++;
                            merged.add((ItemState) ((Pair3) o).second);
                        }
                    } else {
                        // Interleave the history items with the other entries, newest first
                        List sortedExtra = CollectionUtils.sortedWith(combined, new TimestampComparator(4));
                        int historyCount = historyPairs.size();
                        int mergedCapacity = sortedExtra.size() + historyCount;
                        merged = new ArrayList<>(mergedCapacity);
                        int pairCount = historyPairs.size();
                        int extraIndex = 0;
                        int p = 0;
                        // Before each history item, every remaining extra with a strictly larger
                        // time is emitted; any extras left over are appended at the end. With
                        // extras at 90, 50 and 10 and history at 70 and 20, the order is 90, 70,
                        // 50, 20, 10. An extra with the same time as a history item comes after
                        // it.
                        while (p < pairCount) {
                            Object o = historyPairs.get(p);
                            p++;
                            Pair3 pair = (Pair3) o;
                            long time = ((Number) pair.first).longValue();
                            ItemState item = (ItemState) pair.second;
                            for (; extraIndex < sortedExtra.size() && ((Number) ((Pair3) sortedExtra.get(extraIndex)).first).longValue() > time; extraIndex++) {
                                merged.add(((Pair3) sortedExtra.get(extraIndex)).second);
                            }
                            merged.add(item);
                        }
                        for (; extraIndex < sortedExtra.size(); extraIndex++) {
                            merged.add(((Pair3) sortedExtra.get(extraIndex)).second);
                        }
                    }
                    // The merged list is capped at 20 items.
                    continueItems = CollectionUtils.take(merged, 20);
                }
                // The values 100 here and 200 for favourites are below the 300 and 400 of the
                // collection sections and the 500 and up of pinned sections.
                RequestOptions continueSection = new RequestOptions("continue", continueKind, continueTitle, continueItems, null, 100, false, 0, 208);
                SectionKind favoritesKind = SectionKind.Favorites;
                Context favoritesContext = App.appContext;
                String favoritesTitle = (favoritesContext == null ? null : favoritesContext).getString(R.string.category_by_favorite);
                AppState2.Companion.getClass();
                TreeIndex favoritesTree = AppState2.treeIndex;
                favoritesTree.getClass();
                // Favourites are built only when favoritesOrder is not negative. Otherwise
                // sectionRows keeps the empty list set above, and the section has no items.
                if ((int) Settings2.favoritesOrder.getLong(true) >= 0) {
                    favoritesTree.ensureLoaded();
                    CategoryFilters filters = favoritesTree.favorites;
                    ArrayList resolved;
                    resolve: {
                        // With no group paths, a list is prebuilt from the favourite paths and
                        // stored items and sorted by title. When group paths exist, or when any
                        // favourite path fails to resolve, resolved is null and the fallback
                        // branch sorts favoriteNodes instead.
                        if (((Collection) filters.groupPaths).isEmpty()) {
                            AppState2.settings.getClass();
                            // Enabled account ids are used, or every visible account when none is
                            // enabled; rebuild applies the same rule.
                            int[] accountIds = AppSettings.enabledAccountIds();
                            if (accountIds.length == 0) {
                                accountIds = null;
                            }
                            if (accountIds == null) {
                                AccountManager accounts = AccountManager.INSTANCE;
                                Iterable<Account2> visibleAccounts = (Iterable) AccountManager.visibleAccounts;
                                ArrayList<Integer> accountList = new ArrayList<>(IterableUtils.sizeOf(visibleAccounts, 10));
                                for (Account2 account : visibleAccounts) {
                                    accountList.add(Integer.valueOf(account.id));
                                }
                                accountIds = CollectionUtils.toIntArray(accountList);
                            }
                            List catalogs = favoritesTree.catalogs.filterEntries(new SnapshotEntryFilter(8));
                            int favoriteCount = filters.favoritePaths.size();
                            ArrayList items = new ArrayList<>(favoriteCount);
                            HashSet seenTitles = new HashSet<>();
                            for (String path : filters.favoritePaths) {
                                // A path must have the form catalogId/relative. A missing slash,
                                // or a slash at index 0, leaves the path unresolved.
                                int slash = StringUtils.indexOf(path, '/', 0, 6);
                                if (slash > 0) {
                                    String catalogId = path.substring(0, slash);
                                    slash++;
                                    String relative = path.substring(slash);
                                    Iterator catalogIterator = ((Iterable) catalogs).iterator();
                                    Object o;
                                    do {
                                        if (!catalogIterator.hasNext()) {
                                            o = null;
                                            break;
                                        }
                                        o = catalogIterator.next();
                                    } while (!ObjectUtils.areEqual(((CatalogTreeSnapshot) ((Entry) o).value).id, catalogId));
                                    Entry slot = (Entry) o;
                                    if (slot != null) {
                                        CatalogTreeSnapshot catalog = (CatalogTreeSnapshot) slot.value;
                                        Catalog lookup = catalog.lookup;
                                        int length = relative.length();
                                        // 64-bit FNV-1a hash of the relative path
                                        long hash = -3750763034362895579L;
                                        for (int c = 0; c < length; c++) {
                                            hash = (hash ^ relative.charAt(c)) * 1099511628211L;
                                        }
                                        int position = lookup.indexOfHash(hash);
                                        // When the hash is not in the catalog's lookup, the
                                        // catalog's loaded nodes are scanned for the same relative
                                        // path.
                                        if (position < 0) {
                                            ArrayList catalogNodes = catalog.nodes;
                                            int nodeCount = catalogNodes.size();
                                            int k = 0;
                                            Object candidate;
                                            do {
                                                if (k >= nodeCount) {
                                                    candidate = null;
                                                    break;
                                                }
                                                candidate = catalogNodes.get(k);
                                                k++;
                                            } while (!ObjectUtils.areEqual(((ChapterNode) candidate).relativePath, relative));
                                            ChapterNode found = (ChapterNode) candidate;
                                            if (found != null) {
                                                items.add(TreeIndex.toItem(favoritesTree, found));
                                                continue;
                                            }
                                        } else {
                                            // On a hash hit, the node at that index is used if the
                                            // item details are valid. The node takes the
                                            // favourite's relative path, and the item stores the
                                            // id from lookup.itemIds at that index.
                                            ItemDetails details = favoritesTree.details((String) slot.key, catalog);
                                            ItemMeta meta = details.meta;
                                            if (meta != null && meta.isValid()) {
                                                ChapterNode node = TreeIndex.nodeAt(details, position);
                                                // A Show whose title has already been added is not
                                                // added again. Series episodes and other kinds are
                                                // not subject to this check.
                                                if (node.kind != EntryKind.Show || node.metadata.isSingle() || seenTitles.add(node.metadata.prefix)) {
                                                    node.relativePath = relative;
                                                    long entryHash = catalog.lookup.itemIds[position];
                                                    items.add(new ItemState(node, path, false, null, 0, 0, null, entryHash, 0, null, null,
                                                            0, 0L, 16120));
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                                // A favourite path that reaches this point, whether unresolved or
                                // a repeated Show title, abandons the whole prebuilt list.
                                resolved = null;
                                break resolve;
                            }
                            // Stored items become SymlinkGroup nodes, with symlinkPath set to the
                            // stored path joined by "/". Items from accounts outside the list are
                            // skipped; providerId 0 is always kept.
                            for (StoredItem stored : (ArrayList<StoredItem>) ItemListStorage.load()) {
                                int accountId = stored.providerId;
                                if (accountId != 0 && !ArrayUtils.containsInt(accountId, accountIds)) {
                                    continue;
                                }
                                EntryKind kind = EntryKind.SymlinkGroup;
                                ChapterNode node = new ChapterNode(null, kind);
                                node.setName(stored.name);
                                node.metadata.posterUrl = stored.icon;
                                node.symlinkPath = CollectionUtils.joinToString((Iterable) stored.path, "/", null, null, null, 62);
                                Unit unit = Unit.INSTANCE;
                                items.add(TreeIndex.toItem(favoritesTree, node));
                            }
                            // byNode holds only items from listed accounts (account 0 always
                            // passes). It acts as the filter for the title sort and maps the
                            // sorted nodes back to their items.
                            int mapCapacity = items.size() * 2;
                            IdentityHashMap byNode = new IdentityHashMap<>(mapCapacity);
                            for (ItemState item : (ArrayList<ItemState>) items) {
                                int accountId = item.node.accountId;
                                if (accountId != 0 && !ArrayUtils.containsInt(accountId, accountIds)) {
                                    continue;
                                }
                                byNode.put(item.node, item);
                            }
                            RegexPattern pattern = MediaTitles.bracketSuffixPattern;
                            ArrayList nodes = new ArrayList<>(IterableUtils.sizeOf(items, 10));
                            int itemCount = items.size();
                            int k = 0;
                            while (k < itemCount) {
                                Object o = items.get(k);
                                k++;
                                nodes.add(((ItemState) o).node);
                            }
                            ArrayList kept = new ArrayList<>();
                            int nodeCount = nodes.size();
                            int n = 0;
                            while (n < nodeCount) {
                                Object o = nodes.get(n);
                                n++;
                                if (byNode.containsKey((ChapterNode) o)) {
                                    kept.add(o);
                                }
                            }
                            Iterable sorted = MediaTitles.sortByTitle("abc", kept);
                            resolved = new ArrayList<>();
                            for (ChapterNode node : (Iterable<ChapterNode>) sorted) {
                                ItemState item = (ItemState) byNode.get(node);
                                if (item != null) {
                                    resolved.add(item);
                                }
                            }
                        } else {
                            resolved = null;
                        }
                    }
                    // The query's account filter is applied last, in both branches.
                    if (resolved != null) {
                        ArrayList accepted = new ArrayList<>();
                        int resolvedCount = resolved.size();
                        int k = 0;
                        while (k < resolvedCount) {
                            Object o = resolved.get(k);
                            k++;
                            if (query.acceptsAccount(((ItemState) o).node.accountId)) {
                                accepted.add(o);
                            }
                        }
                        sectionRows = accepted;
                    } else {
                        RegexPattern pattern = MediaTitles.bracketSuffixPattern;
                        Iterable sorted = MediaTitles.sortByTitle("abc", favoritesTree.favoriteNodes());
                        ArrayList accepted = new ArrayList<>();
                        for (Object o : sorted) {
                            if (query.acceptsAccount(((ChapterNode) o).accountId)) {
                                accepted.add(o);
                            }
                        }
                        ArrayList mapped = new ArrayList<>(IterableUtils.sizeOf(accepted, 10));
                        int acceptedCount = accepted.size();
                        int k = 0;
                        while (k < acceptedCount) {
                            Object o = accepted.get(k);
                            k++;
                            mapped.add(TreeIndex.toItem(favoritesTree, (ChapterNode) o));
                        }
                        sectionRows = mapped;
                    }
                }
                return Arrays.asList(new RequestOptions[]{continueSection, new RequestOptions("favorites", favoritesKind, favoritesTitle, sectionRows, "fav", 200, false, 0, 192)});
            }
        }, true);
        // Recently added and top rated, both Collection sections, with order values 300 and 400.
        // This provider is registered without always, so after its first run it is called again
        // only on a forced rebuild or after clearCache empties its sections. rebuild keeps a
        // collection row only if it has at least 6 items not used by an earlier collection.
        registerProvider(new ResultListProvider() {
            @Override
            public final List<RequestOptions> listFor(ProgramQuery query) {
                SectionKind collectionKind = SectionKind.Collection;
                Context context = App.appContext;
                String recentTitle = (context == null ? null : context).getString(R.string.category_recently_added);
                AppState2.Companion.getClass();
                TreeIndex treeIndex = AppState2.treeIndex;
                List<ItemState> recentItems = treeIndex.collectionItems(query, true);
                RequestOptions recentSection = new RequestOptions("recent", collectionKind, recentTitle, recentItems, "cat:Recent", 300, false, 0, 192);
                Context topContext = App.appContext;
                String topTitle = (topContext != null ? topContext : null).getString(R.string.highest_rated);
                List<ItemState> topItems = treeIndex.collectionItems(query, false);
                return Arrays.asList(new RequestOptions[]{recentSection,
                        new RequestOptions("top", collectionKind, topTitle, topItems, "cat:TopRated", 400, false, 0, 192)});
            }
        }, false);
        // Recordings and archive tiles also give sections on every pass. Renderer slots 0, 1 and
        // 2, set below, are what sourceFor picks by an item's sourceType.
        studio.daldefen.ottnavigator.recording.RecordingProvider recordingProvider = studio.daldefen.ottnavigator.recording.RecordingProvider.INSTANCE;
        registerProvider(recordingProvider, true);
        Object recordingLock = studio.daldefen.ottnavigator.recording.RecordingStore.lock;
        IndexedValueFactory reloadCallback = new IndexedValueFactory(27);
        studio.daldefen.ottnavigator.recording.RecordingStore.reloadCallbacks.add(reloadCallback);
        ArchiveTiles archiveTiles = ArchiveTiles.instance;
        registerProvider(archiveTiles, true);
        File iconDir = IconCache.cacheDir;
        ArrayFactory iconListener = new ArrayFactory(2);
        IconCache.listeners.add(iconListener);
        FrameArchiver.INSTANCE.getStore();
        PlaybackListeners.addListener(new ArchiveEventListener());
        setSource(0, ThumbnailLoader.INSTANCE);
        setSource(1, recordingProvider);
        setSource(2, archiveTiles);
        // Pinned folder provider, registered last. query.pinned is non-empty only with a custom
        // layout, so otherwise this provider adds nothing. Each path that resolves gives one
        // Pinned section with id "pin:" + path and order value 500 + the path's index in the list,
        // counted over every path.
        registerProvider(new ResultListProvider() {
            @Override
            public final List<RequestOptions> listFor(ProgramQuery query) {
                Iterable<String> pinnedPaths = (Iterable) query.pinned;
                ArrayList<RequestOptions> sections = new ArrayList<>();
                int index = 0;
                for (Object o : pinnedPaths) {
                    int next = index + 1;
                    if (index < 0) {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                    String pinnedPath = (String) o;
                    AppState2.Companion.getClass();
                    TreeIndex tree = AppState2.treeIndex;
                    int limit = query.limit;
                    tree.ensureLoaded();
                    ChapterNode node = tree.findNode(pinnedPath);
                    Pair3 resolved;
                    // A node is skipped when it is missing, is a Show, has an enabled kind, or is
                    // hidden by the tree. A node that is not a group gives a section without rows.
                    if (node != null) {
                        EntryKind kind = node.kind;
                        if (kind == EntryKind.Show || kind.enabled) {
                            node = null;
                        }
                        if (node != null) {
                            if (!tree.isHidden(node)) {
                                if (node.kind != EntryKind.Group) {
                                    resolved = new Pair3(node, null);
                                } else {
                                    Settings2.companion.getClass();
                                    boolean showAll;
                                    // Restricted children are shown only when adult content is allowed
                                    // and the parental flag is off. The flag is read once and then
                                    // cached in ActivityExitHelper.cachedEnabled.
                                    if (Settings2.companion.isAdultAllowed()) {
                                        Boolean cached = ActivityExitHelper.cachedEnabled;
                                        boolean parental;
                                        if (cached != null) {
                                            parental = cached;
                                        } else {
                                            parental = Settings2.parentalFlag.getBoolean(true);
                                            ActivityExitHelper.cachedEnabled = parental;
                                        }
                                        if (!parental) {
                                            showAll = true;
                                        } else {
                                            showAll = false;
                                        }
                                    } else {
                                        showAll = false;
                                    }
                                    if (showAll || !ObjectUtils.areEqual(node.adult, Boolean.TRUE)) {
                                        SnapshotCache snapshots = SnapshotCache.instance;
                                        // Children are gathered up to twice the limit, because the
                                        // filtering below can remove some; a limit of 10 asks for
                                        // 20.
                                        int wanted = limit * 2;
                                        FolderRef folder = node.fileRef;
                                        List children;
                                        load: {
                                            // Children come from the node's own children when it
                                            // has no folder reference, from a snapshot in
                                            // SnapshotCache.lruCache, or from the loaded children
                                            // plus a partial load of the rest.
                                            if (folder == null) {
                                                children = CollectionUtils.take((Iterable) CollectionUtils.toList(node.getChildren()), wanted);
                                            } else {
                                                LruMap cache = SnapshotCache.lruCache;
                                                synchronized (cache) {
                                                    // Loaded children are keyed by rootKey/headHash/name
                                                    // and read under the cache's own monitor.
                                                    CachedChildren snapshot = (CachedChildren) cache.get(folder.rootKey + "/" + folder.headHash + "/" + folder.name);
                                                    if (snapshot != null) {
                                                        children = CollectionUtils.take((Iterable) CollectionUtils.toList(snapshot.nodes), wanted);
                                                        break load;
                                                    }
                                                }
                                                List loadedChildren = CollectionUtils.toList(node.children);
                                                // missing is how many more children are needed,
                                                // capped at the folder's item count. With 20 wanted,
                                                // 5 loaded and 100 items it is 15, and indices 0 to
                                                // 14 are requested. If fewer come back, or if
                                                // missing reaches the item count, the whole folder
                                                // is loaded through getOrLoad instead.
                                                int missing = Math.min(wanted - loadedChildren.size(), folder.itemCount);
                                                if (missing <= 0) {
                                                    children = CollectionUtils.take((Iterable) loadedChildren, wanted);
                                                } else {
                                                    List fetched;
                                                    if (missing >= folder.itemCount) {
                                                        fetched = EmptyList.INSTANCE;
                                                    } else {
                                                        fetched = SnapshotCache.loadEntries(snapshots, folder, node, CollectionUtils.toHashSet(RangesKt.until(0, missing)), null, null, 24);
                                                    }
                                                    if (fetched.size() < missing) {
                                                        children = CollectionUtils.take((Iterable) CollectionUtils.toList(snapshots.getOrLoad(node, folder)), wanted);
                                                    } else {
                                                        Iterator iterator = fetched.iterator();
                                                        // Fetched children get this node as parent before
                                                        // they are appended.
                                                        while (iterator.hasNext()) {
                                                            ((ChapterNode) iterator.next()).parent = node;
                                                        }
                                                        children = CollectionUtils.plus((Collection) loadedChildren, (Iterable) fetched);
                                                    }
                                                }
                                            }
                                        }
                                        ArrayList visible = TreeIndex.filterVisible(showAll, tree, children);
                                        // If filtering leaves fewer than limit items and the
                                        // folder has more children than were gathered, all of its
                                        // children are filtered instead.
                                        if (visible.size() < limit && node.getChildCount() > wanted) {
                                            visible = TreeIndex.filterVisible(showAll, tree, CollectionUtils.toList(node.getChildren()));
                                        }
                                        Iterable shown = (Iterable) CollectionUtils.take(visible, limit);
                                        ArrayList rows = new ArrayList<>(IterableUtils.sizeOf(shown, 10));
                                        for (ChapterNode child : (Iterable<ChapterNode>) shown) {
                                            rows.add(TreeIndex.toItem(tree, child));
                                        }
                                        resolved = new Pair3(node, rows);
                                    } else {
                                        resolved = null;
                                    }
                                }
                            } else {
                                resolved = null;
                            }
                        } else {
                            resolved = null;
                        }
                    } else {
                        resolved = null;
                    }
                    RequestOptions section;
                    if (resolved != null) {
                        ChapterNode folderNode = (ChapterNode) resolved.first;
                        List rows = (List) resolved.second;
                        // A section is created only for nodes whose account the query accepts. A
                        // non-group node gets an empty item list, and its flag is set from rows ==
                        // null.
                        if (query.acceptsAccount(folderNode.accountId)) {
                            section = new RequestOptions(Keys.concat("pin:", pinnedPath), SectionKind.Pinned, folderNode.metadata.prefix, rows == null ? EmptyList.INSTANCE : rows, Keys.concat("dir:", pinnedPath),
                                    index + 500, rows == null, 0, 128);
                        } else {
                            section = null;
                        }
                    } else {
                        section = null;
                    }
                    if (section != null) {
                        sections.add(section);
                    }
                    index = next;
                }
                return sections;
            }
        }, false);
    }

    /**
     * Recomputes the rows only when the tree is ready; otherwise it returns with no change and no
     * notification. forceAll makes every provider run. allowCached lets the method return early
     * when every key matches the stored state. Checked exceptions from the body leave unchanged
     * through rethrowUnchecked.
     */
    public static void rebuild(boolean forceAll, boolean allowCached) {
        try {
            AppState2.Companion.getClass();
            TreeIndex tree = AppState2.treeIndex;
            if (tree.ready) {
                // The stored snapshot is loaded first, so its rows and state can satisfy the cache
                // check below.
                loadCachedState();
                Logger5 handler = Clock.mainHandler;
                System.currentTimeMillis();
                // accountsKey ends with todayKey, so it changes each day and cached rows are not
                // reused on the next day.
                String accountsKey = tree.accountsSignature() + "@" + todayKey();
                tree.ensureLoaded();
                // Ordered hash over the channel groups: it starts at 17 and is multiplied by 31
                // for each group. A group with no key is hashed by its name, url, login, password
                // and epgUrl, joined by "|".
                int groupsHash = 17;
                for (ChannelGroupEntry group : tree.groupSources) {
                    int base = groupsHash * 31;
                    String key = group.key;
                    if (key == null) {
                        key = group.name + "|" + group.url + "|" + group.login + "|" + group.password + "|" + group.epgUrl;
                    }
                    groupsHash = base + key.hashCode();
                }
                CategoryFilters filters = tree.favorites;
                // Favourite paths, group paths and hidden groups are each summed, so their order
                // does not matter. The sums are combined as hiddenHash * 3 + groupPathsHash * 7 +
                // favoritesHash * 31, and int overflow wraps around.
                int favoritesHash = 0;
                for (String path : filters.favoritePaths) {
                    favoritesHash += path.hashCode();
                }
                int favoritesPart = favoritesHash * 31;
                int groupPathsHash = 0;
                for (String path : filters.groupPaths) {
                    groupPathsHash += path.hashCode();
                }
                int filtersHash = groupPathsHash * 7 + favoritesPart;
                int hiddenHash = 0;
                for (String group : tree.hiddenGroups) {
                    hiddenHash += group.hashCode();
                }
                int layoutHash = hiddenHash * 3 + filtersHash;
                ArrayList stored = ItemListStorage.load();
                int storedCount = stored.size();
                int storedHash = 0;
                int s = 0;
                while (s < storedCount) {
                    Object o = stored.get(s);
                    s++;
                    storedHash += ((StoredItem) o).hashCode();
                }
                String blocked = SettingsDefaults2.blockedGroups.get();
                int blockedHash = blocked != null ? blocked.hashCode() : 0;
                Integer groupsValue = groupsHash;
                Integer layoutValue = layoutHash;
                Integer storedValue = storedHash;
                Integer blockedValue = blockedHash;
                PlaylistCache watchState = CacheManager.INSTANCE.getStore();
                int watchHash;
                // The watch store is read under its own monitor. The hash counts the entries and
                // mixes in each key, position, updatedAt and finished flag, so a changed position
                // alone changes stateKey.
                synchronized (watchState) {
                    watchHash = watchState.entries.size();
                    for (CatalogEntry entry : watchState.entries.values()) {
                        watchHash += (entry.key.hashCode() * 31 + entry.position) * 31 + entry.updatedAt + (entry.finished ? 97 : 0);
                    }
                }
                // stateKey is the six numbers joined by "|", then "@" and the Stats hash, then "@"
                // and the recording state hash.
                String stateKey = CollectionUtils.joinToString((Iterable) Arrays.asList(new Integer[]{groupsValue, layoutValue, storedValue, blockedValue, watchHash,
                        NodeStateSource.DEFAULT.stateHash()}), "|", null, null, null, 62) + "@" + Stats.INSTANCE.hash() + "@"
                        + studio.daldefen.ottnavigator.recording.RecordingProvider.INSTANCE.computeStateHash();
                // The tiles key is saved into ArchiveTiles.cachedSignature on every pass,
                // including passes that take the early return.
                String tilesKey = ArchiveTiles.instance.computeCacheKey();
                ArchiveTiles.cachedSignature = tilesKey;
                // Fast path: with rows in memory and all four keys equal to the stored state, no
                // provider is called. The rows are marked ready and stamped with today's key, and
                // listeners are notified only when the rows were not ready before.
                if (allowCached && cachedCategories != null) {
                    CacheState previous = CategoryManager.cachedState;
                    String previousKey = CategoryManager.cachedKey;
                    String currentKey = buildStateKey();
                    if (previous != null && ObjectUtils.areEqual(previousKey, currentKey) && ObjectUtils.areEqual(previous.accountsKey, accountsKey)
                            && ObjectUtils.areEqual(previous.stateKey, stateKey) && ObjectUtils.areEqual(previous.tilesKey, tilesKey)) {
                        boolean wasReady = CategoryManager.cacheReady;
                        CategoryManager.cacheReady = true;
                        cacheDay = todayKey();
                        Logger5 readyHandler = Clock.mainHandler;
                        if (!wasReady) {
                            dispatchListeners();
                        }
                        return;
                    }
                }
                if (allowCached) {
                    Logger5 rebuildHandler = Clock.mainHandler;
                }
                App app = App.appContext;
                boolean customLayout = (app == null ? null : app).customCategoriesEnabled();
                FilterConfig config = parseFilterConfig();
                String layoutKey = buildStateKey();
                AppState2.Companion.getClass();
                AppState2.settings.getClass();
                int[] accountIds = AppSettings.enabledAccountIds();
                if (accountIds.length == 0) {
                    accountIds = null;
                }
                if (accountIds == null) {
                    AccountManager accounts = AccountManager.INSTANCE;
                    Iterable<Account2> visibleAccounts = (Iterable) AccountManager.visibleAccounts;
                    ArrayList<Integer> accountList = new ArrayList<>(IterableUtils.sizeOf(visibleAccounts, 10));
                    for (Account2 account : visibleAccounts) {
                        accountList.add(Integer.valueOf(account.id));
                    }
                    accountIds = CollectionUtils.toIntArray(accountList);
                }
                // Pinned paths take effect only with a custom layout. previousRows lets the
                // continue provider reuse archive items from the last rows.
                List pinned = customLayout ? (List) config.pinned : EmptyList.INSTANCE;
                List previousRows = cachedCategories;
                List rows = previousRows == null ? EmptyList.INSTANCE : previousRows;
                ProgramQuery query = new ProgramQuery(accountIds, pinned, rows);
                ArrayList collected = new ArrayList<>();
                boolean allRefreshed = true;
                // A provider runs when forced, when it is registered with always, or when it has
                // no sections yet; any skipped provider clears allRefreshed. A failing provider is
                // logged and keeps its last sections, or an empty list.
                for (ProviderEntry entry : CategoryManager.providers) {
                    boolean refresh = forceAll || entry.always || entry.sections == null;
                    allRefreshed = refresh ? allRefreshed : false;
                    if (refresh) {
                        List sections;
                        try {
                            sections = entry.provider.listFor(query);
                        } catch (Exception e) {
                            Logger5 errorHandler = Clock.mainHandler;
                            Clock.logError(e, null);
                            sections = entry.sections;
                            if (sections == null) {
                                sections = EmptyList.INSTANCE;
                            }
                        }
                        entry.sections = sections;
                    }
                    List<RequestOptions> current = entry.sections;
                    if (current != null) {
                        collected.addAll((Collection) current);
                    }
                }
                List order = customLayout ? (List) config.order : EmptyList.INSTANCE;
                // Each section is paired with its index in collection order, for the sort by a
                // comparator built from the custom order list. That list is empty when there is no
                // custom layout.
                ArrayList ranked = new ArrayList<>(IterableUtils.sizeOf(collected, 10));
                int collectedCount = collected.size();
                int c = 0;
                int rank = 0;
                while (c < collectedCount) {
                    Object o = collected.get(c);
                    c++;
                    int nextRank = rank + 1;
                    if (rank < 0) {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                    RequestOptions section = (RequestOptions) o;
                    ranked.add(new RankedSection(section, rank));
                    rank = nextRank;
                }
                ChainedComparator3 comparator = new ChainedComparator3(new ValueFunction[]{new AncestorAdder(12, order), new ValueComparator(4)});
                List sorted = CollectionUtils.sortedWith(ranked, new TieBreakingComparator(comparator));
                HashSet seenItems = new HashSet<>();
                HashSet seenIds = new HashSet<>();
                ArrayList result = new ArrayList<>();
                // Rows are built in sorted order. A section is dropped when its id was already
                // used (the id counts as used even if the section is then hidden), when the custom
                // layout hides it, or when it is Pinned without a custom layout. Collection and
                // Pinned sections continue only if their enabled flag is false; other kinds always
                // continue.
                for (RankedSection rankedSection : (List<RankedSection>) sorted) {
                    RequestOptions section = rankedSection.section;
                    String id = section.id;
                    SectionKind kind = (SectionKind) section.kind;
                    if (seenIds.add(id) && (!customLayout || !((Set) config.hidden).contains(section.id))) {
                        SectionKind pinnedKind = SectionKind.Pinned;
                        if (kind == pinnedKind && !customLayout) {
                            continue;
                        }
                        boolean isCollection = kind == SectionKind.Collection;
                        if (!isCollection && kind != pinnedKind || !section.enabled) {
                            ArrayList items = new ArrayList<>(20);
                            HashSet sectionKeys = new HashSet<>();
                            // Each row holds at most 20 items. Collection items are de-duplicated
                            // by uniqueKey within their section and against items in collection
                            // rows already accepted.
                            for (ItemState item : section.items) {
                                if (items.size() >= 20) {
                                    break;
                                }
                                if (isCollection) {
                                    item.getClass();
                                    String key = item.uniqueKey();
                                    if (seenItems.contains(key) || !sectionKeys.add(key)) {
                                        continue;
                                    }
                                }
                                items.add(item);
                            }
                            // A collection needs at least 6 items and any other row needs 1. Only
                            // accepted rows add their keys to seenItems, so a rejected collection
                            // does not hide items from later ones.
                            if (items.size() >= (kind == SectionKind.Collection ? 6 : 1)) {
                                seenItems.addAll(sectionKeys);
                                String sectionId = section.id;
                                SectionKind sectionKind = (SectionKind) section.kind;
                                String title = section.label;
                                String actionKey = section.subtitle;
                                int style = section.level;
                                result.add(new RawRow(sectionId, sectionKind, title, items, actionKey, style));
                            }
                        }
                    }
                }
                // When some provider reused old sections, the previous accounts key (or "") is
                // stored instead of the current one. The fast path then accepts these rows for the
                // current accounts only if that key already matched.
                if (!allRefreshed) {
                    CacheState previous = CategoryManager.cachedState;
                    if (previous != null) {
                        accountsKey = previous.accountsKey;
                        if (accountsKey == null) {
                            accountsKey = "";
                        }
                    } else {
                        accountsKey = "";
                    }
                }
                RecommendationCache recommendations = RecommendationCache.INSTANCE;
                // A trailing "~" while recommendations are still loading makes the next cached
                // rebuild miss the fast path and rebuild again.
                String finalStateKey = RecommendationCache.loading ? stateKey.concat("~") : stateKey;
                CacheState state = new CacheState(accountsKey, finalStateKey, tilesKey);
                CategoryManager.cachedState = state;
                CategoryManager.cachedKey = layoutKey;
                // Labels are gathered with sections sorted by their count value. When two pairs
                // share a first value, the first one gathered wins.
                Iterable byOrder = (Iterable) CollectionUtils.sortedWith(collected, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return ComparableUtils.compare(((RequestOptions) first).count, ((RequestOptions) second).count);
                    }
                });
                ArrayList labelPairs = new ArrayList<>(IterableUtils.sizeOf(byOrder, 10));
                for (RequestOptions section : (Iterable<RequestOptions>) byOrder) {
                    SectionLabels.collect(section.id, section.label, labelPairs);
                }
                HashSet labelKeys = new HashSet<>();
                ArrayList uniqueLabels = new ArrayList<>();
                int labelCount = labelPairs.size();
                int l = 0;
                while (l < labelCount) {
                    Object o = labelPairs.get(l);
                    l++;
                    if (labelKeys.add((String) ((Pair3) o).first)) {
                        uniqueLabels.add(o);
                    }
                }
                labels = uniqueLabels;
                // The three keys are joined with NUL characters and packed, together with
                // layoutKey, labels and rows, into one snapshot.
                String serializedState = Strings.concat(state.accountsKey, "\0", state.stateKey, "\0", state.tilesKey);
                RecordingTask2 writer = new RecordingTask2(layoutKey, serializedState, uniqueLabels, result, 2);
                BufferWriter2 buffer = Buffers.newBuffer();
                byte[] bytes;
                try {
                    writer.invoke(new MessagePacker(buffer));
                    bytes = buffer.toByteArray();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(buffer, e);
                    }
                }
                buffer.close();
                // The cache is written only when the packed bytes differ from the last bytes read
                // or written; the rows and the ready flag are updated either way.
                byte[] previousBytes = CategoryManager.cachedBytes;
                boolean unchanged = previousBytes != null && Arrays.equals(previousBytes, bytes);
                cachedCategories = result;
                CategoryManager.cacheReady = true;
                // cacheDay is stamped only after a pass in which every provider ran. A partial
                // pass leaves the older value, which refreshIfNeeded compares with today.
                if (allRefreshed) {
                    cacheDay = todayKey();
                }
                if (!unchanged) {
                    CategoryManager.cachedBytes = bytes;
                    AppCache cache = AppCache.CATEGORY_CACHE;
                    CacheBlob blob = new CacheBlob(bytes);
                    cache.put(new CacheRecord(null, null, blob, 7));
                }
                Logger5 doneHandler = Clock.mainHandler;
                dispatchListeners();
                return;
            }
        } catch (Throwable undeclared$) {
            // rethrowUnchecked lets checked exceptions leave rebuild without being declared or
            // wrapped.
            throw rethrowUnchecked(undeclared$);
        }
    }

    public static FilterConfig parseFilterConfig() {
        String raw = SettingsDefaults2.categoryLayout.getString();
        if (raw != null && !StringUtils.isBlank(raw)) {
            ArrayList order = new ArrayList<>();
            HashSet hidden = new HashSet<>();
            ArrayList pinned = new ArrayList<>();
            for (String line : (List<String>) StringUtils.split(raw, new char[]{'\n'}, 0, 6)) {
                if (StringExt.startsWith(line, "@", false)) {
                    String folder = StringUtils.trim(line.substring(1)).toString();
                    if (folder.length() <= 0 || pinned.contains(folder)) {
                        folder = null;
                    }
                    if (folder != null) {
                        pinned.add(folder);
                    }
                    continue;
                }
                boolean isHidden = StringExt.startsWith(line, "-", false);
                if (isHidden) {
                    line = line.substring(1);
                }
                String id = StringUtils.trim(line).toString();
                if (id.length() == 0 || order.contains(id)) {
                    continue;
                }
                order.add(id);
                if (isHidden) {
                    hidden.add(id);
                }
            }
            return new FilterConfig(order, hidden, pinned);
        }
        EmptyList empty;
        return new FilterConfig(empty = EmptyList.INSTANCE, EmptySet.INSTANCE, empty);
    }

    /**
     * Returns the items of the first section with this id, searching providers in registration
     * order and then each provider's sections. Returns null when no section matches, including
     * when no provider has sections yet.
     */
    public static List findSectionItems(String id) {
        Iterator iterator = providers.iterator();
        RequestOptions found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            List<RequestOptions> sections = ((ProviderEntry) iterator.next()).sections;
            if (sections != null) {
                Iterator sectionIterator = ((Iterable) sections).iterator();
                while (true) {
                    Object o;
                    if (sectionIterator.hasNext()) {
                        o = sectionIterator.next();
                        if (!ObjectUtils.areEqual(((RequestOptions) o).id, id)) {
                            continue;
                        }
                    } else {
                        o = null;
                    }
                    found = (RequestOptions) o;
                    break;
                }
            } else {
                found = null;
            }
        } while (found == null);
        if (found != null) {
            return found.items;
        }
        return null;
    }

    /**
     * Does nothing when there are no listeners. Otherwise it posts one task to the main handler
     * that calls each listener in turn; delay is -1, so post is used rather than postDelayed. An
     * exception from a listener is logged and skips the remaining listeners for that pass.
     */
    public static void dispatchListeners() {
        if (listeners.isEmpty()) {
            return;
        }
        Logger5 handler = Clock.mainHandler;
        long delay = Integer.valueOf(-1).longValue();
        Runnable notifyListeners = new Runnable() {
            @Override
            public final void run() {
                try {
                    for (Function0<Unit> listener : CategoryManager.listeners) {
                        listener.invoke();
                    }
                    return;
                } catch (Exception e) {
                    Logger5 errorHandler = Clock.mainHandler;
                    Clock.logError(e, null);
                    return;
                }
            }
        };
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(notifyListeners);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(notifyListeners, delay);
    }

    /**
     * Under the lock, forgets the rows, snapshot bytes, keys and labels, marks nothing as loaded,
     * and empties every provider's sections so that the next rebuild calls them all. The
     * recommendation caches are reset after the lock is released, and CacheResetTask(19) then runs
     * asynchronously.
     */
    public static void clearCache() {
        synchronized (lock) {
            cachedCategories = null;
            cachedBytes = null;
            cachedState = null;
            cachedKey = null;
            labels = EmptyList.INSTANCE;
            loaded = false;
            cacheReady = false;
            Iterator iterator = CategoryManager.providers.iterator();
            while (iterator.hasNext()) {
                ((ProviderEntry) iterator.next()).sections = null;
            }
            Unit unit = Unit.INSTANCE;
        }
        RecommendationCache recommendations = RecommendationCache.INSTANCE;
        RecommendationCache.cache = null;
        RecommendationCache.cachedRows = MapsKt.emptyMap();
        Logger5 handler = Clock.mainHandler;
        Clock.runAsync(new CacheResetTask(19));
    }

    /**
     * A picture fetch is queued for each recording first (as the recordings groups do). On the same
     * day with a ready cache, only the archive tiles are refreshed; otherwise a full rebuild that
     * keeps the cache is queued.
     */
    public static void refreshIfNeeded() {
        for (studio.daldefen.ottnavigator.recording.Recording recording : studio.daldefen.ottnavigator.recording.RecordingProvider.INSTANCE.getActiveRecordings()) {
            studio.daldefen.ottnavigator.recording.RecPictureKt.queueFetch(recording, new FetchCallback(2));
        }
        // Both the ready flag and today's key are needed. After clearCache, cacheReady is false,
        // so a rebuild is requested.
        if (cacheReady && cacheDay == todayKey()) {
            ArchiveTiles.instance.scheduleRefresh();
            return;
        }
        requestRebuild(true, true);
    }

    /**
     * Reads the stored snapshot at most once, checking loaded both before and inside the lock. The
     * snapshot is adopted only when its name equals the current buildStateKey and no rows are in
     * memory. A read or parse error is logged and still counts as loaded, and listeners are
     * notified after the first attempt.
     */
    public static void loadCachedState() {
        if (loaded) {
            return;
        }
        synchronized (lock) {
            if (loaded) {
                return;
            }
            try {
                byte[] bytes;
                PlaylistSnapshot cached;
                CacheRecord record = AppCache.CATEGORY_CACHE.get();
                CacheBlob blob;
                // A missing record, payload or byte array, or an empty array, is treated as no
                // snapshot.
                if (record == null || (blob = (CacheBlob) record.payload) == null || (bytes = blob.bytes) == null || bytes.length == 0) {
                    bytes = null;
                }
                if (bytes == null) {
                    cached = null;
                } else {
                    ItemMapper reader = new ItemMapper(10);
                    ByteReader buffer = ByteReader.of(bytes);
                    Object parsed;
                    try {
                        parsed = reader.invoke(new ItemUnpacker(buffer));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(buffer, e);
                        }
                    }
                    buffer.close();
                    cached = (PlaylistSnapshot) parsed;
                }
                // The keys decoded from the snapshot's extra field become cachedState, which the
                // fast path in rebuild compares later.
                if (cached != null && cached.name.equals(buildStateKey()) && cachedCategories == null) {
                    cachedCategories = (ArrayList) cached.groups;
                    cachedBytes = bytes;
                    cachedKey = cached.name;
                    labels = cached.headers;
                    cachedState = CacheStateCodec.decode(cached.extra);
                }
            } catch (Exception e) {
                Logger5 handler = Clock.mainHandler;
                Clock.logError(e, null);
            }
            loaded = true;
            Unit unit = Unit.INSTANCE;
        }
        dispatchListeners();
    }

    /**
     * Records which kind of rebuild is wanted, then schedules ConfigSupplier(25) asynchronously
     * only if no task is queued; while refreshQueued stays true, later calls only set their flag.
     * For example (true, true) sets fullRefreshPending, (true, false) sets refreshRequested, and
     * (false, either) sets deferredRefresh.
     */
    public static void requestRebuild(boolean full, boolean keepCache) {
        synchronized (lock) {
            if (full && keepCache) {
                fullRefreshPending = true;
            } else if (full) {
                refreshRequested = true;
            } else {
                deferredRefresh = true;
            }
            if (refreshQueued) {
                return;
            }
            refreshQueued = true;
            Unit unit = Unit.INSTANCE;
        }
        Logger5 handler = Clock.mainHandler;
        Clock.runAsync(new ConfigSupplier(25));
    }

    /**
     * Bit 0 of mask forces a non-full request, and keepCache is always false here.
     * saveFilterConfig passes 2, whose bit 0 is clear, so its rebuild flag passes through as full.
     */
    public static void requestRebuildWithFlags(int mask, boolean full) {
        requestRebuild((mask & 1) != 0 ? false : full, false);
    }

    /**
     * A new entry starts with null sections, so the next rebuild calls its provider even without
     * always.
     */
    public static void registerProvider(ResultListProvider provider, boolean always) {
        ProviderEntry entry = new ProviderEntry(provider, always);
        providers.add(entry);
    }

    /**
     * Tries four ways in order. A direct item returns its own node. Next comes a tree lookup by
     * item.id, then, with a non-zero entryHash, that hash's index in the catalog keyed
     * "providerId/accountId". Last is a direct item with the same identity in any cached row.
     * Returns null when all four fail.
     */
    public static ChapterNode resolveItem(ItemState item) {
        if (item.direct) {
            return item.node;
        }
        String path = item.id;
        if (path != null) {
            AppState2.Companion.getClass();
            ChapterNode node = AppState2.treeIndex.findByPath(path, null);
            if (node != null) {
                return node;
            }
        }
        if (item.entryHash != 0L) {
            AppState2.Companion.getClass();
            TreeIndex tree = AppState2.treeIndex;
            ChapterNode original = item.node;
            int providerId = original.providerId;
            int accountId = original.accountId;
            long entryHash = item.entryHash;
            CatalogTreeSnapshot catalog = tree.catalogs.get(providerId + "/" + accountId);
            ChapterNode node;
            int position;
            if (catalog != null && (position = catalog.lookup.indexOfHash(entryHash)) >= 0) {
                node = SnapshotCache.resolveItems(SnapshotCache.instance, catalog, new int[]{position}, null, 12)[0];
            } else {
                node = null;
            }
            if (node != null) {
                return node;
            }
        }
        String identity = item.identity();
        ArrayList rows = cachedCategories;
        if (rows != null) {
            int rowCount = rows.size();
            int i = 0;
            while (i < rowCount) {
                Object o = rows.get(i);
                i++;
                ArrayList rowItems = ((RawRow) o).items;
                int itemCount = rowItems.size();
                int k = 0;
                Object candidate;
                ItemState candidateItem;
                do {
                    if (k >= itemCount) {
                        candidate = null;
                        break;
                    }
                    candidate = rowItems.get(k);
                    k++;
                    candidateItem = (ItemState) candidate;
                } while (!candidateItem.direct || !candidateItem.identity().equals(identity));
                ItemState match = (ItemState) candidate;
                if (match != null) {
                    return match.node;
                }
            }
        }
        return null;
    }

    public static void saveFilterConfig(FilterConfig config, boolean rebuild) {
        CacheKeyInfo setting = SettingsDefaults2.categoryLayout;
        Iterable pinned = (Iterable) (List) config.pinned;
        ArrayList pinnedLines = new ArrayList<>(IterableUtils.sizeOf(pinned, 10));
        Iterator iterator = pinned.iterator();
        while (iterator.hasNext()) {
            pinnedLines.add("@" + (String) iterator.next());
        }
        Iterable order = (Iterable) (List) config.order;
        ArrayList orderLines = new ArrayList<>(IterableUtils.sizeOf(order, 10));
        for (String id : (Iterable<String>) order) {
            orderLines.add((((Set) config.hidden).contains(id) ? "-" : "") + id);
        }
        String raw = CollectionUtils.joinToString(CollectionUtils.plus(pinnedLines, orderLines), "\n", null, null, null, 62);
        setting.setValue(raw.length() <= 0 ? null : raw);
        requestRebuildWithFlags(2, rebuild);
    }

    /**
     * Joins with "|" the enabled account ids and the sorted visible account ids. Then come the
     * layout text ("-" without a custom layout, else the setting or ""), the adult and parental
     * flags, whether continue and favourites are on, the locale language and the icon cache
     * config. The parental flag is read once and then cached in ActivityExitHelper.cachedEnabled.
     */
    public static String buildStateKey() {
        AppState2.Companion.getClass();
        AppState2.settings.getClass();
        String accountIds = ArrayUtils.joinInts(",", AppSettings.enabledAccountIds());
        AccountManager accounts = AccountManager.INSTANCE;
        Iterable<Account2> visibleAccounts = (Iterable) AccountManager.visibleAccounts;
        ArrayList ids = new ArrayList<>(IterableUtils.sizeOf(visibleAccounts, 10));
        for (Account2 account : visibleAccounts) {
            ids.add(Integer.valueOf(account.id));
        }
        String priorityIds = CollectionUtils.joinToString((Iterable) CollectionUtils.sorted(ids), ",", null, null, null, 62);
        App app = App.appContext;
        String layout;
        if ((app == null ? null : app).customCategoriesEnabled()) {
            layout = SettingsDefaults2.categoryLayout.getString();
            if (layout == null) {
                layout = "";
            }
        } else {
            layout = "-";
        }
        Settings2.companion.getClass();
        Boolean isProtected = Settings2.companion.isAdultAllowed();
        Boolean cached = ActivityExitHelper.cachedEnabled;
        boolean parental;
        if (cached != null) {
            parental = cached;
        } else {
            parental = Settings2.parentalFlag.getBoolean(true);
            ActivityExitHelper.cachedEnabled = parental;
        }
        Boolean parentalValue = parental;
        Boolean continueEnabled = (int) Settings2.continueWatchingOrder.getLong(true) >= 0;
        Boolean favoritesEnabled = (int) Settings2.favoritesOrder.getLong(true) >= 0;
        String language = Locale.getDefault().getLanguage();
        File iconDir = IconCache.cacheDir;
        return CollectionUtils.joinToString((Iterable) Arrays.asList(new Object[]{accountIds, priorityIds, layout, isProtected, parentalValue, continueEnabled, favoritesEnabled, language, IconCache.configKey()}), "|", null,
                null, null, 62);
    }

    /**
     * Returns ThumbnailLoader whenever the slot for the item's sourceType yields null.
     */
    public static TileRenderer sourceFor(ItemState item) {
        TileRenderer[] current = CategoryManager.sources;
        TileRenderer resolver = (TileRenderer) ArrayUtils.getOrNull(item.sourceType, current);
        return resolver == null ? ThumbnailLoader.INSTANCE : resolver;
    }

    /**
     * Copies the array, growing it to index + 1 when needed, and publishes the copy; length 1 with
     * index 2 gives length 3 with slot 1 null. Writers are serialized on the providers list's
     * monitor.
     */
    public static void setSource(int index, TileRenderer resolver) {
        synchronized (providers) {
            TileRenderer[] updated = Arrays.copyOf(sources, Math.max(sources.length, index + 1));
            updated[index] = resolver;
            sources = updated;
            Unit unit = Unit.INSTANCE;
        }
    }

    // year * 1000 + day of year
    public static int todayKey() {
        // Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR, both in the default time zone, so
        // the key changes at each local day boundary, including at the turn of the year.
        Calendar instance = Calendar.getInstance();
        int i = instance.get(1) * 1000;
        return instance.get(6) + i;
    }

    /**
     * Throws any Throwable as an unchecked type. No value is ever returned, which lets callers
     * write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Pairs a provider with its last sections. sections is null until the provider first runs and
     * again after clearCache, and findSectionItems reads it. always makes rebuild call the
     * provider on every pass.
     */
    public static final class ProviderEntry {
        public volatile List<RequestOptions> sections;
        public final ResultListProvider provider;
        public final boolean always;

        public ProviderEntry(ResultListProvider provider, boolean always) {
            this.provider = provider;
            this.always = always;
        }
    }
}
