/*
 * Bundles many small deferred actions behind one Function0: invoke switches on kind and casts
 * first and second to the pair that case needs. Most cases do blocking or background work, such as
 * building a channel list, resolving a host, reading categories or deleting a recording, then hand
 * the UI part to postOnMain, which queues a Runnable on the shared main handler. Cases 13 and 14
 * return the value of the call they wrap, and every other case returns Unit.INSTANCE. Checked
 * exceptions from wrapped calls in cases 14, 15 and 20 are rethrown unchanged through sneakyThrow,
 * so callers see the original exception type.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import studio.daldefen.ottnavigator.recording.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.LayoutRefreshTask;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.integration.cast.CastDiscovery;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.views.ItemView;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * One Function0 whose behaviour is picked by kind; first and second are cast to the types that
 * case expects, so a pair that does not match its kind throws ClassCastException only when invoke
 * runs.
 */
public final class TaskDispatcher4 implements Function0 {

    /**
     * Both payloads are stored uncast, and their required types depend on kind.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the switch branch. Values 0 to 27 have their own case, and any other value,
     * including a negative one, falls to the default that binds an ItemView.
     */
    public final int kind;

    public TaskDispatcher4(Object obj, Object obj2, int i) {
        kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Each case ends by returning or throwing, so no branch falls through into the next.
        switch (kind) {
            case 0:
                ChannelLoader loader = (ChannelLoader) first;
                ChannelRequest request = (ChannelRequest) second;
                // Copies the state that ChannelLoader.stateOf reports for the request, passing
                // false, null, 0, false, null and 55 to copy, and applies that copy back to the
                // same request.
                ChannelLoader.ChannelData data = ChannelLoader.ChannelData.copy(ChannelLoader.stateOf(request),
                    false, null, 0, false, null, 55);
                loader.applyRequest(request, data);
                return Unit.INSTANCE;

            case 1:
                ChannelListAdapter adapter = (ChannelListAdapter) first;
                FileScanner scanner = (FileScanner) second;
                File cacheDir = IconCache.cacheDir;
                // A null index skips all list building and leaves loadResult null. The adapter
                // still gets a LoadRunnable, so it is completed on both paths.
                FilteredIndex indexResult = IconCache.currentIndex();
                LoadResult loadResult = null;
                if (indexResult != null) {
                    Playlist index = indexResult.index;
                    int[] channelIds;
                    // For the recent-channels list (isRecent) the recent list is used as is; otherwise top and scheduled
                    // ids are merged.
                    if (adapter.isRecent) {
                        channelIds = ArchivePicks.recentIndices(indexResult);
                    } else {
                        // LinkedHashSet keeps first-seen order, top ids then schedule ids, and
                        // drops ids present in both. For example, top [4, 7] and schedule [7, 9]
                        // give [4, 7, 9].
                        LinkedHashSet<Integer> unionIds = new LinkedHashSet<>();
                        for (int id : ArchivePicks.topChannelIds(indexResult)) {
                            unionIds.add(id);
                        }
                        for (int id : ArchivePicks.scheduleChannelIndices(indexResult)) {
                            unionIds.add(id);
                        }
                        channelIds = CollectionUtils.toIntArray(unionIds);
                    }
                    // Only ids whose channel resolves are added, so items can end up shorter than
                    // channelIds.
                    ArrayList items = new ArrayList(channelIds.length);
                    // Identity maps key on the track object itself, so two tracks with equal
                    // contents still keep separate positions and flags.
                    IdentityHashMap positionMap = new IdentityHashMap();
                    IdentityHashMap filterMap = new IdentityHashMap();
                    for (int channelId : channelIds) {
                        File dir = IconCache.cacheDir;
                        Channel2 channel = IconCache.channelAt(index, channelId);
                        if (channel != null) {
                            // Start and end values are multiplied by 1000L into longs, so 1200
                            // becomes 1200000. The long multiplication also avoids int overflow.
                            int startTime = index.startOf(channelId);
                            // titleAt yields a second index, epgId, which is used for the name,
                            // year and poster lookups. Season and episode are read by channelId
                            // instead.
                            int epgId = index.titleAt(channelId);
                            int endTime = index.endOf(channelId);
                            EpgProgram epgProgram = new EpgProgram(startTime * 1000L, endTime * 1000L, channel.id);
                            epgProgram.prefix = index.nameAt(epgId);
                            epgProgram.season = index.seasonOf(channelId);
                            epgProgram.episode = index.episodeOf(channelId);
                            epgProgram.year = index.yearOf(epgId);
                            epgProgram.posterUrl = index.posterAt(epgId);
                            MediaTrack2 track = new MediaTrack2(epgProgram, false);
                            items.add(track);
                            positionMap.put(track, channelId);
                            // A watch ratio of 0.95 or more marks the track in filterMap. For
                            // example, 0.96 is marked and 0.94 is not.
                            if (ArchivePicks.watchRatio(indexResult, channelId) >= 0.95) {
                                filterMap.put(track, Boolean.TRUE);
                            }
                        }
                    }
                    loadResult = new LoadResult(indexResult, items, positionMap, filterMap);
                }
                // complete runs before the main-thread post on both the null-index path and the
                // built path.
                scanner.complete();
                postOnMain(-1, new LoadRunnable(adapter, loadResult));
                return Unit.INSTANCE;

            case 2:
                BackupMenu menu = (BackupMenu) first;
                KeyOptions options = (KeyOptions) second;
                Activity activity = menu.activity;
                // A new FileScanner for the menu's activity, with 10L as given, is handed together
                // with the options to a DeferredAction3 that AppState2.launch runs.
                FileScanner scanner2 = new FileScanner(activity, 10L);
                AppState2.launch(AppState2.INSTANCE, new DeferredAction3(options, scanner2, activity, menu, 2));
                return Unit.INSTANCE;

            case 3:
                ThemedDialog dialog = (ThemedDialog) first;
                Activity ctx = (Activity) second;
                postOnMain(-1, new DialogShowTask(dialog, ctx));
                return Unit.INSTANCE;

            case 4:
                ChannelGroup group = (ChannelGroup) first;
                Activity ctx2 = (Activity) second;
                // requestPin receives a launch action holding the group and activity, plus the
                // activity itself.
                PinManager.requestPin(new ActivityLaunchAction2(group, ctx2, null, null), ctx2);
                return Unit.INSTANCE;

            case 5:
                String query = (String) first;
                SelectionDialogBuilder builder = (SelectionDialogBuilder) second;
                App app = App.appContext;
                String searchLabel = app.getString(R.string.btn_search);
                // The dialog takes its label from R.string.btn_search and is preset with the query
                // by configure before show3 opens it on the builder's activity with the two
                // callbacks.
                TextInputDialog searchDialog = new TextInputDialog(searchLabel, false, null, null, 30);
                TextInputDialog.configure(searchDialog, query, 2);
                searchDialog.show3(builder.activity,
                    new ClosureTask(7, query, builder),
                    new SearchQueryCallback(2, builder));
                return Unit.INSTANCE;

            case 6:
                PlayerState state = (PlayerState) first;
                HostWriter updateEpg = (HostWriter) second;
                // delayMs is -1, so every postOnMain in this case posts without delay.
                Number delayMs = Integer.valueOf(-1);
                Channel2 ch = state.channel;
                EpgProgram program = state.currentProgram(false);
                ChannelSnapshot shot = state.snapshot;
                EpgProgram last = shot.channel;
                // A null on either side, or any difference in prefix, season, episode, year or
                // subtitle, counts as a new program and resets the snapshot. Otherwise the same
                // program is still on and its counter grows.
                if (last == null || program == null || !ObjectUtils.equal(last.prefix, program.prefix) || last.season != program.season || last.episode != program.episode || last.year != program.year || !ObjectUtils.equal(last.subtitle, program.subtitle)) {
                    // shot still refers to the old snapshot, so the check below reads the previous
                    // program.
                    state.snapshot = new ChannelSnapshot(program);
                    if (program != null) {
                        EpgProgram lastProgram = shot.channel;
                        // updateEpg fires only on a change from one known program to another, not
                        // on the first program after a null.
                        if (lastProgram != null) {
                            updateEpg.invoke(program);
                        }
                    }
                } else {
                    // Counts the invokes that saw the same program. BackgroundTask3 receives the
                    // snapshot and state on the main thread.
                    shot.count++;
                    EpgProgram current = shot.channel;
                    if (current != null) {
                        postOnMain(delayMs.longValue(), new BackgroundTask3(shot, state));
                        FrameArchiver svc = FrameArchiver.INSTANCE;
                        // The frame lookup runs only on API level 24 or above, and only while
                        // FrameArchiver is not already capturing.
                        if (Build.VERSION.SDK_INT >= 24 && !FrameArchiver.capturing) {
                            File cacheDir2 = IconCache.cacheDir;
                            Playlist playlist = IconCache.loadPlaylist();
                            if (playlist != null && IconCache.hasEntry(playlist, current.separator)) {
                                // Adding 30000 ms before dividing rounds to the nearest minute.
                                // For example, 90000 to 149999 ms give 2, and 150000 ms gives 3.
                                int durationMin = (int) ((current.endTime - current.startTime + 30000L) / 60000L);
                                String prefix = current.prefix;
                                long baseId = CommonHelpers.computeKey(durationMin, prefix, current.episode, current.releaseYear);
                                int idx = playlist.indexOfKey(baseId);
                                // A match of kind 0 is not used as is. The key is rehashed with
                                // the separator and looked up again, and that second result
                                // replaces idx even when it is negative.
                                if (idx >= 0 && playlist.kindAt(idx) == 0) {
                                    // Retry with an FNV-style hash that also mixes in the separator
                                    long alternateId = baseId ^ 0x5dL;
                                    for (int i = 0; i < current.separator.length(); i++) {
                                        alternateId = (alternateId ^ ((long) current.separator.charAt(i))) * 1099511628211L;
                                    }
                                    idx = playlist.indexOfKey(alternateId);
                                }
                                // Only entries that have no poster yet go on to the frame store
                                // check.
                                if (idx >= 0 && playlist.posterAt(idx) == null) {
                                    long entryId = playlist.idAt(idx);
                                    FrameStore store = svc.getStore();
                                    store.flush();
                                    if (!store.contains(entryId)) {
                                        HashMap map = FrameArchiver.timestamps;
                                        int stampValue;
                                        // The timestamps map is read under its own lock, and a
                                        // missing entry counts as 0.
                                        synchronized (map) {
                                            Integer stored = (Integer) FrameArchiver.timestamps.get(entryId);
                                            stampValue = stored != null ? stored.intValue() : 0;
                                        }
                                        // A fetch task is posted only while the stored count for
                                        // the entry is below 3. For example, 2 posts a task and 3
                                        // does not.
                                        if (stampValue < 3) {
                                            String entryName = playlist.nameAt(idx);
                                            postOnMain(delayMs.longValue(), new ChannelFetchTask(state, shot, current, entryId, entryName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;

            case 7:
                String host = (String) first;
                CallbackTask3 callback = (CallbackTask3) second;
                List knownHosts = CastDiscovery.knownRenderers;
                // Only a host that passes isValid is removed from the ignored list. The callback
                // receives the result either way.
                boolean isValid = CastDiscovery.isValid(host);
                if (isValid) {
                    // The stored list is split on newlines. Entries that matchesAffix reports for
                    // the host are dropped, without then removes an exact match of the host, and
                    // the rest are joined back with newlines and saved.
                    Iterable entries = Settings2.ignoredAddresses.split('\n', false);
                    ArrayList<String> remainingEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        if (!StringAffixes.matchesAffix((String) entry, host)) {
                            remainingEntries.add((String) entry);
                        }
                    }
                    String updated = CollectionUtils.join(CollectionUtils.without(remainingEntries, host), "\n", null, null, null, 62);
                    AnalyticsLogger.save(Settings2.prefs, Settings2.ignoredAddresses, updated);
                }
                postOnMain(-1, new ValidationTask(callback, isValid));
                return Unit.INSTANCE;

            case 8:
                LoadReportDialog reportDialog = (LoadReportDialog) first;
                ReportButton button = (ReportButton) second;
                // The dialog is dismissed before the button action runs. The action receives the
                // activity of the dialog that was shown.
                reportDialog.dismissDialog();
                Function1 action = button.action;
                ActiveDialog active = reportDialog.dialog;
                Activity act = active.activity;
                action.invoke(act);
                return Unit.INSTANCE;

            case 9:
                BrowseFragment fragment = (BrowseFragment) first;
                String type = (String) second;
                // The type picks the two flags: "pm" sets the first, "hwi" sets the second, and
                // any other value sets neither.
                DeviceUtils.openAppStorePage(fragment.requireActivity(), null, ObjectUtils.equal(type, "pm"), ObjectUtils.equal(type, "hwi"), 114);
                return Unit.INSTANCE;

            case 10:
                ChannelMenus.showChannelMenuWithDefaults((Channel2) first, (PlayerActivity) second, null, null, null, 28);
                return Unit.INSTANCE;

            case 11:
                StatusUpdater updater = (StatusUpdater) first;
                Activity act4 = (Activity) second;
                // The SettingsUpdater listener is cleared before update runs.
                SettingsUpdater.INSTANCE.setListener(null);
                updater.update(act4);
                return Unit.INSTANCE;

            case 12:
                StreamProvider provider = (StreamProvider) first;
                Activity act5 = (Activity) second;
                // A ProviderReloader is built from the provider's account and reloaded with the
                // given activity.
                ProviderReloader reloader = new ProviderReloader(provider.account, null, null, null, null, 62);
                reloader.reload(act5);
                return Unit.INSTANCE;

            case 13:
                // Returns the value of openWithAgent instead of Unit.
                return ((PlaylistSource2) first).openWithAgent((String) second);

            case 14:
                try {
                    // Returns the loaded value. An IOException is rethrown unchanged through
                    // sneakyThrow.
                    return PlaylistExporter.loadDownloads((PlaylistExporter) first, (FileScanner) second);
                } catch (java.io.IOException e) {
                    throw sneakyThrow(e);
                }

            case 15:
                ProviderSettingsMenu settingsMenu = (ProviderSettingsMenu) first;
                FileScanner scanner3 = (FileScanner) second;
                String catsKey = XorStringTable5.decodeString(1);
                Account2 account = settingsMenu.provider;
                // Categories stored in the account's extras under the decoded key take precedence.
                // They are rebuilt from the provider's sources only when none are stored.
                String cachedCats = account.extras.get(catsKey);
                List categoryList;
                if (cachedCats != null) {
                    // The stored value is split on commas.
                    categoryList = StringUtils.split(cachedCats, new char[]{','}, 0, 6);
                } else {
                    StreamProvider streamProv = account.provider;
                    Iterable channels;
                    try {
                        channels = streamProv.getSources();
                    } catch (org.json.JSONException e) {
                        // A JSONException from getSources is rethrown unchanged, so complete and
                        // the post below are skipped.
                        throw sneakyThrow(e);
                    }
                    ArrayList<String> allGroups = new ArrayList<>();
                    for (Object ch2 : channels) {
                        // Channels with no group, or with a group that has no name, are skipped.
                        String groupName = ((Channel2) ch2).group != null ? ((Channel2) ch2).group.name : null;
                        if (groupName != null) {
                            allGroups.add(groupName);
                        }
                    }
                    // Group names pass through distinct and are then sorted with
                    // CaseInsensitiveComparatorAlt.
                    categoryList = CollectionUtils.sortWith(CollectionUtils.distinct(CollectionUtils.toList(allGroups)), new CaseInsensitiveComparatorAlt());
                }
                // complete runs before the rename task is posted, on both the cached path and the
                // rebuilt path.
                scanner3.complete();
                postOnMain(-1, new RenameCategoriesTask(settingsMenu, categoryList));
                return Unit.INSTANCE;

            case 16:
                String selectedCategory = (String) first;
                ProviderSettingsMenu settings = (ProviderSettingsMenu) second;
                Account2 provider2 = settings.provider;
                Context appCtx = App.appContext;
                // Choosing the auto_detected label stores null. Any other choice is stored as the
                // selected category.
                boolean isAuto = ObjectUtils.equal(selectedCategory, appCtx.getString(R.string.auto_detected));
                if (isAuto) {
                    provider2.extras.put(StringLookupB.lookup(2), null);
                } else {
                    provider2.extras.put(StringLookupB.lookup(2), selectedCategory);
                }
                ProviderSettingsMenu.invokeAndRefresh(null);
                settings.buildMenu();
                // After a manual choice, every channel whose providerId equals the account id is
                // marked. An auto choice marks none.
                if (!isAuto) {
                    Iterable allChannels = ChannelRepository.collectChannels(AppState2.repository, null, false, true, false, false, 51);
                    ArrayList<Channel2> providerChannels = new ArrayList<>();
                    for (Object ch3 : allChannels) {
                        if (((Channel2) ch3).providerId == provider2.id) {
                            providerChannels.add((Channel2) ch3);
                        }
                    }
                    for (Channel2 ch4 : providerChannels) {
                        ch4.isMarked = true;
                    }
                }
                return Unit.INSTANCE;

            case 17:
                String host2 = (String) first;
                BooleanCallback resultCallback = (BooleanCallback) second;
                Number delayMs2 = Integer.valueOf(-1);
                try {
                    // The lookup blocks the calling thread. Success posts InvokeRunnable3 and
                    // UnknownHostException posts FailureRunnable, both without delay.
                    InetAddress.getByName(host2);
                    postOnMain(delayMs2.longValue(), new InvokeRunnable3(resultCallback));
                } catch (UnknownHostException e) {
                    postOnMain(delayMs2.longValue(), new FailureRunnable(resultCallback));
                }
                return Unit.INSTANCE;

            case 18:
                Account2 account2 = (Account2) first;
                ProvidersDialog dialogHost = (ProvidersDialog) second;
                // UpdateTask is posted through Clock only when removeAccount reports success and
                // the account was active. The dialog task is posted regardless.
                if (AccountManager.INSTANCE.removeAccount(account2, AnalyticsLogger.current()) && account2.active) {
                    Clock.post(new UpdateTask(account2, 1));
                }
                postOnMain(-1, new SafeRunnable(dialogHost));
                return Unit.INSTANCE;

            case 19:
                HashSet selectedSet = (HashSet) first;
                Account2 providerSettings = (Account2) second;
                // Toggles the account id in the set: a present id is removed and an absent one is
                // added.
                boolean present = selectedSet.contains(providerSettings.id);
                Integer key = providerSettings.id;
                if (present) {
                    selectedSet.remove(key);
                } else {
                    selectedSet.add(key);
                }
                return Unit.INSTANCE;

            case 20:
                String recordingId = (String) first;
                Recording recording = (Recording) second;
                // If a session exists for the id, this waits up to 5 seconds for its thread before
                // deleting files. Deletion still proceeds after a timeout, and an interrupt is
                // rethrown through sneakyThrow.
                Session session = (Session) RecordingManager.sessions.get(recordingId);
                if (session != null) {
                    try {
                        session.thread.join(5000L);
                    } catch (InterruptedException e) {
                        throw sneakyThrow(e);
                    }
                }
                RecordingFiles.deleteRecording(recording);
                Object saveLock = RecordingStore.lock;
                // The stored recordings are then updated through a RecordingFilterFunction built
                // from the id.
                RecordingStore.updateRecordings(new RecordingFilterFunction(recordingId, 1));
                return Unit.INSTANCE;

            case 21:
                RecordingMenus.showRecordingPremium((Activity) first, (Recording) second);
                return Unit.INSTANCE;

            case 22:
                RequestCancelHelper.expireEntriesFor((TrackedEntry) first, (ActionTask6) second);
                return Unit.INSTANCE;

            case 23:
                StudioActivity studioAct = (StudioActivity) first;
                StudioVideoView videoView = (StudioVideoView) second;
                StudioVideoView currentVideo = studioAct.soundView;
                // The first video to arrive, or the one already holding sound, gets volume 1 and
                // becomes soundView. Any other video is muted.
                if (currentVideo == null || currentVideo.equals(videoView)) {
                    studioAct.soundView = videoView;
                    videoView.getPlayer().setVolume(1.0f);
                } else {
                    videoView.getPlayer().setVolume(0.0f);
                }
                FrameLayout overlay = studioAct.holderLayout;
                // overlayRef is the holder layout or null, wrapped in a WeakReference either way
                // so the refresh task does not hold the layout strongly.
                Object overlayRef = overlay != null ? overlay : null;
                postOnMain(-1, new LayoutRefreshTask(new WeakReference<>(overlayRef), studioAct));
                return Unit.INSTANCE;

            case 24:
                TextInputDialog inputDialog = (TextInputDialog) first;
                String newText = (String) second;
                TextView entryView = inputDialog.entryField;
                // After the text is set, focus moves to the apply button.
                entryView.setText(newText);
                View applyBtn = inputDialog.applyButton;
                applyBtn.requestFocus();
                return Unit.INSTANCE;

            case 25:
                RecyclerView rv = (RecyclerView) first;
                Holder2 controller = (Holder2) second;
                Number delayMs3 = Integer.valueOf(-1);
                // A null RecyclerView yields a null reference rather than a WeakReference to null.
                WeakReference rvRef = rv != null ? new WeakReference<>(rv) : null;
                postOnMain(delayMs3.longValue(), new ViewRefresher(rvRef, controller));
                return Unit.INSTANCE;

            case 26:
                Activity treeAct = (Activity) first;
                ChapterNode node = (ChapterNode) second;
                // Opens the node through the shared navigator, passing false and 56 as given.
                TreeIndex.open(AppState2.navigator, treeAct, node, false, 56);
                return Unit.INSTANCE;

            case 27:
                ((VodPlayMenu) first).selectTrack(((TrackInfoItem) second).id, 1);
                return Unit.INSTANCE;

            default:
                ((ItemView) first).bind((ItemState) second);
                return Unit.INSTANCE;
        }
    }

    // Runs the task on the main handler, delayed only when delayMs is positive.
    private static void postOnMain(long delayMs, Runnable task) {
        // Every caller in this class passes -1, which takes the immediate post branch.
        if (delayMs <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delayMs);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to T makes the compiler treat the throw as unchecked, so the same exception
        // object propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
