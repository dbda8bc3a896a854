/*
 * A single Function0 whose id, set at construction, selects one of 29 small actions (ids 0 to 27
 * plus a default branch) run on the target object, which each branch casts to its own type. Most
 * branches perform a side effect and return Unit.INSTANCE; some return a value instead, such as a
 * resolved command, a flag, a focus listener, a list of lowercase name keys, a header height, an
 * outline width, a dimension or the target itself.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.videolan.libvlc.MediaPlayer;

import unnamed.AppSettings;
import studio.daldefen.ottnavigator.AppStd;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class LambdaDispatcher implements Function0 {
    /**
     * Picks the branch in invoke(); any id outside 0 to 27 falls to the default branch, which
     * treats target as an EpgProgram.
     */
    public final int id;
    public final Object target;

    public LambdaDispatcher(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Always uses id 10, which only tells the playback listener that playback stopped; the
     * channel is not kept.
     */
    public LambdaDispatcher(PlaybackListeners.PlaybackListener codec, Channel2 channel) {
        this.id = 10;
        this.target = codec;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((TaskHost) this.target).complete();
                return Unit.INSTANCE;
            case 1:
                PostDelayedTask postDelayedTask = (PostDelayedTask) this.target;
                ThreadGuard.check();
                postDelayedTask.invoke();
                return Unit.INSTANCE;
            case 2:
                Logger5 logger5 = (Logger5) this.target;
                int flags = AppStd.VARIANT;
                return CommandExecutor.resolve((String) logger5.getValue(), UpdateInstaller.skipVersionPrefs.read());
            case 3:
                ChannelLoader channelLoader = (ChannelLoader) this.target;
                List sharedItems = ChannelLoader.categories;
                channelLoader.reset(null);
                return Unit.INSTANCE;
            case 4:
                ((ChannelListAdapter) this.target).reload();
                return Unit.INSTANCE;
            case 5:
                return ((KeyOptions) this.target).editable;
            case 6:
                DiskCacheStore diskCacheStore = (DiskCacheStore) this.target;
                diskCacheStore.scheduled.set(false);
                Object[] objArr = diskCacheStore.pendingRemovals.get();
                // Collects the distinct shard ids, so each shard is evicted once even when several
                // pending removals share it.
                HashSet hashSet = new HashSet<>();
                for (Object element : objArr) {
                    hashSet.add((int) ((DiskCacheStore.PendingRemoval) element).entry.shardId);
                }
                for (Object obj : hashSet) {
                    int intValue = ((Number) obj).intValue();
                    // Takes the shard's striped lock first and the store-wide lock second and
                    // releases them in reverse; any other code holding both must use the same
                    // order to avoid deadlock.
                    ReentrantLock lock = diskCacheStore.stripedLocks.getLockFor(intValue);
                    lock.lock();
                    try {
                        diskCacheStore.lock.lock();
                        try {
                            // Eviction is skipped once the store is closing, though both locks are
                            // still taken and released.
                            if (!diskCacheStore.closing) {
                                diskCacheStore.evictShard(intValue);
                            }
                        } finally {
                            diskCacheStore.lock.unlock();
                        }
                    } finally {
                        lock.unlock();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                DpadRecyclerView dpadRecyclerView = (DpadRecyclerView) this.target;
                int recyclerFlags = DpadRecyclerView.c1;
                return new RecyclerFocusListener(dpadRecyclerView, new ObfuscatedTask(6, dpadRecyclerView));
            case 8:
                Channel2 channel2 = ((SimilarityMatcher) this.target).channel;
                // Gathers name, group name and the "epg" extra, drops nulls and lowercases each
                // non-empty string with Locale.ROOT so the result does not depend on the device
                // locale; "News HD" becomes "news hd".
                String[] strArr = {channel2.name, channel2.groupName, channel2.getExtra("epg")};
                Iterable iterable = ArrayUtils.filterNotNull(strArr);
                ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
                for (String str : (Iterable<String>) iterable) {
                    if (str.length() != 0) {
                        str = str.toLowerCase(Locale.ROOT);
                    }
                    arrayList.add(str);
                }
                return CollectionUtils.copyOf(arrayList);
            case 9:
                Logger5 mainHandler = Clock.mainHandler;
                Clock.runOnMain(new ObfuscatedTask(8, this.target));
                return Unit.INSTANCE;
            case 10:
                ((PlaybackListeners.PlaybackListener) this.target).stop();
                return Unit.INSTANCE;
            case 11:
                DpadListController dpadListController = (DpadListController) this.target;
                RecyclerView recyclerView = dpadListController.recyclerView;
                // Focuses the item view at the selected adapter position; if that holder is not
                // laid out or the view refuses focus, the RecyclerView itself takes focus instead.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(dpadListController.currentSelectedPosition);
                View view = holder != null ? holder.itemView : null;
                if (view == null || !view.requestFocus()) {
                    recyclerView.requestFocus();
                }
                return Unit.INSTANCE;
            case 12:
                LoadReportDialog loadReportDialog = (LoadReportDialog) this.target;
                // Toggles summary mode; visibility 0 is View.VISIBLE and 8 is View.GONE, so
                // logScroll shows in summary mode and bodyScroll otherwise, never both.
                loadReportDialog.summaryMode = !loadReportDialog.summaryMode;
                loadReportDialog.logScroll.setVisibility(loadReportDialog.summaryMode ? 0 : 8);
                loadReportDialog.bodyScroll.setVisibility(!loadReportDialog.summaryMode ? 0 : 8);
                if (loadReportDialog.summaryMode) {
                    loadReportDialog.lastLogSize = -1;
                    loadReportDialog.refreshLog();
                }
                loadReportDialog.rebuildButtons();
                ViewGroup buttonContainer = loadReportDialog.buttonsLayout;
                // After the buttons are rebuilt, focus goes to the last button; getChildAt returns
                // null for an empty container, so nothing is focused then.
                View childAt = buttonContainer.getChildAt(buttonContainer.getChildCount() - 1);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                if (loadReportDialog.summaryMode) {
                    // In summary mode a task is posted to the log view's queue, so it runs after
                    // this pass completes.
                    loadReportDialog.logScroll.post(new TaskRunner(10, loadReportDialog));
                }
                return Unit.INSTANCE;
            case 13:
                CatalogScreen screen = ((VodLibraryFragment) this.target).getContentFragment();
                // Header height of the content screen, or 0 when there is none.
                return screen != null ? screen.getHeaderHeight() : 0;
            case 14:
                OutlineTextView outlineTextView = (OutlineTextView) this.target;
                if (!outlineTextView.isInEditMode()) {
                    // The outline width preference is a percentage of 8% of the text size, with a
                    // floor of 1: width 50 at text size 40 gives 0.5 * 3.2 = 1.6. A missing or
                    // non-positive preference gives 0, and edit mode always gives 1.
                    Integer num = TextOutlinePrefs.width.get(true);
                    Integer width = (num != null && num.intValue() > 0) ? num : null;
                    return width == null ? 0.0f : Math.max((width.intValue() / 100.0f) * (outlineTextView.getTextSize() * 0.08f), 1.0f);
                }
                return Float.valueOf(1.0f);
            case 15:
                return ((PlayerLayerOverlayView) this.target).session.activity.sideMenu.open(null);
            case 16:
                PlayerState playerState = (PlayerState) this.target;
                View view2 = playerState.activity.loadingView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                playerState.activity.player.pause();
                return Unit.INSTANCE;
            case 17:
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                // Updates the selection only while the fragment is attached and has a view, so a
                // call after detach does nothing.
                if (browseFragment.isAdded() && browseFragment.getView() != null) {
                    browseFragment.updateSelection();
                }
                return Unit.INSTANCE;
            case 18:
                PlayerState playerState2 = ((PlaybackErrorHandler) this.target).session;
                playerState2.activity.overlayView.show(null);
                playerState2.dispatch(KeyCode.OVERLAY_CLEARED);
                return Unit.INSTANCE;
            case 19:
                // Returns the target unchanged, acting as a constant supplier.
                return this.target;
            case 20:
                ProgressController progressController = (ProgressController) this.target;
                // Progress is refreshed only while the controller is visible and has a player.
                if (progressController.isVisible() && progressController.player != null) {
                    progressController.updateProgress();
                }
                return Unit.INSTANCE;
            case 21:
                StudioActivity studioActivity = (StudioActivity) this.target;
                studioActivity.showRestoreMenu();
                return Unit.INSTANCE;
            case 22:
                // getDimension returns pixels as a float and the cast truncates, so 47.6 becomes
                // 47.
                return Integer.valueOf((int) ((HudUpdater) this.target).activity.getResources().getDimension(R.dimen.play_menu_cell_edge_height3));
            case 23:
                MediaPlayer mediaPlayer = ((VlcPlayer) this.target).mediaPlayer;
                // Resumes playback only when the VLC media player exists.
                if (mediaPlayer != null) {
                    mediaPlayer.play();
                }
                return Unit.INSTANCE;
            case 24:
                ((MenuItemModel) this.target).action.invoke();
                return Unit.INSTANCE;
            case 25:
                StoredItem storedItem = (StoredItem) this.target;
                ArrayList items = ItemListStorage.load();
                // Removes the stored entries matching this item and only if something was removed
                // saves the list and requests a category rebuild with flags 3.
                if (ListSorter.removeMatching(items, new ActionHandler2(14, storedItem))) {
                    ItemListStorage.save(items);
                    CopyOnWriteArrayList listeners = CategoryManager.providers;
                    CategoryManager.requestRebuildWithFlags(3, false);
                }
                return Unit.INSTANCE;
            case 26:
                VodPlayMenu vodPlayMenu = (VodPlayMenu) this.target;
                // The search dialog is only constructed here; the reference is not stored or used
                // afterwards.
                new SearchDialog(vodPlayMenu.activity, null, null, null, 30);
                return Unit.INSTANCE;
            case 27:
                PlaylistCache playlistCache = (PlaylistCache) this.target;
                Object lockObject = CacheManager.INSTANCE;
                synchronized (lockObject) {
                    // Under the CacheManager lock, writes only when this cache is still the
                    // current store and its version differs from the last one written; the version
                    // is recorded first, so a repeat call with the same version is skipped.
                    if (CacheManager.store != playlistCache || playlistCache.version == CacheManager.version) {
                        return Unit.INSTANCE;
                    }
                    CacheManager.version = playlistCache.version;
                    AppCache.playlistEntry.put(new CacheRecord(null, null, new CacheBlob(playlistCache.toByteArray()), 7));
                }
                return Unit.INSTANCE;
            default:
                EpgProgram mediaPosition = (EpgProgram) this.target;
                AppCache appCache = AppCache.positionEntry;
                // The record holds the watch history (WatchRecord), as DeferredAction3 writes it
                // and MediaIndexCache reads it; the lock is the one its writer holds.
                synchronized (MediaIndexCache.INSTANCE) {
                    CacheRecord record = appCache.get();
                    // Returns early, changing nothing, when no record or no watch history is
                    // stored.
                    if (record == null) {
                        return Unit.INSTANCE;
                    }
                    WatchRecord watchRecord = (WatchRecord) record.payload;
                    if (watchRecord == null) {
                        return Unit.INSTANCE;
                    }
                    ArrayList<WatchRecord.Entry> remaining = new ArrayList<>();
                    // Matches on separator, prefix, start and end time, so every stored entry
                    // equal on all four is dropped, not only the first.
                    for (WatchRecord.Entry entry : watchRecord.entries) {
                        EpgProgram other = entry.program;
                        // Drop the stored entry that matches this position
                        if (ObjectUtils.equal(other.separator, mediaPosition.separator) && other.startTime == mediaPosition.startTime && other.endTime == mediaPosition.endTime && ObjectUtils.equal(other.prefix, mediaPosition.prefix)) {
                            continue;
                        }
                        remaining.add(entry);
                    }
                    // The list is written back even when no entry matched; the snapshot follows it.
                    MediaIndexCache.cachedSnapshot = new IndexSnapshot(remaining);
                    appCache.put(new CacheRecord(null, null, new WatchRecord(remaining), 7));
                }
                return Unit.INSTANCE;
        }
    }
}
