/*
 * Bundles many small deferred actions into one Function0: the constructor stores a case number and
 * a target object, and invoke casts the target to the type that case expects and runs its action.
 * Most cases return Unit, while some return a value such as a decoded drawable, a URL, a view, a
 * list of strings, an Integer or a Boolean. Several cases post a runnable to the main Handler from
 * Clock instead of doing the work at once. Anything thrown inside a case leaves invoke as it is,
 * including checked exceptions.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.media.AudioManager;
import android.os.Handler;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

import jcifs.smb.SmbFile;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingListAdapter;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.SubtitleOverlayContainer;

public final class TaskLambda implements Function0 {
    /**
     * Selects the switch case in invoke; any value outside 0 to 28 reaches the default case, which
     * expects a HostFragment.
     */
    public final int taskId;
    /**
     * Its runtime type must match what the chosen case casts to, or invoke throws
     * ClassCastException.
     */
    public final Object task;

    public TaskLambda(int i, Object obj) {
        this.taskId = i;
        this.task = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (taskId) {
                case 0: {
                    AccountLoginDialog dialog = (AccountLoginDialog) task;
                    Logger5 timer = Clock.mainHandler;
                    long delay = Integer.valueOf(-1).longValue();
                    InitialLoginTask runnable = new InitialLoginTask(dialog);
                    // The delay is -1, so this takes the post branch and the runnable is queued
                    // with no delay.
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(runnable);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ScheduledRunnable scheduledRunnable = (ScheduledRunnable) this.task;
                    // prepare is called on every run of this case, before the runnable itself.
                    TaskHooks.prepare();
                    scheduledRunnable.invoke();
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChannelListAdapter adapter = (ChannelListAdapter) this.task;
                    // The snapshot and AppCache are reset together while holding the
                    // MediaIndexCache monitor, so code that synchronizes on the same object never
                    // sees one cleared without the other.
                    synchronized (MediaIndexCache.INSTANCE) {
                        MediaIndexCache.cachedSnapshot = new IndexSnapshot(EmptyLists.EMPTY);
                        AppCache.instance.clear();
                        Unit unit = Unit.INSTANCE;
                    }
                    CacheManager.INSTANCE.clear();
                    RequestRegistry.current.reset();
                    Stats.INSTANCE.reset();
                    FrameArchiver archiver = FrameArchiver.INSTANCE;
                    Logger5 timer = Clock.mainHandler;
                    // A SwitchTask4 with case 2 is scheduled through Clock with a delay of 1, and
                    // the adapter reloads right away without waiting for it.
                    Clock.runDelayed(Integer.valueOf(1).longValue(), new SwitchTask4(2));
                    adapter.reload();
                    return Unit.INSTANCE;
                }
                case 3: {
                    DiskCacheStore cache = (DiskCacheStore) this.task;
                    // Holds one version per shard; indexes 0 to 511 are read below, so it needs at
                    // least 512 entries.
                    byte[] expectedVersions = cache.shardVersions;
                    ReentrantLock universalLock = cache.lock;
                    // Collects every shard and version pair still in use: that of each index entry
                    // plus the current version of each of the 512 shards, all masked to their low
                    // seven bits.
                    Set expectedIdentifiers = new LinkedHashSet();
                    for (IndexEntry entry : cache.index.values()) {
                        expectedIdentifiers.add(new Pair3((int) entry.shardId, entry.shardVersion & 0x7f));
                    }
                    for (int i = 0; i < 512; i++) {
                        expectedIdentifiers.add(new Pair3(i, expectedVersions[i] & 0x7f));
                    }
                    int removedCount = 0;
                    File[] files = cache.directory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            // Files whose names start with id.tmp. are deleted under the
                            // cache-wide lock and counted only when delete succeeds.
                            if (StringAffixes.startsWith(file.getName(), "id.tmp.", false)) {
                                universalLock.lock();
                                try {
                                    file.length();
                                    if (file.delete()) {
                                        removedCount++;
                                    }
                                } finally {
                                    universalLock.unlock();
                                }
                                continue;
                            }
                            // Other names must split on dots into exactly two parts, a shard and a
                            // version; for example 17.3 gives shard 17 and version 3, while names
                            // with another number of parts or a non-numeric part are left alone.
                            List parts = StringUtils.split(file.getName(), new char[]{'.'}, 0, 6);
                            if (parts.size() != 2) continue;
                            Integer shardId = NumberParser.parseIntOrNull(10, (String) parts.get(0));
                            if (shardId == null) continue;
                            int fileShardId = shardId;
                            Integer version = NumberParser.parseIntOrNull(10, (String) parts.get(1));
                            if (version == null) continue;
                            int version2 = version;
                            // A file whose pair is in the expected set is kept; the range check
                            // after it keeps an out-of-range shard from indexing expectedVersions.
                            if (expectedIdentifiers.contains(new Pair3(shardId, version2))) continue;
                            if (fileShardId < 0 || fileShardId >= 512) continue;
                            ReentrantLock lock = cache.stripedLocks.getLockFor(shardId);
                            lock.lock();
                            try {
                                // The shard's current version is read again while that shard's
                                // lock is held, so a file is deleted only if its version still
                                // differs at that moment.
                                if (version2 != (expectedVersions[fileShardId] & 0x7f)) {
                                    file.length();
                                    file.delete();
                                    removedCount++;
                                }
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                lock.unlock();
                            }
                        }
                    }
                    if (removedCount > 0) {
                        Logger5 timer = Clock.mainHandler;
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    CategoryDialogState updater = (CategoryDialogState) this.task;
                    // A null pendingDialog means no dialog is waiting, and the case does nothing.
                    DialogHost host = updater.pendingDialog;
                    if (host != null) {
                        // The category falls back in order: the selected one, then savedCategory,
                        // then getFallback.
                        ChannelGroup category = updater.categories.getSelected();
                        if (category == null && (category = updater.savedCategory) == null) {
                            category = updater.categories.getFallback();
                        }
                        updater.currentCategory = category;
                        // The pending dialog is cleared before dismissing, and any exception from
                        // dismiss is ignored so the ChannelRunnable below is still posted.
                        updater.pendingDialog = null;
                        try {
                            host.dialog.dismiss();
                        }
                        catch (Exception ignored) {
                        }
                        Logger5 timer = Clock.mainHandler;
                        long delay = Integer.valueOf(-1).longValue();
                        ChannelRunnable runnable = new ChannelRunnable(0, updater);
                        if (delay <= 0L) {
                            ((Handler) Clock.mainHandler.getValue()).post(runnable);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ChannelGroup tag = (ChannelGroup) this.task;
                    AppState2 state = AppState2.INSTANCE;
                    // Returns the collected channels rather than Unit.
                    return ChannelRepository.collectChannels(AppState2.repository, tag, false, false, false, true, 30);
                }
                case 6:
                    ((BaseAdapter) this.task).notifyDataSetChanged();
                    return Unit.INSTANCE;
                case 7: {
                    Channel2 channel = (Channel2) this.task;
                    // Toggles: choosing the channel that is already the start channel clears it.
                    if (ObjectUtils.areEqual(channel.id, AppSettings.autoStartChannel.get())) {
                        AppSettings.autoStartChannel.set(null);
                    } else {
                        AppSettings.autoStartChannel.set(channel.id);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    FragmentActivity activity = (FragmentActivity) this.task;
                    new ProvidersDialog().show2(activity);
                    return Unit.INSTANCE;
                }
                case 9: {
                    MarkRequest request = (MarkRequest) this.task;
                    AppState2 state = AppState2.INSTANCE;
                    AppState2.marks.setWatched(request.id, true);
                    return Unit.INSTANCE;
                }
                case 10: {
                    SuspendingProvider provider = (SuspendingProvider) this.task;
                    ProviderStore source = provider.store;
                    ConversionContext options = provider.settings;
                    // The store's stream is wrapped in LineEndingSkipSource and buffered before
                    // Movie decodes it.
                    okio.BufferedSource source2 = okio.Okio.buffer(new LineEndingSkipSource(source.open()));
                    Movie movie;
                    // If decoding throws, the source is closed through closeFinally with that
                    // throwable and the throwable is rethrown; otherwise it is closed right after
                    // the try.
                    try {
                        movie = Movie.decodeStream(source2.inputStream());
                    }
                    catch (Throwable t) {
                        try {
                            throw t;
                        }
                        finally {
                            Closeables.closeFinally(source2, t);
                        }
                    }
                    source2.close();
                    // A null movie or one with zero width or height goes to Errors.fail with the
                    // decode message instead.
                    if (movie != null && movie.width() > 0 && movie.height() > 0) {
                        Bitmap.Config requested = options.config;
                        Bitmap.Config config = requested;
                        // Picks the bitmap config: RGB_565 for an opaque movie when allowRgb565 is
                        // set, ARGB_8888 when requiresArgb8888 accepts the requested config, else
                        // the requested config unchanged.
                        if (movie.isOpaque() && options.allowRgb565) {
                            config = Bitmap.Config.RGB_565;
                        } else if (BitmapConfigs.requiresArgb8888(requested)) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        ScaleMode scale = options.scale;
                        ImageParameters parameters = options.parameters;
                        GifMovieDrawable drawable = new GifMovieDrawable(movie, config, scale);
                        Map entries = parameters.entries;
                        ParameterEntry repeatCount = (ParameterEntry) entries.get("coil#repeat_count");
                        // Without a repeat-count parameter the drawable gets -1.
                        drawable.repeatCount = repeatCount != null ? (Integer) repeatCount.value : -1;
                        ParameterEntry startCallback = (ParameterEntry) entries.get("coil#animation_start_callback");
                        ParameterEntry endCallback = (ParameterEntry) entries.get("coil#animation_end_callback");
                        ParameterEntry transformation = (ParameterEntry) entries.get("coil#animated_transformation");
                        drawable.transformation = transformation != null ? transformation.value : null;
                        drawable.opacity = OpacityMode.UNCHANGED;
                        drawable.scaleInSoftware = false;
                        drawable.invalidateSelf();
                        return new DrawableHolder(drawable, false);
                    }
                    Errors.fail("Failed to decode GIF.");
                    return null;
                }
                case 11: {
                    NamePair step = (NamePair) this.task;
                    // Without a first name the result is empty; with no second name it is the
                    // single string of a space, the normalized first name and an equals sign, so a
                    // gives " a=", and with both names each one gets its own entry built through
                    // Strings2.concat.
                    if (step.first == null) {
                        return EmptyList.INSTANCE;
                    }
                    ThreadLocalHolder<SparseArray<String>> globalCache = StringResourceCache.sCache;
                    NativeBridge bridge = NativeBridge.INSTANCE;
                    String subCategoryName = StringUtils2.normalize(step.first);
                    String extra = step.second != null ? StringUtils2.normalize(step.second) : null;
                    return extra == null ? Collections.singletonList(" " + subCategoryName + '=') : Arrays.asList(Strings2.concat(" ", subCategoryName, "="), Strings2.concat(" ", extra, "="));
                }
                case 12:
                    ((MediaTracksTask) this.task).invoke();
                    return Unit.INSTANCE;
                case 13: {
                    PlayerLayerOverlayView view = (PlayerLayerOverlayView) this.task;
                    AudioManager audioManager = view.audioManager;
                    // Stream type 3 is AudioManager's music stream; its current volume becomes the
                    // bar's progress.
                    int streamVolume = audioManager.getStreamVolume(3);
                    view.volumeBar.setProgress(streamVolume);
                    return Unit.INSTANCE;
                }
                case 14: {
                    PlayerState state = (PlayerState) this.task;
                    Semaphore semaphore = ActionHelper.semaphore;
                    ActionHelper.sync(state, true);
                    return Unit.INSTANCE;
                }
                case 15: {
                    PlayerPanelMenu panelMenu = (PlayerPanelMenu) this.task;
                    PlayerKeyHandler keyHandler = panelMenu.activity.keyHandler;
                    keyHandler.seek(0, true);
                    return Unit.INSTANCE;
                }
                case 16: {
                    PlayerSurfaceHolder holder = (PlayerSurfaceHolder) this.task;
                    SubtitleOverlayContainer container = new SubtitleOverlayContainer(holder.activity);
                    // Layout params of -1 are MATCH_PARENT, so the container covers the whole
                    // holder; visibility 8 is GONE, so it starts hidden, and bringToFront places
                    // it above the holder's other children.
                    holder.surfaceHolder.addView(container, new FrameLayout.LayoutParams(-1, -1));
                    container.setVisibility(8);
                    container.bringToFront();
                    return container;
                }
                case 17:
                    // The factory is obtained through getValue, and create is called on it again
                    // on each invocation.
                    return ((DeferredValue.Factory) ((DeferredValue) this.task).factory.getValue()).create();
                case 18:
                    return ((DialogController) this.task).dialog.isShowing();
                case 19: {
                    Account2 account = (Account2) this.task;
                    String refreshToken = account.token;
                    // Without a token no URL is built and null is returned; with one, the format
                    // segment depends on whether the streamFormat setting equals ts.
                    if (refreshToken != null) {
                        HttpUrlBuilder.Companion defaults = HttpUrlBuilder.Companion;
                        HttpUrlBuilder composer = defaults.of(BaseSegment.text(3));
                        HttpUrlBuilder.append(composer, PathSegment.text(4));
                        HttpUrlBuilder.append(composer, ObjectUtils.areEqual(AppSettings.streamFormat.get(true), "ts") ? TsFormatSegment.text(4) : DefaultFormatSegment.text(2));
                        HttpUrlBuilder.append(composer, refreshToken + SuffixSegment.text(3));
                        return composer.builder.build();
                    }
                    return null;
                }
                case 20: {
                    ResetHandler handler = (ResetHandler) this.task;
                    // Clears the secondary cache and channel groups, requests a category rebuild,
                    // clears the icon cache, and runs the handler's callback last, only when it is
                    // set.
                    AppCache.secondary.set(null);
                    ChannelGroups.reset();
                    CopyOnWriteArrayList listeners = CategoryManager.listeners;
                    CategoryManager.requestRebuildWithFlags(2, true);
                    File iconDirectory = IconCache.cacheDir;
                    IconCache.clear(false);
                    Function0<Unit> callback = handler.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 21:
                    ((RecordingListAdapter) this.task).refreshList(true);
                    return Unit.INSTANCE;
                case 22: {
                    PlaybackErrorHandler handler = (PlaybackErrorHandler) this.task;
                    PlayerState playerState = handler.session;
                    PlayerLayerOverlayView view = playerState.activity.overlayView;
                    view.show(null);
                    new PlayerController2(playerState).update(false);
                    return Unit.INSTANCE;
                }
                case 23:
                    return !((SearchController) this.task).activity.isFinishing();
                case 24: {
                    SmbStorage storage = (SmbStorage) this.task;
                    // Builds a new SmbFile for the storage's base URL and context on each
                    // invocation.
                    return new SmbFile(storage.baseUrl, storage.getContext());
                }
                case 25:
                    ((SortedButtonDialog) this.task).showSortDialog();
                    return Unit.INSTANCE;
                case 26:
                    // getDimension returns a float in pixels and the cast drops the fraction, so
                    // 48.75 becomes 48.
                    return Integer.valueOf((int) ((HudUpdater) this.task).activity.getResources().getDimension(R.dimen.play_menu_cell_height));
                case 27:
                    ((DialogController) this.task).dialog.dismiss();
                    return Unit.INSTANCE;
                case 28: {
                    MediaPlayer player = (MediaPlayer) this.task;
                    // The player is stopped before it is released.
                    player.stop();
                    player.release();
                    return Unit.INSTANCE;
                }
                default: {
                    // Only a WeakReference to the activity goes into the posted task, and a delay
                    // of -1 again means it is posted at once.
                    HostFragment fragment = (HostFragment) this.task;
                    Logger5 timer = Clock.mainHandler;
                    Activity activity = fragment.activity;
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = new WeakReference(activity);
                    DialogDismissTask2 remover = new DialogDismissTask2(reference, fragment);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(remover);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(remover, delay);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the throwable itself, so the throw here is never executed; it
            // only lets invoke end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
