/*
 * Bundles three captured arguments and a task number into one no-argument callback, whose invoke()
 * casts the arguments to the types that taskId implies and runs one of twenty numbered branches or
 * a default branch. The branches cover channel group and tag edits, cast loading, provider and EPG
 * letter menus, recording creation and deletion, JSON stream parsing and dialog refreshes. Several
 * branches do their work on the calling thread and then post a follow-up task to Clock's
 * main-thread handler. Any throwable from a branch leaves through rethrow with its type unchanged,
 * so checked exceptions escape even though invoke declares no throws clause.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.google.android.exoplayer2.ext.cast.CastPlayer;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastServer;
import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;
import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.Bread;

public final class DeferredAction9 implements Function0 {
    /**
     * The type held by each of the three argument fields depends on taskId; invoke casts them per
     * branch, and a wrong combination fails with ClassCastException at that cast.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Selects the branch of invoke; any value outside 0 to 19 falls to the default branch.
     */
    public final int taskId;

    /**
     * The String passed in third position is stored as firstArg, while the first two parameters go
     * to secondArg and thirdArg.
     */
    public DeferredAction9(Object secondArg, Object thirdArg, String firstArg, int taskId) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    public DeferredAction9(Object firstArg, Object secondArg, Object thirdArg, int taskId) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * The String passed in second position is stored as firstArg, and the first parameter goes to
     * secondArg.
     */
    public DeferredAction9(Object secondArg, String firstArg, Object thirdArg, int taskId) {
        this.taskId = taskId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.taskId) {
                case 0: {
                    String name = (String) this.firstArg;
                    String value = (String) this.secondArg;
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.thirdArg;
                    Task3 task = new Task3((Object) name, (Object) value, (Object) callback, 0);
                    // The task is built either way, but it is scheduled only when
                    // CurrentPlaylist.playlist is set; with no playlist, the name, value and
                    // callback are dropped and nothing runs.
                    if (CurrentPlaylist.playlist != null) {
                        WrapTask wrapped = new WrapTask(task, 0);
                        Clock.runOnMain(new WrapTask(wrapped, 1));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    JsonReader reader = (JsonReader) this.secondArg;
                    Counter2 counter = (Counter2) this.thirdArg;
                    String key = (String) this.firstArg;
                    // JsonParser.readObject advances the reader through the object and receives a
                    // CallbackTask3 that holds the same reader, the counter and the key.
                    JsonParser.readObject(reader, new CallbackTask3(reader, counter, key, 1));
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChannelGroup group = (ChannelGroup) this.firstArg;
                    Activity activity = (Activity) this.secondArg;
                    Function0 callback = (Function0) this.thirdArg;
                    // Opening the group is not done here: the ActivityLaunchAction2 holding group,
                    // activity and callback is handed to PinManager.requestPin together with the
                    // activity.
                    PinManager.requestPin(new ActivityLaunchAction2(group, activity, callback, null), activity);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ChannelGroup group = (ChannelGroup) this.secondArg;
                    Function0 callback = (Function0) this.thirdArg;
                    String title = (String) this.firstArg;
                    GroupSettings settings = group.getSettings();
                    // emptyToNull stores an empty title as null instead of as an empty string.
                    settings.title = StringUtils2.emptyToNull(title);
                    // The fast flush and the nulled mappingCache both happen before the optional
                    // callback runs, so the callback never runs while either cache still holds
                    // pre-edit data.
                    AppState2.channelCache.flushFast();
                    AppState2.repository.mappingCache = null;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Channel2 channel = (Channel2) this.secondArg;
                    GuardedTask onDone = (GuardedTask) this.thirdArg;
                    String tag = (String) this.firstArg;
                    Channel info = channel.getChannel();
                    // The tag is appended, and a LinkedHashSet then removes duplicates while
                    // keeping first-seen order; e.g. tags [news, sport] plus "sport" stay [news,
                    // sport], and plus "kids" they become [news, sport, kids].
                    ArrayList tags = CollectionUtils.plus((Collection) info.getTags(), tag);
                    info.setTags(CollectionUtils.toList(new LinkedHashSet<>(tags)));
                    ChannelCache cache = AppState2.channelCache;
                    // The snapshot is cleared and the slow throttle is scheduled before updateTags
                    // and onDone, so the cache is marked stale before anything is notified.
                    cache.snapshot = null;
                    cache.slowThrottle.scheduleIfDue();
                    ChannelRepository.updateTags(AppState2.repository);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
                case 5: {
                    ChannelRecord channel = (ChannelRecord) this.firstArg;
                    InetAddress address = (InetAddress) this.secondArg;
                    CastPlayer session = (CastPlayer) this.thirdArg;
                    CastRequest request;
                    try {
                        // When buildCastRequest returns a proxySource, the request is rebuilt:
                        // with no address it becomes the "?" request, and otherwise the channel is
                        // published through CastServer and the new request uses the published
                        // string while keeping the mime type and proxy source.
                        request = CastHelper.buildCastRequest(channel);
                        Mp4Boxes proxy = request.proxySource;
                        if (proxy != null) {
                            if (address == null) {
                                request = new CastRequest(null, null, null, "?", 7);
                            } else {
                                String published = CastServer.INSTANCE.publish(channel, proxy, address);
                                String mimeType = request.mimeType;
                                Mp4Boxes source = request.proxySource;
                                request = new CastRequest(published, mimeType, source, null, 8);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from building or publishing yields the same "?" request
                        // used for a missing address, so LoadMediaTask always receives a request.
                        request = new CastRequest(null, null, null, "?", 7);
                    }
                    // delay is -1, so the post branch is the one taken and LoadMediaTask runs on
                    // the main handler with the request, session and channel.
                    long delay = Integer.valueOf(-1).longValue();
                    LoadMediaTask task = new LoadMediaTask(request, session, channel);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Activity activity = (Activity) this.firstArg;
                    UrlComponents provider = (UrlComponents) this.secondArg;
                    Function0 callback = (Function0) this.thirdArg;
                    // onClose, holding the callback and activity, goes to the DialogBuilder and
                    // also to the rename and delete actions.
                    ActivityAction onClose = new ActivityAction(0, callback, activity);
                    DialogBuilder dialog = new DialogBuilder(12, onClose, provider.scheme, false);
                    String addressLabel = App.appContext.getString(R.string.recording_net_address);
                    String url = provider.host;
                    // The scheme prefix up to "://" and everything from the first '/' are removed;
                    // a host value without "://" is used from its start up to its first slash.
                    String address = StringUtils.substringBefore(StringUtils.substringAfter(url, "://", url), '/');
                    try {
                        // Plus signs are escaped to %2B first so that URLDecoder keeps them
                        // instead of turning them into spaces; if decoding throws, the undecoded
                        // address is shown.
                        address = URLDecoder.decode(StringAffixes.replace(address, "+", "%2B", false), "UTF-8");
                    } catch (Exception ignored) {
                    }
                    DialogBuilder.addItem(dialog, addressLabel, address, null, false, false, null, 3163, null, null, null, null, true, null, null,
                            false, null, null, null, new DeferredAction7(activity, provider, callback, 7), 522172);
                    DialogBuilder.addItem(dialog, App.appContext.getString(R.string.reload_data), null, null, false, false,
                            null, 1778, null, null, null, null, false, null, null, false, null, null, null,
                            new DeferredAction10(activity, provider, callback, 6), 524222);
                    DialogBuilder.addItem(dialog, App.appContext.getString(R.string.ch_manage_rename), provider.scheme, null, false,
                            false, null, 1108, null, null, null, null, false, null, null, false, null, null, null,
                            new ServerRenameAction(activity, provider, onClose, callback), 524220);
                    DialogBuilder.addItem(dialog, App.appContext.getString(R.string.btn_provider_delete), null, null, false, false, null, 447, null,
                            null, null, null, false, null, null, false, null, null, null, new SwitchedAction(provider, onClose, 4), 524222);
                    dialog.show(activity);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Dispatcher3 menu = (Dispatcher3) this.firstArg;
                    ArrayList candidates = (ArrayList) this.secondArg;
                    KeyPair selection = (KeyPair) this.thirdArg;
                    String title = App.appContext.getString(R.string.btn_provider_attr_epg);
                    AddItemAction onClose = new AddItemAction(menu, candidates, selection, 9);
                    DialogBuilder dialog = new DialogBuilder(12, onClose, title, false);
                    DialogBuilder.addText(dialog, menu.provider.name, null, 2);
                    // The unsorted item is added before any per-letter items, so it is always the
                    // first choice after the provider text.
                    DialogBuilder.addItem(dialog, App.appContext.getString(R.string.category_by_unsorted), null, null, false, false, new IntResult(12),
                            null, null, null, null, null, false, null, null, false, null, null, null,
                            new ActionTask4(menu, candidates, selection, 3), 524254);
                    // Count candidates by the upper-cased first letter of each token
                    LinkedHashMap counts = new LinkedHashMap<>();
                    int size = candidates.size();
                    int index = 0;
                    while (index < size) {
                        Candidate candidate = (Candidate) candidates.get(index);
                        index++;
                        for (String token : candidate.tokens) {
                            // An empty token throws NoSuchElementException, which leaves through
                            // the outer rethrow, so the dialog is not shown.
                            if (token.length() == 0) {
                                throw new NoSuchElementException("Char sequence is empty.");
                            }
                            String letter = String.valueOf(Character.toUpperCase(token.charAt(0)));
                            Integer count = (Integer) counts.get(letter);
                            // A letter seen for the first time starts from 0; e.g. tokens "news"
                            // and "Nature" both count toward key "N", giving 2.
                            counts.put(letter, (count != null ? count.intValue() : 0) + 1);
                        }
                    }
                    // The entries are sorted with EntryOrder(1) before they are added, so the item
                    // order follows that comparator and not the map's insertion order.
                    for (Iterator iterator = ((Iterable) CollectionUtils.sortedWith((Iterable) counts.entrySet(), new EntryOrder(1))).iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        // For example, key "N" with count 2 gives the label "N  (2)", with two
                        // spaces before the parenthesis.
                        String label = key + "  (" + ((Number) entry.getValue()).intValue() + ")";
                        DialogBuilder.addItem(dialog, label, null, null, false,
                                false, null, null, null, null, null, null, false, null, null, false, null, null,
                                null, new MultiActionTask(menu, candidates, selection, key, 2), 524286);
                    }
                    dialog.show(menu.activity);
                    return Unit.INSTANCE;
                }
                case 8: {
                    CacheRecord record = (CacheRecord) this.secondArg;
                    String key = (String) this.firstArg;
                    Function0 callback = (Function0) this.thirdArg;
                    // The reply is handed to RecordReportReply through MultiActionFunction(10).
                    RequestSender sender = new RequestSender();
                    RecordReportReply task = new RecordReportReply(record, key, callback);
                    // The target string comes from EncodedStrings.decodeString(3), and the request
                    // is sent with an empty parameter map.
                    String decoded = EncodedStrings.decodeString(3);
                    MultiActionFunction onResult = new MultiActionFunction(10, task);
                    // The reply is handed to RecordReportReply, which gets the record, the key and the
                    // callback.
                    sender.sendReport(decoded, java.util.Collections.emptyMap(), onResult);
                    return Unit.INSTANCE;
                }
                case 9: {
                    Activity activity = (Activity) this.firstArg;
                    ProviderType registry = (ProviderType) this.secondArg;
                    ProvidersDialog info = (ProvidersDialog) this.thirdArg;
                    Navigation.openProviderEditor(activity, registry, null, info);
                    return Unit.INSTANCE;
                }
                case 10: {
                    Account2 account = (Account2) this.firstArg;
                    Activity activity = (Activity) this.secondArg;
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.thirdArg;
                    String name = account.name;
                    // The dialog is created with the account name, setValue then fills in the same
                    // name, and the entered result goes to MultiActionFunction(13), which wraps
                    // the dispatcher.
                    TextInputDialog dialog = new TextInputDialog(name, false, null, null, 30);
                    TextInputDialog.setValue(dialog, account.name, 2);
                    dialog.show(activity, null, new MultiActionFunction(13, dispatcher));
                    return Unit.INSTANCE;
                }
                case 11: {
                    Function0 before = (Function0) this.firstArg;
                    Activity activity = (Activity) this.secondArg;
                    Function0 callback = (Function0) this.thirdArg;
                    // before is optional and, when present, runs before the browser dialog is
                    // built and shown.
                    if (before != null) {
                        before.invoke();
                    }
                    ActivityActionInvoker action = new ActivityActionInvoker(2, callback, activity);
                    // The dialog's source wraps an ActivityActionInvoker that holds the callback
                    // and the activity, and a DispatchLambda(13) on the activity handles the
                    // result.
                    ChannelListAdapterSource source = new ChannelListAdapterSource(action, activity);
                    DispatchLambda result = new DispatchLambda(13, activity);
                    new BrowserDialog(source, null, result, 2).show(activity);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Channel2 channel = (Channel2) this.secondArg;
                    ChannelIconPanel panel = (ChannelIconPanel) this.thirdArg;
                    String label = (String) this.firstArg;
                    // The bitmap is loaded on the calling thread and cached under channel.id
                    // before anything is posted, so the cache holds it even if the view is gone
                    // when the task runs.
                    Bitmap bitmap = BitmapCache.load(panel.context, channel);
                    ChannelIconPanel.iconCache.put(channel.id, bitmap);
                    ImageView iconView = panel.iconView;
                    long delay = Integer.valueOf(-1).longValue();
                    // The ImageView is held only weakly, so the posted task does not keep the view
                    // alive; delay is -1, so the task is posted without a delay.
                    WeakReference reference = new WeakReference<>(iconView);
                    ImageLoadTask task = new ImageLoadTask(reference, panel, label, bitmap, channel);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Activity activity = (Activity) this.firstArg;
                    Channel2 ch = (Channel2) this.secondArg;
                    EpgProgram pr = (EpgProgram) this.thirdArg;
                    // The program's start and end are each passed twice to createRecording, once
                    // in the middle of the argument list and again at its end.
                    long start = pr.startTime;
                    long end = pr.endTime;
                    String title = pr.formatTitle();
                    String subtitle = pr.formatEpisodeNumber();
                    String poster = pr.posterUrl;
                    Recording rec = RecordingManager.createRecording(ch, Recording.Type.Archive, title, subtitle, poster, start, end, start, end);
                    // Order: the recording is added to the store, then the next alarm is
                    // scheduled, then the toast is shown.
                    RecordingStore.updateRecordings(new AddAction(12, rec));
                    RecScheduler.scheduleNextAlarm();
                    RecordingMenus.showStartedToast(activity, rec);
                    return Unit.INSTANCE;
                }
                case 14: {
                    String path = (String) this.firstArg;
                    Activity context = (Activity) this.secondArg;
                    Function0 callback = (Function0) this.thirdArg;
                    // deleted stays false if findById, the file lookup or deleteDir throws, so
                    // StatusTask reports failure instead of the exception propagating.
                    boolean deleted = false;
                    try {
                        Recording recording = RecordingStore.findById(path);
                        deleted = RecordingFiles.getRecordingFiles(recording.storagePath).deleteDir(recording.recordingId);
                    } catch (Exception ignored) {
                    }
                    long delay = Integer.valueOf(-1).longValue();
                    // A null context gives a null reference; StatusTask also receives the plain
                    // context, and delay -1 means the task is posted without a delay.
                    WeakReference reference = null;
                    if (context != null) {
                        reference = new WeakReference<>(context);
                    }
                    StatusTask task = new StatusTask(reference, deleted, context, path, callback);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    HudUpdater hud = (HudUpdater) this.firstArg;
                    MediaTrack2 track = (MediaTrack2) this.secondArg;
                    Channel2 channel = (Channel2) this.thirdArg;
                    PlayerActivity activity = hud.activity;
                    ChannelGroup group = channel.group;
                    // A channel without a group passes a null group name to the Bread.
                    String groupName = group != null ? group.name : null;
                    PlayerActivity.startStreamWithDefaults(activity, 1, track, channel, new Bread(groupName, channel.id), 1, 0L, false, 96);
                    return Unit.INSTANCE;
                }
                case 16: {
                    Activity activity = (Activity) this.firstArg;
                    ChapterNode chapter = (ChapterNode) this.secondArg;
                    UiCallback params = (UiCallback) this.thirdArg;
                    // The ActionTask4 is posted through Clock instead of running inline, and it
                    // carries the chapter, the activity and params.secondaryAction.
                    Clock.post(new ActionTask4(chapter, activity, params.secondaryAction, 13));
                    return Unit.INSTANCE;
                }
                case 17: {
                    JsonReader reader = (JsonReader) this.secondArg;
                    String name = (String) this.firstArg;
                    Config config = (Config) this.thirdArg;
                    // This is the only branch that returns a value other than Unit: the string
                    // read for name using config.keys, with its surrounding whitespace trimmed.
                    return StringUtils.trim(JsonParser.readString(reader, name, config.keys)).toString();
                }
                case 18: {
                    JsonReader reader = (JsonReader) this.firstArg;
                    Config config = (Config) this.secondArg;
                    ArrayList entries = (ArrayList) this.thirdArg;
                    Config.StreamEntry item = new Config.StreamEntry();
                    JsonToken token = reader.peek();
                    // kind stays -1 when peek returns null; kind 1 reads a nested object into
                    // item, kind 2 reads a string as the video, and any other kind skips the
                    // value.
                    int kind = -1;
                    if (token != null) {
                        kind = JsonTokenMappings.$SwitchMap$android$util$JsonToken[token.ordinal()];
                    }
                    if (kind != 1) {
                        if (kind != 2) {
                            reader.skipValue();
                        } else {
                            item.video = StringUtils.trim(JsonParser.readString(reader, "video", config.keys)).toString();
                        }
                    } else {
                        JsonParser.readObject(reader, new CallbackDispatcher(config, reader, item, 4));
                    }
                    // An entry is added to entries only when its video is non-empty after reading;
                    // e.g. a skipped value adds nothing.
                    if (item.video.length() > 0) {
                        entries.add(item);
                    }
                    return Unit.INSTANCE;
                }
                case 19:
                    ((VodScreen) this.firstArg).loadCategory((ChapterNode) this.secondArg, (ChapterNode) this.thirdArg);
                    return Unit.INSTANCE;
                default: {
                    // Any taskId other than 0 to 19 ends here, and the search query is cleared
                    // before filter.invoke() so that the new item list is built after the reset.
                    SortOrderMenu panel = (SortOrderMenu) this.firstArg;
                    DialogBuilder dialog = (DialogBuilder) this.secondArg;
                    FilterTask filter = (FilterTask) this.thirdArg;
                    panel.settings.setSearchQuery(null);
                    dialog.setItems((List) filter.invoke());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
