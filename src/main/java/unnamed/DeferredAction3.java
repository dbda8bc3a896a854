/*
 * Holds four untyped arguments and a kind number. On invoke, it casts the arguments to what that
 * kind needs and performs one step: building a foreground tracker, applying a channel selection,
 * exporting a settings backup, opening a time-shift picker or a PIN prompt, saving a filter,
 * sending a request, fetching a guide page, restarting VLC playback, unhiding VOD items, recording
 * a watch position, or removing layout and configuration listeners. Callers must pass the
 * arguments in the order each case casts them, because a wrong type fails with ClassCastException
 * only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

// Runs one of several deferred actions, selected by kind.
public final class DeferredAction3 implements Function0 {
    /**
     * Picks the case in invoke; arg0 to arg3 mean something different for each kind.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DeferredAction3(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Every case returns Unit.INSTANCE except kind 0, which returns a new ForegroundTracker.
     * Kinds outside 0 to 10 fall to the listener cleanup in default.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        String payload = null;
        App noApp = null;
        // Used only by kind 10: the saved position of an earlier entry with the same key, or 0
        // when there is none.
        int position = 0;
        switch (kind) {
            case 0:
                {
                    HostWriter analytics = (HostWriter) this.arg0;
                    ActivityTracker tracker = (ActivityTracker) arg1;
                    SettingsLambda root = (SettingsLambda) this.arg2;
                    kotlin.jvm.functions.Function0 options = (kotlin.jvm.functions.Function0) arg3;
                    return new ForegroundTracker(analytics, tracker, root, options);
                }
            case 1:
                {
                    ChannelSelectionLoader loader = (ChannelSelectionLoader) this.arg0;
                    Amount amount = (Amount) arg1;
                    DialogBuilder dialog = (DialogBuilder) this.arg2;
                    Function0 items = (Function0) arg3;
                    // The new selection is built from the current name and group name of amount's
                    // data. It is applied before the item supplier is re-read, so the list the
                    // dialog receives already reflects it.
                    String name = ChannelSelectionLoader.getData(amount).name;
                    String groupName = ChannelSelectionLoader.getData(amount).groupName;
                    loader.applySelection(amount, new ChannelSelectionLoader.Selection(name, groupName, 15));
                    dialog.setItems((List) items.invoke());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    KeyOptions sync = (KeyOptions) this.arg0;
                    FileScanner menu = (FileScanner) arg1;
                    Activity activity = (Activity) this.arg2;
                    BackupMenu command = (BackupMenu) arg3;
                    String empty = "";
                    // A null export means there is nothing to save: the menu is cancelled, a
                    // message is shown and the command task is posted to the clock handler.
                    // Otherwise the text goes out by one of two paths below.
                    String exported = new ConfigSync().export(sync);
                    Unit result;
                    if (exported == null) {
                        menu.cancel();
                        UiHelper ui = UiHelper.instance;
                        App app = App.instance;
                        UiHelper.showMessageNoDuration(ui, activity, (app != null ? app : noApp).getString(R.string.nothing_to_backup));
                        Logger5 handlerRef = Clock.handler;
                        // The delay is -1, which is not positive, so the task is posted to run as
                        // soon as possible rather than delayed.
                        long longValue = Integer.valueOf(-1).longValue();
                        NavigatorCommandTask task = new NavigatorCommandTask(command);
                        if (longValue <= 0L) {
                            ((Handler) Clock.handler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.handler.getValue()).postDelayed(task, longValue);
                        }
                        result = Unit.INSTANCE;
                    } else {
                        // In backup mode the export is sent through RequestSender as a
                        // single-entry map, and both result callbacks wrap the same
                        // MediaJsonHandler.
                        if (command.backupMode) {
                            new RequestSender();
                            MediaJsonHandler handler = new MediaJsonHandler(command, activity, menu, 1);
                            String target = StringTable.decodeString(2);
                            Map map = Collections.singletonMap(MapKeys.get(0), exported);
                            RequestSender.send(new TransformState(null, target, map, true), new CallbackDispatcher2(3, handler), new AncestorAdder(3, handler));
                        } else {
                            // Otherwise strictResult decides whether the export is first posted to
                            // the command's title (an empty string when title is null), with the
                            // response used as payload. Without strictResult, runTask receives a
                            // null payload.
                            if (command.strictResult) {
                                HttpUtils http = HttpUtils.INSTANCE;
                                String title = command.title;
                                payload = http.post(title != null ? title : empty, exported, null, true, false);
                            }
                            command.runTask(activity, payload, menu);
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 3:
                {
                    Activity activity = (Activity) this.arg0;
                    ChannelGroup group = (ChannelGroup) arg1;
                    Reporter reporter = (Reporter) this.arg2;
                    Logger5 state = (Logger5) arg3;
                    // Opens the picker for the group's id, and the result goes to a
                    // PickerResultHandler built from the same activity, reporter and state.
                    TimeShiftUtils.showTimeShiftPicker(activity, null, group.id, reporter, new PickerResultHandler(activity, reporter, state, 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Activity activity = (Activity) this.arg0;
                    Reporter reporter = (Reporter) arg1;
                    Logger5 state = (Logger5) this.arg2;
                    Function0 callback = (Function0) arg3;
                    Logger5 gateState = PinManager.state;
                    // callback is not invoked here. It is passed inside the ChildLockAction handed
                    // to the PIN request.
                    PinManager.requestPin(activity, 2, true, new ChildLockAction(activity, reporter, state, callback, 0));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    FilterConfig builder = (FilterConfig) this.arg0;
                    String query = (String) arg1;
                    ArrayList values = (ArrayList) this.arg2;
                    Function0 action = (Function0) arg3;
                    CopyOnWriteArrayList listeners = CategoryManager.listeners;
                    // The filter is built from the query and values and saved before action is
                    // invoked.
                    CategoryManager.saveFilterConfig(builder.buildFilter(query, -1, values), false);
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                // arg0 is not read for this kind; the other three arguments go straight to
                // RequestSender.send.
                RequestSender.send((TransformState) arg1, (Function22) this.arg2, (kotlin.jvm.functions.Function1) arg3);
                return Unit.INSTANCE;
            case 7:
                {
                    Channel2 channel = (Channel2) this.arg0;
                    Function0 action = (Function0) arg1;
                    RequestCallback callback = (RequestCallback) this.arg2;
                    GuideSource state = (GuideSource) arg3;
                    DeferredAction7 task = new DeferredAction7(callback, channel, state, 11);
                    Class<?> pageState = PageFetchScheduler.class;
                    // When requestFetch returns true, the follow-up task runs at once on this
                    // thread; when it returns false, this code does not run it.
                    if (PageFetchScheduler.requestFetch(channel, 0L, action, task, 2)) {
                        task.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    VlcPlayer player = (VlcPlayer) this.arg0;
                    LibVLC libVlc = (LibVLC) arg1;
                    String url = (String) this.arg2;
                    String userAgent = (String) arg3;
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    Unit result;
                    // With no player there is nothing to restart. Otherwise playback stops and a
                    // new Media is built from the URL. The user agent is added as an http option
                    // when present, and network caching is sized from the current bandwidth
                    // estimate, before the media is set and playback starts.
                    if (mediaPlayer == null) {
                        result = Unit.INSTANCE;
                    } else {
                        mediaPlayer.stop();
                        Uri uri = Uri.parse(url);
                        Media media = new Media(libVlc, uri);
                        if (userAgent != null) {
                            media.addOption(":http-user-agent=".concat(userAgent));
                        }
                        int[] cachingSteps = MediaUtil.bucketSizes;
                        media.addOption(":network-caching=" + MediaUtil.computeBufferSize(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.getSingletonInstance(studio.daldefen.ottnavigator.App.appContext).getBitrateEstimate()));
                        mediaPlayer.setMedia(media);
                        media.release();
                        mediaPlayer.play();
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 9:
                {
                    List items = (List) this.arg0;
                    FragmentActivity activity = (FragmentActivity) arg1;
                    String title = (String) this.arg2;
                    kotlin.jvm.functions.Function0 done = (kotlin.jvm.functions.Function0) arg3;
                    // Every item is unhidden before the single message and the done callback run.
                    for (ChapterNode item : (List<ChapterNode>) items) {
                        AppState2.vodStore.setHidden(item, false);
                    }
                    UiHelper ui = UiHelper.instance;
                    App app = App.instance;
                    UiHelper.showMessageNoDuration(ui, activity, (app != null ? app : noApp).getString(R.string.vod_menu_done_unhidden) + ": " + title);
                    done.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ChapterNode item = (ChapterNode) this.arg0;
                    EpgProgram row = (EpgProgram) arg1;
                    MediaTrack2 ref = (MediaTrack2) this.arg2;
                    Integer requestedPosition = (Integer) arg3;
                    MediaIndexCache history = MediaIndexCache.INSTANCE;
                    // A null key means this item cannot be recorded, and the history stays as it
                    // is.
                    String key = MediaIndexCache.buildKey(item, row, ref);
                    Unit result;
                    if (key == null) {
                        result = Unit.INSTANCE;
                    } else {
                        int number;
                        int source;
                        // The source code and channel number come from the first non-null of item
                        // (3, number from its metadata), row (2), or ref (1, with its info used as
                        // row). For 2 and 1 the number is looked up by separator and is 0 when no
                        // channel matches. With all three null, nothing is stored.
                        if (item != null) {
                            row = item.metadata;
                            number = item.metadata.number;
                            source = 3;
                        } else if (row != null) {
                            Channel2 channel = ChannelRepository.getChannel(AppState2.channels, row.separator);
                            number = channel != null ? channel.number : 0;
                            source = 2;
                        } else {
                            if (ref == null) {
                                return Unit.INSTANCE;
                            }
                            row = ref.info;
                            Channel2 channel = ChannelRepository.getChannel(AppState2.channels, ref.info.separator);
                            number = channel != null ? channel.number : 0;
                            source = 1;
                        }
                        // Reading, filtering and replacing the snapshot all happen while holding
                        // one lock on the cache object.
                        synchronized (history) {
                            Logger5 handlerRef = Clock.handler;
                            // entries older than 90 days are dropped
                            long cutoff = System.currentTimeMillis() + Clock.offset - TimeUnits.days(90);
                            IndexSnapshot snapshot = history.getSnapshot();
                            List<WatchRecord.Entry> entries;
                            if (snapshot != null) {
                                entries = snapshot.entries;
                            } else {
                                entries = null;
                            }
                            List kept;
                            if (entries != null) {
                                Iterable<WatchRecord.Entry> iterable = (Iterable) entries;
                                // Drops the old entry for this key but keeps its position. Other
                                // entries stay only if their time is at or after the cutoff. At
                                // most the first 504 survivors are kept, so with the new entry the
                                // list holds at most 505.
                                ArrayList filtered = new ArrayList<>();
                                position = 0;
                                for (Object element : iterable) {
                                    WatchRecord.Entry entry = (WatchRecord.Entry) element;
                                    int keep;
                                    if (ObjectUtils.areEqual(entry.key, key)) {
                                        position = entry.position;
                                        keep = 0;
                                    } else if (entry.time >= cutoff) {
                                        keep = 1;
                                    } else {
                                        keep = 0;
                                    }
                                    if (keep != 0) {
                                        filtered.add(element);
                                    }
                                }
                                kept = ListUtils.take(filtered, 504);
                            } else {
                                kept = Lists.EMPTY;
                            }
                            // A requested position of 30 or less is ignored and the old position
                            // is kept; above 30 it replaces the old one. With an old position of
                            // 120, a request of 20 stores 120 and a request of 45 stores 45.
                            if (requestedPosition != null) {
                                if (requestedPosition.intValue() <= 30) {
                                    requestedPosition = null;
                                }
                                if (requestedPosition != null) {
                                    position = requestedPosition;
                                }
                            }
                            Logger5 handlerRef2 = Clock.handler;
                            // Both times in this method are the system clock plus Clock.offset.
                            long now = System.currentTimeMillis() + Clock.offset;
                            // The new entry is placed in front of the kept ones. The same list
                            // becomes the cached snapshot and is written to the position cache.
                            ArrayList updated = ListUtils.plus((Collection) Collections.singletonList(new WatchRecord.Entry(key, (byte) source, now,
                                    position, number, row)), (Iterable) kept);
                            WatchRecord record = new WatchRecord(updated);
                            MediaIndexCache.cachedSnapshot = new IndexSnapshot(updated);
                            AppCache.positionEntry.put(new CacheRecord(null, null, record, 7));
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            default:
                {
                    View view = (View) this.arg0;
                    LayoutChangeHandler2 watcher = (LayoutChangeHandler2) arg1;
                    BaseTopLevelActivity activity = (BaseTopLevelActivity) this.arg2;
                    LambdaDispatcher2 configWatcher = (LambdaDispatcher2) arg3;
                    view.removeOnLayoutChangeListener(watcher);
                    // The layout listener is always removed; the configuration watcher is removed
                    // only when the activity and its listener list exist.
                    if (activity != null) {
                        CopyOnWriteArrayList<kotlin.jvm.functions.Function1<Configuration, Unit>> list = activity.configListeners;
                        if (list != null) {
                            list.remove(configWatcher);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
