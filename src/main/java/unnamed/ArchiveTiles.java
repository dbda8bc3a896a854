package unnamed;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;

public final class ArchiveTiles implements ResultListProvider, TileRenderer {
    public static volatile String cachedSignature;

    public static final List<String> moreTileIds = Arrays.asList("tv_more1", "tv_more2");

    public static final ArchiveTiles instance = new ArchiveTiles();

    @Override
    public List<RequestOptions> listFor(ProgramQuery query) {
        File file = IconCache.cacheDir;
        if (!IconCache.isReady()) {
            return EmptyLists.INSTANCE;
        }
        FilteredIndex index = IconCache.currentIndex();
        if (index == null) {
            Iterable sections = query.previousRows;
            Collection programmes = new ArrayList();
            for (Object element : sections) {
                RawRow it = (RawRow) element;
                if (it.kind == SectionKind.Programmes) {
                    programmes.add(element);
                }
            }
            List filtered = (List) programmes;
            Collection result = new ArrayList(IterableUtils.sizeOf(filtered, 10));
            for (Object item : filtered) {
                RawRow it2 = (RawRow) item;
                String sectionTitle = getSectionTitle(it2.key);
                result.add(new RequestOptions(it2.key, it2.kind, sectionTitle != null ? sectionTitle : it2.title, it2.items, it2.nextPage, tileSortOrder(it2.key), false, it2.flags, 64));
            }
            return (List) result;
        }
        List topGroups = ArchivePicks.frequentGroups(index);
        Playlist playlist = index.index;
        Iterable groups = (Iterable) CollectionUtils.take((Iterable) topGroups, moreTileIds.size());
        Collection moreTiles = new ArrayList(IterableUtils.sizeOf(groups, 10));
        int i = 0;
        for (Object item : groups) {
            if (i < 0) {
                Checks.checkOverflow();
                throw null;
            }
            FrequentGroup group = (FrequentGroup) item;
            String groupName = playlist.groupNames[group.groupIndex];
            String label = moreTileIds.get(i);
            String type = TextConcat.concat("More:", groupName);
            int count = Math.min(group.items.length, 20);
            int[] dataIndices = new int[count];
            for (int j = 0; j < count; j++) {
                dataIndices[j] = index.findLast(group.items[j]);
            }
            moreTiles.add(createTileFull(index, query, label, type, dataIndices, true, false, false, ArchiveTileKind.More1.extraFor(groupName), 192));
            i++;
        }
        boolean flag = FeatureFlags.enabled;
        List withFresh = CollectionUtils.plus((Collection) Collections.singletonList(createTile(index, query, "tv_fresh", ArchiveTileKind.Fresh, ArchivePicks.recommendedIndices(index), 64)), (Iterable) moreTiles);
        ArchiveTileKind evening = ArchiveTileKind.Evening;
        File file2 = IconCache.cacheDir;
        return CollectionUtils.plus((Collection) withFresh, (Iterable) ArrayUtils.nonNullList(createTile(index, query, "tv_evening", evening, ArchivePicks.pickDailyChannels(index, IconCache.getIndexIds(playlist)), 224), createTile(index, query, "tv_expiring", ArchiveTileKind.Expiring, ArchivePicks.listRange(index, query.now, 4), 160)));
    }

    @Override
    public ConfigOptions createTileState(ItemState tile) {
        ItemState.Archive ref = tile.archiveRef();
        int dur = tile.duration;
        int logo = tile.progress;
        int archivePlaceholder = tile.flags;
        int progress = 0;
        if (ref == null) {
            if (logo > 0 && dur > logo) {
                progress = dur - logo;
            }
            return new ConfigOptions(tile.subtitle, progress, tile.progressRatio(), false, false, null, 248);
        }
        int epoch = ref.startSec;
        File file = IconCache.cacheDir;
        Channel2 channel = IconCache.findChannelById(ref.channelId);
        long startMs = ((long) epoch) * 1000;
        Integer scanPos = null;
        if (channel != null) {
            EpgProgram targetProg = new EpgProgram(startMs, ((long) dur) * 1000 + startMs, ref.channelId);
            WatchRecord.Entry cachedIndex = MediaIndexCache.INSTANCE.findEntry(targetProg);
            scanPos = cachedIndex != null ? Integer.valueOf(cachedIndex.position) : null;
        }
        int watchedPos = scanPos != null ? scanPos : logo;
        float watchedRatio = (watchedPos <= 0 || dur <= 0) ? -1.0f : Ranges.coerceInFloat(((float) watchedPos) / dur, 0.0f, 1.0f);
        boolean watched = watchedRatio >= 0.95;
        boolean isLive = (archivePlaceholder & 1) != 0;
        String status = channel == null ? tile.subtitle : buildTileSubtitle(tile.node, epoch, channel);
        String overlay;
        if (isLive && channel != null) {
            int diff = epoch - ((int) (channel.getExpiryMillis() / 1000));
            if (diff > 0) {
                String left = TimeFormatUtils.formatDuration(App.appContext.getResources(), Math.max(60, diff));
                if (left != null) {
                    overlay = String.format(App.appContext.getString(R.string.archive_tile_left), Arrays.copyOf(new Object[]{left}, 1));
                } else {
                    overlay = null;
                }
            } else {
                overlay = null;
            }
        } else if ((archivePlaceholder & 2) != 0 && watchedPos <= 0) {
            overlay = App.appContext.getString(R.string.archive_tile_new);
        } else {
            overlay = null;
        }
        if (!watched && !isLive && watchedRatio >= 0.0f) {
            progress = dur - watchedPos;
        }
        return new ConfigOptions(status, progress, watched ? -1.0f : watchedRatio, watched, false, overlay, 144);
    }

    @Override
    public TileDetails createTileDetails(RawRow channel, ItemState tile, Object program, Resources res) {
        EpgProgram obj = program instanceof EpgProgram ? (EpgProgram) program : null;
        int durationSec = tile.duration;
        ChapterNode content = tile.node;
        Integer resolutionH = content.metadata.quality > 0 ? Integer.valueOf(content.metadata.quality) : null;
        String quality = resolutionH != null ? String.valueOf(resolutionH.intValue()) : null;
        Integer mbps = content.metadata.ageRating > 0 ? Integer.valueOf(content.metadata.ageRating) : null;
        String info = CollectionUtils.joinToString(ArrayUtils.nonNullList(quality, mbps != null ? Strings2.withSign(mbps.intValue(), "+") : null, durationSec >= 60 ? TimeFormatUtils.formatDuration(res, durationSec) : null), "   ", null, null, null, 62);
        String title = tile.title;
        String subtitle = StringUtils2.normalize(obj != null ? obj.description : null);
        if (subtitle == null) {
            subtitle = "";
        }
        String image;
        if (obj == null || (image = obj.image) == null) {
            image = content.metadata.image;
        }
        String imageUrl = image != null && image.length() > 0 ? image : null;
        return new TileDetails(title, info, subtitle, imageUrl);
    }

    @Override
    public String getTileLogo(ItemState tile) {
        String channelId = tile.archiveRef() != null ? tile.archiveRef().channelId : null;
        if (channelId != null) {
            File file = IconCache.cacheDir;
            Channel2 channel = IconCache.findChannelById(channelId);
            if (channel != null) {
                String logo = channel.logo;
                if (logo != null && !StringUtils.isBlank(logo)) {
                    return logo;
                }
            }
        }
        return null;
    }

    @Override
    public void requestTileImage(ItemState tile, Object program, LoadCallback callback) {
        ItemState.Archive ref;
        if (program != null || (ref = tile.archiveRef()) == null) {
            return;
        }
        Logger5 logger = Clock.logger;
        Clock.schedule(Integer.valueOf(1).longValue(), new DispatchTask(ref, callback, 5));
    }

    @Override
    public void onTileClick(ActivityHost host, RawRow chapter, ItemState iconName) {
        FragmentActivity fragmentActivity = host.getActivity();
        if (fragmentActivity == null) {
            return;
        }
        MenuEntry menuInfo = prepareArchiveAction(host, chapter, iconName);
        if (menuInfo == null) {
            return;
        }
        FilteredIndex filteredIndex = (FilteredIndex) menuInfo.first;
        ItemState.Archive archive = (ItemState.Archive) menuInfo.second;
        int indexInArray = ((Number) menuInfo.third).intValue();
        Long key = archive.groupKey;
        int startIdx = indexInArray;
        if (key != null) {
            int key2 = filteredIndex.index.indexOfKey(key);
            if (key2 >= 0) {
                if (filteredIndex.countUnique(key2) > 1) {
                    new DialogController(filteredIndex, key2, null).show2(fragmentActivity);
                    return;
                }
            }
            if (startIdx < 0 && key2 >= 0) {
                startIdx = filteredIndex.findLast(key2);
            }
        }
        if (startIdx < 0) {
            showEmptyList(host);
        } else {
            ArchiveHelper.openArchive(fragmentActivity, filteredIndex, startIdx, new TaskDispatcher(4, host), new InitValueProvider(2), new ArchiveShowOpener(filteredIndex, startIdx, fragmentActivity, null));
        }
    }

    @Override
    public void onTileLongClick(ActivityHost context, RawRow sourceId, ItemState menuBtn) {
        FragmentActivity activity = context.getActivity();
        if (activity == null) {
            return;
        }
        MenuEntry menuInfo = prepareArchiveAction(context, sourceId, menuBtn);
        if (menuInfo == null) {
            return;
        }
        FilteredIndex filteredIndex = (FilteredIndex) menuInfo.first;
        int indexInArray = ((Number) menuInfo.third).intValue();
        if (indexInArray < 0) {
            showEmptyList(context);
        } else {
            ArchiveHelper.openArchive(activity, filteredIndex, indexInArray, new TaskDispatcher(4, context), new LazyTask(1), new MultiTask2(0, activity));
        }
    }

    public static RequestOptions createTile(FilteredIndex index, ProgramQuery query, String id, ArchiveTileKind kind, int[] dataIndices, int flags) {
        return createTileFull(index, query, id, kind.name(), dataIndices, (flags & 32) == 0, (flags & 64) == 0, (flags & 128) == 0, null, 256);
    }

    public static RequestOptions createTileFull(FilteredIndex index, ProgramQuery query, String id, String type, int[] dataIndices, boolean includeChannel, boolean showDate, boolean dedupeChannels, String backdrop, int flags) {
        boolean showDate2 = (flags & 64) != 0 ? false : showDate;
        boolean dedupeChannels2 = (flags & 128) != 0 ? false : dedupeChannels;
        String backdrop2 = (flags & 256) != 0 ? null : backdrop;
        List items = new ArrayList(Math.min(dataIndices.length, 20));
        for (int dataIndex : dataIndices) {
            if (items.size() >= 20) {
                break;
            }
            if (dataIndex >= 0) {
                ItemState tile = createProgrammeTile(index, dataIndex, includeChannel, showDate2, dedupeChannels2, 0L, 32);
                if (tile != null && query.matches(tile.node.group)) {
                    items.add(tile);
                }
            }
        }
        String title = backdrop2 != null ? backdrop2 : getSectionTitle(id);
        if (title == null) {
            title = "";
        }
        String id2 = id;
        return new RequestOptions(id2, SectionKind.Programmes, title, items, TextConcat.concat("tv:", type), tileSortOrder(id), false, 0, 192);
    }

    public static ItemState createProgrammeTile(FilteredIndex index, int channelIdx, boolean showChannel, boolean isRec, boolean showDate, long groupStamp, int flags) {
        boolean showChannel2 = (flags & 4) != 0 ? false : showChannel;
        boolean isRec2 = (flags & 8) != 0 ? false : isRec;
        boolean showDate2 = (flags & 16) != 0 ? false : showDate;
        long duration = (flags & 32) != 0 ? 0 : groupStamp;
        Playlist playlist = index.index;
        File file = IconCache.cacheDir;
        Channel2 channel = IconCache.channelAt(playlist, channelIdx);
        if (channel == null) {
            return null;
        }
        int max_recordings = playlist.recordOf(channelIdx);
        int scheduledStart = playlist.startOf(channelIdx);
        int durSec = playlist.durationMinutes(channelIdx) * 60;
        ChapterNode content = new ChapterNode(null, EntryKind.Show);
        content.group = channel.group;
        content.metadata.prefix = playlist.titleOf(max_recordings);
        content.metadata.image = FrameArchiver.INSTANCE.resolveFramePath(playlist, max_recordings);
        content.metadata.season = playlist.seasonOf(channelIdx);
        content.metadata.episode = playlist.episodeOf(channelIdx);
        content.metadata.part = playlist.partOf(channelIdx);
        content.metadata.quality = playlist.qualityOf(max_recordings);
        // each record is 44 bytes; the rating sits in byte 29
        content.metadata.ageRating = playlist.data.get((max_recordings * 44) + playlist.recordOffset + 29) & 255;
        Channel2 channel2 = IconCache.channelAt(playlist, channelIdx);
        WatchRecord.Entry cachedEntry;
        if (channel2 == null) {
            cachedEntry = null;
        } else {
            long startMs = ((long) playlist.startOf(channelIdx)) * 1000;
            int minutes = playlist.durationMinutes(channelIdx);
            cachedEntry = MediaIndexCache.INSTANCE.findEntry(new EpgProgram(startMs, minutes * 60000L + startMs, channel2.id));
        }
        int watchedDur = cachedEntry != null ? cachedEntry.position : 0;
        String id = "tv:" + channel.id + "/" + scheduledStart;
        String subtitle = buildTileSubtitle(content, scheduledStart, channel);
        int progress = Ranges.coerceInInt(watchedDur, 0, durSec);
        String prefix = channel.id;
        Long groupKeyLong = showChannel2 ? playlist.groupKeyOf(max_recordings) : null;
        String groupPrefix = groupKeyLong != null ? "\u0001" + groupKeyLong : "";
        String str = prefix + "\u0001" + scheduledStart + groupPrefix;
        String iconName = channel.id;
        int archiveFlags = 0;
        if (isRec2) {
            archiveFlags = 0 | 1;
        }
        return new ItemState(content, id, false, subtitle, progress, durSec, null, 0L, 2, str, iconName, (showDate2 ? 2 : 0) | archiveFlags, duration, 448);
    }

    public static MenuEntry prepareArchiveAction(ActivityHost context, RawRow chapter, ItemState iconName) {
        FragmentActivity fragmentActivity = context.getActivity();
        if (fragmentActivity == null) {
            return null;
        }
        String type = chapter.nextPage;
        if (type != null && StringAffixes.startsWith(type, "tv:", false)) {
            List channels = ChannelLoader.categories;
            ArchiveTileKind abstractNodeIterator = ArchiveTileKind.parseKind(type.substring(3));
            // premium-only sections are not opened here
            if (abstractNodeIterator != null && ArchiveTileKind.isPremiumOnly(abstractNodeIterator)) {
                kotlin.jvm.functions.Function2 showCallback = DialogRenderer.premiumHandler;
                if (showCallback != null) {
                    showCallback.invoke(fragmentActivity, null);
                    return null;
                }
                UsageTracker.getInstance().trackPremiumRequest();
                HashMap<String, String> values = AppGlobals.values;
                UiHelper uiHelper = UiHelper.instance;
                UiHelper.showMessageNoDuration(uiHelper, fragmentActivity, App.appContext.getString(R.string.feature_requires_premium));
                return null;
            }
        }
        ItemState.Archive archive = iconName.archiveRef();
        if (archive == null) {
            return null;
        }
        File file = IconCache.cacheDir;
        FilteredIndex index = IconCache.currentIndex();
        if (index == null) {
            UiHelper uiHelper2 = UiHelper.instance;
            UiHelper.showMessageNoDuration(uiHelper2, fragmentActivity, App.appContext.getString(R.string.archive_preparing));
            return null;
        }
        int idx = IconCache.findAiring(index.index, archive.channelId, ((long) archive.startSec) * 1000);
        Integer validIdx = null;
        if (idx >= 0 && index.isVisible(idx)) {
            validIdx = Integer.valueOf(idx);
        }
        return new MenuEntry(index, archive, validIdx != null ? validIdx.intValue() : -1);
    }

    public static void showEmptyList(ActivityHost context) {
        FragmentActivity activity = context.getActivity();
        if (activity != null) {
            UiHelper uiHelper = UiHelper.instance;
            UiHelper.showMessageNoDuration(uiHelper, activity, App.appContext.getString(R.string.archive_list_empty));
        }
        CopyOnWriteArrayList listeners = CategoryManager.listeners;
        CategoryManager.requestRebuildWithFlags(3, false);
    }

    public static String buildTileSubtitle(ChapterNode data, int startEpoch, Channel2 channel) {
        String timeStr = ArchiveHelper.formatSeriesNumber(data.metadata.season, data.metadata.episode, data.metadata.part);
        String fullTime = ArchiveHelper.formatTimestamp(startEpoch);
        String chName = channel.displayName();
        String channelLabel = (chName == null || StringUtils.isBlank(chName) || chName.equals(data.metadata.prefix)) ? null : chName;
        return CollectionUtils.joinToString(ArrayUtils.nonNullList(timeStr, fullTime, channelLabel), " \u00b7 ", null, null, null, 62);
    }

    public static int tileSortOrder(String id) {
        switch (id) {
            case "tv_fresh":
                return 120;
            case "tv_more1":
                return 130;
            case "tv_more2":
                return 131;
            case "tv_evening":
                return 230;
            default:
                return 240;
        }
    }

    public static String getSectionTitle(String id) {
        switch (id.hashCode()) {
            case -1547787463:
                if (id.equals("tv_expiring")) {
                    return App.appContext.getString(R.string.archive_list_expiring);
                }
                break;
            case 471253297:
                if (id.equals("tv_fresh")) {
                    return App.appContext.getString(R.string.archive_home_fresh);
                }
                break;
            case 1129720779:
                if (id.equals("tv_evening")) {
                    return App.appContext.getString(R.string.archive_home_evening);
                }
                break;
        }
        return null;
    }

    public final void scheduleRefresh() {
        Logger5 logger = Clock.logger;
        Clock.schedule(Integer.valueOf(1).longValue(), new InitValueProvider(2));
    }

    // Key that changes whenever the archive data, watch history, schedules or the current hour change.
    public final String computeCacheKey() {
        File file = IconCache.cacheDir;
        if (!IconCache.isReady()) {
            return "";
        }
        if (IconCache.loadPlaylist() == null && IconCache.shouldRebuild()) {
            try {
                File file2 = IconCache.cacheDir;
                if (file2 != null) {
                    IconCache.writeIndexFile(new File(file2, "programmes.oaix"), IconCache.buildPlaylistData());
                }
            } catch (Exception e) {
                Logger5 logger = Clock.logger;
                Clock.log(e, null);
            }
        }
        File file3 = IconCache.cacheDir;
        Playlist playlist = IconCache.loadPlaylist();
        long propsHash = playlist != null ? playlist.version : 0L;
        List config = new ArrayList(ConfigStore.INSTANCE.getConfig().followedChannels.values());
        int size = config.size();
        long[] stamps = new long[size];
        int vhash = 0;
        for (int k = 0; k < size; k++) {
            stamps[k] = ((KeyStamp) config.get(k)).timestamp;
        }
        int phash = 17;
        int configHash = 17;
        for (int k = 0; k < size; k++) {
            long stamp = stamps[k];
            configHash = configHash * 31 + (int) (stamp ^ (stamp >>> 32));
        }

        File file4 = IconCache.cacheDir;
        Playlist playlist2 = IconCache.loadPlaylist();
        int cacheHash;
        int[] indexIds;
        if (playlist2 != null && (indexIds = IconCache.getIndexIds(playlist2)) != null) {
            cacheHash = Arrays.hashCode(indexIds);
        } else {
            cacheHash = 0;
        }

        Byte[] mediaKinds = {(byte) 1, (byte) 2};
        for (Object item : CollectionUtils.take((Iterable) MediaIndexCache.INSTANCE.filterAvailable(Arrays.asList(mediaKinds)), 150)) {
            WatchRecord.Entry mediaEntry = (WatchRecord.Entry) item;
            int channelPart = mediaEntry.program.separator.hashCode() * 31;
            long start = mediaEntry.program.startTime;
            phash = mediaEntry.position + ((channelPart + (int) (start ^ (start >>> 32))) * 31 + phash * 31);
        }

        AppState2.instance.getClass();
        AppState2.state.getClass();
        for (EpgProgram sched : (List<EpgProgram>) Schedules.list()) {
            int channelPart = sched.separator.hashCode() * 31 + phash * 31;
            long start = sched.startTime;
            phash = (int) (start ^ (start >>> 32)) + channelPart;
        }

        File file5 = IconCache.cacheDir;
        Logger5 logger2 = Clock.logger;
        long hourBucket = (System.currentTimeMillis() + Clock.offset) / 3600000L;

        FrameStore store = FrameArchiver.INSTANCE.getStore();
        store.reset();

        synchronized (store.lock) {
            HashMap<Long, Long> counts = store.timestamps;
            if (counts != null) {
                Set<Long> accessEpochs = counts.keySet();
                if (accessEpochs != null) {
                    for (Long v : accessEpochs) {
                        vhash += v.hashCode();
                    }
                }
            }
        }

        return propsHash + "|" + configHash + "|" + phash + "|" + hourBucket + "|" + cacheHash + "|" + vhash;
    }
}
