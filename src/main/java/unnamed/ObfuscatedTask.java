/*
 * Packs many small deferred actions into one Function0: the kind code chosen at construction
 * selects a branch in invoke, and target is the single object that branch casts and acts on. Most
 * branches run a side effect, such as clearing playback state, toggling a stored id, deleting
 * cache files or refreshing a screen, and return Unit. A few return a value instead: a lowercase
 * name list, a reader, a package name, a memory cache, a computed value or a decoded StoredItem.
 * Kind and target must agree, since each branch casts target without checking and a mismatch
 * throws ClassCastException only when invoked.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import coil.memory.MemoryCache;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.search.GlobalSearchProvider;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/**
 * Both fields are final, so one instance always runs the same branch, and invoking it again
 * repeats that action.
 */
public final class ObfuscatedTask implements Function0 {
    public final int kind;
    public final Object target;

    public ObfuscatedTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Shortcut for kind 2, which reapplies the channel request on this loader.
     */
    public ObfuscatedTask(ChannelLoader channelLoader) {
        this.kind = 2;
        this.target = channelLoader;
    }

    /**
     * Binds kind 11, which only tells the given playback listener to release.
     */
    public ObfuscatedTask(PlaybackListeners.PlaybackListener baseCurve, Channel2 channelItem, MediaTrack2 mediaTrack2, Long l) {
        // Only the listener is kept; the channel, track and Long arguments are not stored and play
        // no part in invoke.
        this.kind = 11;
        this.target = baseCurve;
    }

    /**
     * Kind 13 casts the second argument to Channel2 when invoked.
     */
    public ObfuscatedTask(ChannelListAdapterSource channelListAdapterSource, Object obj) {
        // The adapter source is not stored either; kind 13 reaches toggleFavorite statically.
        this.kind = 13;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TaskHost taskHost = (TaskHost) this.target;
                // Clears the current and pending library values and the current playlist, empties
                // the registry, broadcasts a ChangeEvent and runs Cleanup, in that order, before
                // scheduling the host's runner.
                MediaLibrary.current.setValue(null);
                MediaLibrary.pending.setValue(null);
                CurrentPlaylist.playlist = null;
                List list = PlaylistRegistry.entries;
                PlaylistRegistry.entries = EmptyList.INSTANCE;
                CopyOnWriteArrayList copyOnWriteArrayList = PlaybackListeners.listeners;
                PlaybackListeners.dispatch(new ChangeEvent(1));
                Cleanup.run();
                Logger5 mainHandler = Clock.mainHandler;
                // Integer.valueOf(-1) gives a delay of -1, so the check below takes post rather
                // than postDelayed and the runner goes straight onto the main handler's queue.
                long delay = Integer.valueOf(-1).longValue();
                TaskHost.Runner runner = new TaskHost.Runner(taskHost);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(runner);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runner, delay);
                }
                return Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function1 parseCallback = ((ActionHandler3) this.target).providerCallback;
                AccountManager providerUtils = AccountManager.INSTANCE;
                parseCallback.invoke(AccountManager.findProviderType(qn0.a(0)));
                return Unit.INSTANCE;
            case 2:
                ChannelLoader channelLoader = (ChannelLoader) this.target;
                ChannelRequest channelRequest = ChannelRequest.Channels;
                // Writes back a copy of the loader's current Channels state built from the given
                // override values, so the Channels request is reapplied.
                channelLoader.applyRequest(channelRequest, ChannelLoader.ChannelData.copy(ChannelLoader.stateOf(channelRequest), false, null, 0, false, null, 62));
                return Unit.INSTANCE;
            case 3:
                Function0 function0 = ((BackupMenu) this.target).onAction;
                // A missing action is simply skipped.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                ItemsSource itemsSource = (ItemsSource) this.target;
                ConcurrentHashMap<String, Channel2> concurrentHashMap = itemsSource.index.channels;
                boolean anyRadio = false;
                // An empty index leaves filtered false; otherwise the scan stops at the first
                // radio channel, so filtered means at least one radio channel exists.
                if (!concurrentHashMap.isEmpty()) {
                    Iterator<Map.Entry<String, Channel2>> it = concurrentHashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        if (ItemsSource.isRadio(it.next().getValue())) {
                            anyRadio = true;
                            break;
                        }
                    }
                }
                itemsSource.filtered = anyRadio;
                return Unit.INSTANCE;
            case 5:
                ((CallbackRunner) this.target).invoke();
                return Unit.INSTANCE;
            case 6:
                ArrayList callbacks = ((DpadRecyclerView) this.target).R0;
                // Runs callbacks from last to first, e.g. with three callbacks it calls index 2,
                // then 1, then 0; a callback removing itself does not shift the ones still to run.
                for (int i = callbacks.size() - 1; -1 < i; i--) {
                    ((RecyclerCallback) callbacks.get(i)).onEvent();
                }
                return Unit.INSTANCE;
            case 7:
                String[] names = new String[2];
                Channel2 matchedChannel = ((SimilarityMatcher) this.target).channel;
                names[0] = matchedChannel.name;
                names[1] = matchedChannel.groupName;
                // ArrayUtils.nonNullList decides which of the two entries survive, and the mapped
                // list keeps their order.
                Iterable iterable = ArrayUtils.nonNullList(names);
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                    // Empty strings are kept as they are; others are lowercased with Locale.ROOT
                    // so the result does not depend on the device language, e.g. "News HD" becomes
                    // "news hd".
                    if (str.length() != 0) {
                        str = str.toLowerCase(Locale.ROOT);
                    }
                    arrayList.add(str);
                }
                return arrayList;
            case 8:
                TrackRequest trackRequest = (TrackRequest) this.target;
                Activity activity = trackRequest.activity;
                MediaTrack2 mediaTrack2 = trackRequest.track;
                // A placeholder track counts as no track, so nothing opens.
                if (mediaTrack2.isPlaceholder()) {
                    mediaTrack2 = null;
                }
                if (mediaTrack2 != null) {
                    Channel channel = mediaTrack2.channel;
                    // Opens the channel only when the track is real and has a channel; both
                    // callbacks hold this same request.
                    if (channel != null) {
                        ChannelOpener.open(activity, channel, new ActionCallback(10, trackRequest), new BiActionDispatcher(1, trackRequest));
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 9:
                RemotePlaylistSource remotePlaylistSource = (RemotePlaylistSource) this.target;
                HashMap hashMap = new HashMap();
                Account2 providerSettings = remotePlaylistSource.account;
                // The header is added only when resolve returns a value, so an unresolved account
                // extra sends no extra header.
                String headerValue = UserAgents.resolve(StringUtils2.normalize(providerSettings.extras.get(tp0.a(0))));
                if (headerValue != null) {
                    hashMap.put(kq0.a(4), headerValue);
                }
                BufferedReader result = null;
                ArrayList hosts = HostConfig.hosts;
                int size = hosts.size();
                int index = 0;
                // Tries each configured host in list order and stops at the first one that yields
                // a reader; an empty host list, or every host failing, returns null.
                while (index < size) {
                    Object obj4 = hosts.get(index);
                    index++;
                    String host = (String) obj4;
                    BufferedReader bufferedReader = null;
                    try {
                        HttpUtils httpUtils = HttpUtils.INSTANCE;
                        String str2 = remotePlaylistSource.buildSearchUri(host).url.toString();
                        int timeout = (int) AppSettings.connectTimeout.value(true);
                        Integer timeoutValue = timeout;
                        // A timeout of zero or below is passed as null rather than as a number.
                        if (timeout <= 0) {
                            timeoutValue = null;
                        }
                        bufferedReader = HttpUtils.openReader(httpUtils, str2, hashMap, timeoutValue, null, 20);
                    } catch (Exception unused) {
                    }
                    // Any exception while building or opening the URI is swallowed and treated
                    // like a null reader, so the loop moves on to the next host.
                    if (bufferedReader != null) {
                        result = bufferedReader;
                        break;
                    }
                    Logger5 handlerLazy = Clock.mainHandler;
                    um0.a(0);
                }
                return result;
            case 10:
                ContentProvider searchProvider = (GlobalSearchProvider) this.target;
                String[] columns = GlobalSearchProvider.SEARCH_COLUMNS;
                Context context = searchProvider.getContext();
                // A provider without a context yields null instead of a package name.
                return context != null ? context.getPackageName() : null;
            case 11:
                ((PlaybackListeners.PlaybackListener) this.target).release();
                return Unit.INSTANCE;
            case 12:
                // Builds a new cache on every call; nothing here reuses an earlier one.
                return new MemoryCache.Builder(((MemoryCacheHolder) this.target).context).build();
            case 13:
                // Stays null when the channel has no group, and that null is what reaches
                // toggleFavorite.
                String categoryName = null;
                ChannelGroup channelCategory = ((Channel2) this.target).group;
                if (channelCategory != null) {
                    // The excluded list holds ids (ClosureTask 12 checks group and channel ids).
                    categoryName = channelCategory.id;
                }
                // A channel without a category adds nothing.
                ChannelListAdapterSource.toggleFavorite(categoryName);
                return Unit.INSTANCE;
            case 14:
                File[] listFiles = ((App) this.target).getCacheDir().listFiles();
                // listFiles returns null when the cache directory cannot be listed, which ends the
                // task with nothing deleted.
                if (listFiles == null) {
                    return Unit.INSTANCE;
                }
                int length = listFiles.length;
                int fileIndex = 0;
                while (true) {
                    if (fileIndex >= length) {
                        break;
                    }
                    File file = listFiles[fileIndex];
                    // Only entries whose names start with ".trash-" are removed, each one
                    // recursively; e.g. ".trash-12" goes while "images" stays.
                    if (StringExt.startsWith(file.getName(), ".trash-", false)) {
                        FileUtils.deleteRecursively(file);
                    }
                    fileIndex++;
                }
                return Unit.INSTANCE;
            case 15:
                PlayerState playbackSession = ((PlayerLayerOverlayView) this.target).session;
                PlayerActivity playerActivity = playbackSession.activity;
                playerActivity.finishPlayback(true);
                return Unit.INSTANCE;
            case 16:
                AuthLog authLog = (AuthLog) this.target;
                Settings2<String> settingKey = SettingsDefaults2.toggledIds;
                Collection collection = (Collection) SettingsStore.get(settingKey);
                // The copy is what gets edited; the collection read from the store is not changed
                // in place.
                ArrayList selected = new ArrayList(collection);
                // Toggles membership: remove drops the first match, and the id is added only when
                // nothing was removed; e.g. [a, b] with b stores "a", and with c stores "a,b,c".
                if (!selected.remove(authLog.id)) {
                    selected.add(authLog.id);
                }
                settingKey.set(CollectionUtils.joinToString(selected, ",", null, null, null, 62));
                return Unit.INSTANCE;
            case 17:
                PlayerPanelMenu playerPanelMenu = (PlayerPanelMenu) this.target;
                Dialog dialog = playerPanelMenu.dialog;
                // Nothing is rebuilt while the dialog is hidden.
                if (dialog.isShowing()) {
                    playerPanelMenu.rebuildButtons();
                    playerPanelMenu.updateRecents();
                    LinearLayout container = playerPanelMenu.row;
                    // The follow-up task is posted to the row, so it runs on a later turn of the
                    // UI thread's queue rather than inside this call.
                    container.post(new TaskRunnable2(10, playerPanelMenu));
                }
                return Unit.INSTANCE;
            case 18:
                UiHelper uiHelper = UiHelper.instance;
                BrowseFragment browseFragment = UiHelper.findBrowseFragment((FragmentActivity) this.target);
                // No refresh happens when the activity holds no browse fragment.
                if (browseFragment != null) {
                    browseFragment.refresh();
                }
                return Unit.INSTANCE;
            case 19:
                DialogController dialogController = (DialogController) this.target;
                // Without premium, the follow toggle, the save and the dismiss are all skipped.
                if (dialogController.checkPremium()) {
                    ConfigStore configStore = ConfigStore.INSTANCE;
                    long itemId = dialogController.followKey;
                    String itemTitle = dialogController.title;
                    FollowConfig keyStore = configStore.store();
                    Logger5 lazyHandler = Clock.mainHandler;
                    // Timestamp in whole seconds: wall time plus Clock.offset in milliseconds,
                    // divided by 1000 and cast to int.
                    int currentTimeMillis = (int) ((System.currentTimeMillis() + Clock.offset) / 1000);
                    // Holding the followedChannels lock makes the version bump and the
                    // remove-or-add step one atomic change for other code using the same lock.
                    synchronized (keyStore.followedChannels) {
                        keyStore.version++;
                        // remove returns null only when the key was absent, so a followed item is
                        // unfollowed and an unfollowed one is added with its title and time.
                        if (keyStore.followedChannels.remove(Long.valueOf(itemId)) == null) {
                            keyStore.add(new KeyStamp(itemId, itemTitle, currentTimeMillis));
                        }
                    }
                    FollowConfig keyStore2 = configStore.store();
                    // The save is handed to Clock.execute after the lock is released.
                    Clock.execute(new StoreTask(4, keyStore2));
                    ArchiveTiles archiveTiles = ArchiveTiles.instance;
                    CategoryManager.requestRebuildWithFlags(3, false);
                    dialogController.dismissDialog();
                }
                return Unit.INSTANCE;
            case 20:
                PlaylistExporter playlistExporter = (PlaylistExporter) this.target;
                // Closing the file picker reopens the add-provider dialog, as showChoices does.
                playlistExporter.host.showAddDialog(playlistExporter.activity, null);
                return Unit.INSTANCE;
            case 21:
                Account2 removedProvider = (Account2) this.target;
                SnapshotCache snapshotCache = SnapshotCache.instance;
                // Snapshot keys are "p" plus the provider id, e.g. id 42 gives "p42".
                String snapshotKey = "p" + removedProvider.id;
                SnapshotCache.deleteKey(snapshotKey);
                return Unit.INSTANCE;
            case 22:
                ((ProvidersDialog) this.target).reloadItems();
                return Unit.INSTANCE;
            case 23:
                StudioActivity studioActivity = (StudioActivity) this.target;
                studioActivity.finish();
                return Unit.INSTANCE;
            case 24:
                // A player that was never created is left alone.
                MediaPlayer mediaPlayer = ((VlcPlayer) this.target).mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                return Unit.INSTANCE;
            case 25:
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.target;
                // pendingJob is cleared before refresh, so any job that refresh schedules is not
                // wiped out afterwards.
                sortableCatalogScreen.pendingJob = null;
                sortableCatalogScreen.refresh();
                return Unit.INSTANCE;
            case 26:
                SettingsPageHolder channelSettings = (SettingsPageHolder) this.target;
                // The modified flag is raised before apply runs, so apply sees the change.
                channelSettings.modified = true;
                channelSettings.apply();
                return Unit.INSTANCE;
            case 27:
                VodPlayMenu vodPlayMenu = (VodPlayMenu) this.target;
                VodPlayActivity vodPlayActivity = vodPlayMenu.activity;
                VodPlayPresenter.PlayerViews views = vodPlayMenu.player.views;
                BrightnessOverlay.showBrightnessMenu(vodPlayActivity, views.topLayer, null);
                return Unit.INSTANCE;
            case 28:
                Channel2Holder channel2Holder = (Channel2Holder) this.target;
                return ChannelValueComputer.compute(channel2Holder);
            default:
                // Every kind outside 0 to 28 lands here and decodes a StoredItem from the
                // unpacker's stream.
                ItemUnpacker itemUnpacker = (ItemUnpacker) this.target;
                // Reads run in a fixed order (title, subtitle, count, tags) that must match the
                // order in which the item was written.
                String title = itemUnpacker.readString();
                // A missing title becomes an empty string, while a missing subtitle stays null.
                if (title == null) {
                    title = "";
                }
                String subtitle = itemUnpacker.readString();
                int count;
                try {
                    count = itemUnpacker.reader.readInt();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
                List tags = itemUnpacker.readList();
                List list2 = tags;
                // Missing tags become an empty list, so StoredItem never receives null tags.
                if (tags == null) {
                    list2 = EmptyList.INSTANCE;
                }
                return new StoredItem(count, title, subtitle, list2);
        }
    }

    // Rethrows the reader's I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and without being
        // declared; the return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
