/*
 * A Function0 whose invoke runs one of eighteen unrelated UI or background actions, picked by the
 * integer kind that the constructor stores. The three Object fields carry that action's arguments,
 * and each case casts them back to the types it expects. The constructors store their arguments in
 * first, second and third in different orders, so each case must read the fields in the order its
 * constructor wrote them. Many cases do repository or network work on the calling thread, then
 * post a Runnable to the Handler from Clock.handler to finish. Any throwable raised by a case
 * leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.collections.EmptyList;

import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.internal.Util;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.widget.guide.GuideList;

public final class BackgroundTask implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 17 each have their own case, and any other value runs the
     * default branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Kind 6 constructor: the activity goes to first, the url to second and the callback to third,
     * which is the order case 6 reads them back.
     */
    public BackgroundTask(Activity activity, String url, FileScanner callback) {
        this.kind = 6;
        this.first = activity;
        this.second = url;
        this.third = callback;
    }
    /**
     * General constructor; obj goes to second and obj2 to first. For example, PasswordCheck calls
     * new BackgroundTask(name, entered, task, 0), so second is name and first is entered, and case
     * 0 builds DeferredAction7(name, entered, task, 0).
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
    }
    /**
     * Kind 14 constructor: the reader goes to first, the record list to third and the name to
     * second.
     */
    public BackgroundTask(JsonReader jsonReader, ArrayList<ParsedRecord> arrayList, String str) {
        this.kind = 14;
        this.first = jsonReader;
        this.third = arrayList;
        this.second = str;
    }
    /**
     * Kind 5 constructor: the builder goes to third, so case 5 calls toggleGroup(str, str2) with
     * str from second and str2 from first.
     */
    public BackgroundTask(SelectionDialogBuilder selectionDialogBuilder, String str, String str2) {
        this.kind = 5;
        this.third = selectionDialogBuilder;
        this.second = str;
        this.first = str2;
    }

    @Override
    public final Object invoke() {
        // Wraps every branch so that any throwable from the called code, checked ones included, is
        // rethrown as it is and not wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    String str = (String) this.second;
                    String str2 = (String) this.first;
                    CallbackTask3 task = (CallbackTask3) this.third;
                    DeferredAction7 defferAction = new DeferredAction7(str, str2, task, 0);
                    // The deferred request runs only when a playlist is loaded; otherwise the task
                    // returns Unit and nothing is run.
                    if (CurrentPlaylist.playlist != null) {
                        // The two wrappers around the request (lost lambdas named like DeferredCallback)
                        // only carried it to the background thread; the request runs there.
                        Logger5 logger5 = Clock.handler;
                        Clock.runAsync(defferAction);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    String str3 = (String) this.second;
                    List list = (List) this.first;
                    Activity activity = (Activity) this.third;
                    LauncherButtons.Companion.launch(LauncherButtons.Companion, str3, list, activity);
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChannelGroup channelGroup = (ChannelGroup) this.second;
                    Activity activity2 = (Activity) this.first;
                    Function0 wrapped2 = (Function0) this.third;
                    // The group, the activity and the continuation are bundled into one action and
                    // passed to PinManager.requestPin together with the activity.
                    PinManager.requestPin(new ActivityLaunchAction2(channelGroup, activity2, wrapped2, null), activity2);
                    return Unit.INSTANCE;
                }
                case 3: {
                    Activity activity3 = (Activity) this.second;
                    Function1 onChange = (Function1) this.first;
                    Channel2 channel = (Channel2) this.third;
                    PinManager.requestPin(new ActionJob(onChange, channel, 5), activity3);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Channel2 fromChannel = (Channel2) this.second;
                    Channel2 toChannel = (Channel2) this.first;
                    Function0 fin = (Function0) this.third;
                    AppState2.instance.getClass();
                    // The order is removed from fromChannel before toChannel is moved to the
                    // front; fin may be null, so it is invoked only when given.
                    AppState2.repository.removeFromOrder(fromChannel);
                    ChannelGroups.moveToFront(ChannelGroups.INSTANCE, toChannel, 2);
                    if (fin != null) {
                        fin.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 5:
                    ((SelectionDialogBuilder) this.third).toggleGroup((String) this.second, (String) this.first);
                    return Unit.INSTANCE;
                case 6: {
                    Activity activity = (Activity) this.first;
                    String url = (String) this.second;
                    FileScanner originalCallback = (FileScanner) this.third;
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(activity);
                    imageRequestBuilder.data(Uri.parse(url));
                    // Asks for a 1 by 1 target size and turns off both the memory cache and the
                    // disk cache, so each run fetches the url again and stores no copy.
                    imageRequestBuilder.size(1, 1);
                    imageRequestBuilder.memoryCachePolicy(coil.request.CachePolicy.DISABLED);
                    imageRequestBuilder.diskCachePolicy(coil.request.CachePolicy.DISABLED);
                    ImageRequest channel3 = imageRequestBuilder.build();
                    // runBlocking keeps the calling thread waiting until configWallpaperResult
                    // returns its ImageResult, which is then handed on through the handler.
                    ImageResult result = (ImageResult) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ConfigWallpaperResultCoroutineKt.configWallpaperResult(activity, channel3, continuation));
                    Logger5 logger52 = Clock.handler;

                    // The delay is -1, so the immediate post branch is the one taken;
                    // ConfigWallpaperTask receives the original callback, the result, the activity
                    // and the url.
                    long j2 = -1L;
                    if (j2 <= 0) {
                        ((Handler) Clock.handler.getValue()).post(new ConfigWallpaperTask(originalCallback, result, activity, url));
                    } else {
                        ((Handler) Clock.handler.getValue()).postDelayed(new ConfigWallpaperTask(originalCallback, result, activity, url), j2);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Dispatcher3 dispatcher3 = (Dispatcher3) this.second;
                    KeyPair keyPair = (KeyPair) this.first;
                    FileScanner fileScanner = (FileScanner) this.third;
                    SimilarityMatcher selectorX = dispatcher3.matcher;
                    ArrayList<Candidate> result2 = new ArrayList<>();
                    // The cache key is "peek" followed by the hex of the absolute hashCode of
                    // keyPair.second. SyncCache.read gets a SwitchFunction over result2 and the
                    // matcher; if result2 is still empty afterwards, the EPG is loaded fresh.
                    SyncCache.read(new SwitchFunction(result2, selectorX, 0), Strings2.concat3("peek", Util.toHexString(Math.abs(keyPair.second.hashCode())), ""));
                    // On a cache hit, each cached candidate only has getScore called before the
                    // results are reported.
                    if (!result2.isEmpty()) {
                        for (Candidate camera : result2) {
                            camera.getScore();
                        }
                    } else {
                        LinkedHashMap map = new LinkedHashMap<>();
                        SimilarityMatcher matcher = selectorX;
                        EpgManager epgManager = new EpgManager(false);
                        EpgSource source = new EpgSource(2, keyPair.second, null, false, null, null, 252);
                        Logger5 logger53 = Clock.handler;
                        System.currentTimeMillis();
                        // The response wires the parser and the source to MapCollector, which uses
                        // the matcher to gather candidates into map, and to MapSink, which shares
                        // that same map.
                        EpgResponse response = new EpgResponse(epgManager, new EpgManagerOptions(EmptyList.INSTANCE, true), new EpgParser(), source, new MapCollector(map, matcher), new MapSink(epgManager, map));
                        EpgUriReader epgUriReader = new EpgUriReader(keyPair.second);
                        epgUriReader.loadEpg(response, epgManager, source, null);
                        // keep only candidates that have tokens
                        ArrayList arrayList = new ArrayList<>();
                        // Candidates whose tokens collection is empty are dropped before sorting.
                        for (Object next : map.values()) {
                            if (!((Collection) ((Candidate) next).tokens).isEmpty()) {
                                arrayList.add(next);
                            }
                        }

                        // Survivors are sorted with SortComparator2(1) and appended to result2,
                        // which is then written back to the cache as a ResultAction.
                        result2.addAll((Collection) CollectionUtils.sortedWith(arrayList, new SortComparator2(1)));
                        ResultAction resultAction = new ResultAction(1, result2);
                        // The write runs while holding the object that SyncCache.locks.getOrPut
                        // gives for the same key, so writes through this lock for one key do not
                        // interleave. The key is built from the same input for the read, the lock
                        // and the write.
                        synchronized (SyncCache.locks.getOrPut(Strings2.concat3("peek", Util.toHexString(Math.abs(keyPair.second.hashCode())), ""), new LockFactory(3))) {
                            SyncCache.write(Strings2.concat3("peek", Util.toHexString(Math.abs(keyPair.second.hashCode())), ""), true, resultAction);
                            Unit unit = Unit.INSTANCE;
                        }

                        for (Candidate camera3 : result2) {
                            camera3.getScore();
                        }
                    }
                    // done() is called on both the cache path and the fresh-load path, before any
                    // result is reported.
                    fileScanner.done();
                    // With no candidates, a "nothing found" message is shown and
                    // SearchNotFoundRunnable is posted; otherwise CallbackRunnable2 receives the
                    // results and the key pair.
                    if (result2.isEmpty()) {
                        UiHelper helper = UiHelper.instance;
                        Activity activity = dispatcher3.activity;
                        Context context = App.appContext;
                        UiHelper.showMessageNoDuration(helper, activity, (context != null ? context : null).getString(R.string.error_search_nothing_found));
                        Logger5 logger54 = Clock.handler;

                        long j3 = -1L;
                        if (j3 <= 0) {
                            ((Handler) Clock.handler.getValue()).post(new SearchNotFoundRunnable(dispatcher3));
                        } else {
                            ((Handler) Clock.handler.getValue()).postDelayed(new SearchNotFoundRunnable(dispatcher3), j3);
                        }
                    } else {
                        Logger5 logger55 = Clock.handler;

                        long j4 = -1L;
                        if (j4 <= 0) {
                            ((Handler) Clock.handler.getValue()).post(new CallbackRunnable2(dispatcher3, result2, keyPair));
                        } else {
                            ((Handler) Clock.handler.getValue()).postDelayed(new CallbackRunnable2(dispatcher3, result2, keyPair), j4);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ChannelGroup group = (ChannelGroup) this.second;
                    GuideDialog dialog = (GuideDialog) this.first;
                    Channel2 selected = (Channel2) this.third;
                    AppState2.instance.getClass();
                    // The group's channels are collected on this thread, and the rest of the work
                    // is posted to the handler together with the dialog and the selected channel.
                    List<Channel2> channels = ChannelRepository.collectChannels(AppState2.repository, group, false, false, false, false, 62);
                    Logger5 logger56 = Clock.handler;
                    GuideList guideList = dialog.guideList;

                    if (guideList == null) {
                        guideList = null;
                    }
                    long j5 = -1;
                    if (j5 <= 0) {
                        Handler handler2 = (Handler) Clock.handler.getValue();
                        // The runnable reaches the guide list only through a WeakReference, so the
                        // posted runnable does not keep the list reachable.
                        WeakReference<GuideList> weakGuideList = new WeakReference(guideList);

                        handler2.post(new GuideLoadRunnable(weakGuideList, dialog, channels, group, selected));
                    } else {
                        Handler handler2 = (Handler) Clock.handler.getValue();
                        WeakReference<GuideList> weakGuideList = new WeakReference(guideList);

                        handler2.postDelayed(new GuideLoadRunnable(weakGuideList, dialog, channels, group, selected), j5);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ChannelGroup enteredGroup = (ChannelGroup) this.second;
                    PlayerState state = ((PlayerKeyHandler) this.first).state;
                    Channel2 target = (Channel2) this.third;
                    AppState2.instance.getClass();
                    List<Channel2> currentGroupChannels = ChannelRepository.collectChannels(AppState2.repository, enteredGroup, false, false, false, false, 54);
                    // If the target is not among the entered group's channels, the target's own
                    // group is used instead. For example, entering group G that lacks channel C
                    // makes enteredGroup C.group.
                    if (!currentGroupChannels.contains(target)) {
                        enteredGroup = null;
                    }
                    if (enteredGroup == null) {
                        enteredGroup = target.group;
                    }
                    PlayerActivity playerActivity = state.activity;
                    // The breadcrumb is the group's name followed by the channel's name; the name
                    // falls back to target.group's name when no group was chosen.
                    PlayerActivity.startStreamWithDefaults(playerActivity, 0, null, target, new Bread((enteredGroup != null ? enteredGroup.name : (target.group != null ? target.group.name : null)), target.name), 0, 0, false, 112);
                    return Unit.INSTANCE;
                }
                case 10: {
                    LauncherButtons.LauncherView btn = (LauncherButtons.LauncherView) this.second;
                    LauncherButtons lb = (LauncherButtons) this.first;
                    BrowseFragment fragment = lb.fragment;
                    LauncherItem menuItem = (LauncherItem) this.third;
                    UiHelper.instance.getClass();
                    // A click made in touch mode sets UiHelper.touchUiForced before the overlay is
                    // hidden and the item's action runs.
                    if (btn.isInTouchMode()) {
                        UiHelper.touchUiForced = true;
                    }
                    fragment.hideOverlay();
                    menuItem.action.invoke(lb.activity, fragment);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ReadyListener target2 = (ReadyListener) this.second;
                    Activity menuActivity = (Activity) this.first;
                    Function0 callback2 = (Function0) this.third;
                    // A profile with a pin opens a PromptDialog titled with its name, whose result
                    // goes to SwitchTask kind 4; a profile without a pin shows its options
                    // directly.
                    if (target2.pin != null) {
                        final String tit = target2.name;
                        final SwitchTask callback3 = new SwitchTask(target2, menuActivity, callback2, 4);
                        final PromptDialog menu = new PromptDialog(callback3, tit);
                        menu.show(menuActivity);
                    } else {
                        CopyOnWriteArrayList<ReadyListener> profileList = ProfileManager.profiles;
                        ProfileManager.showProfileOptions(callback2, target2, menuActivity);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    Activity activity = (Activity) this.second;
                    Account2 account = (Account2) this.first;
                    ProvidersDialog result3 = (ProvidersDialog) this.third;
                    Context context = App.appContext;
                    String accountName = (context != null ? context : null).getString(R.string.btn_provider_delete);
                    // The confirmation text is the delete label, a decoded table string, the
                    // account name and a second decoded table string; confirming runs
                    // TaskDispatcher4(account, result3, 18).
                    ConfirmDialog.show(activity, DispatchingAction.newBuilderWith(accountName).append(TextHelper.decode(4)).append(account.name).append(XorStringTableC2.decode(3)).toString(), null, null, null, null, new TaskDispatcher4(account, result3, 18), 60);
                    return Unit.INSTANCE;
                }
                case 13: {
                    Function0 selectAction = (Function0) this.second;
                    Activity activity = (Activity) this.first;
                    Function0 callback4 = (Function0) this.third;
                    // The optional selectAction runs first, then the browser dialog is built and
                    // shown on the same activity.
                    if (selectAction != null) {
                        selectAction.invoke();
                    }
                    DispatcherCallback dispatcherCallback = new DispatcherCallback(2, callback4, activity);
                    new BrowserDialog(new ChannelListAdapter(activity, dispatcherCallback, 2), new MultiFunction(2, activity), null, 4).show2(activity);
                    return Unit.INSTANCE;
                }
                case 14: {
                    JsonReader reader = (JsonReader) this.first;
                    ArrayList<ParsedRecord> readers = (ArrayList<ParsedRecord>) this.third;
                    String name = (String) this.second;
                    ParsedRecord parser = new ParsedRecord();
                    // The record joins the caller's list before parsing, so the list holds it even
                    // if JsonParser.parse throws partway.
                    readers.add(parser);
                    Logger5 logger57 = Clock.provider;
                    JsonParser.parse(reader, new SwitchFunction2(parser, reader, name, 9));
                    return Unit.INSTANCE;
                }
                case 15: {
                    RowsPresenter listHeadingsCallback = (RowsPresenter) this.second;
                    ChannelGroup group2 = (ChannelGroup) this.first;
                    Channel2 selectedChannel = (Channel2) this.third;
                    // The presenter's items and the group's channels are captured here and handed
                    // to ListHeadingsTask, which is posted to the handler.
                    ArrayList list2 = listHeadingsCallback.presenter.getItems();
                    AppState2.instance.getClass();
                    List channels2 = ChannelRepository.collectChannels(AppState2.repository, group2, false, false, false, false, 62);
                    Logger5 logger58 = Clock.handler;
                    long j6 = -1;
                    if (j6 <= 0) {
                        ((Handler) Clock.handler.getValue()).post(new ListHeadingsTask(listHeadingsCallback, list2, group2, channels2, selectedChannel));
                    } else {
                        ((Handler) Clock.handler.getValue()).postDelayed(new ListHeadingsTask(listHeadingsCallback, list2, group2, channels2, selectedChannel), j6);
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    Activity acty = (Activity) this.second;
                    Function0 fin2 = (Function0) this.first;
                    Function1 onInput = (Function1) this.third;
                    Context context2 = App.appContext;
                    String input = (context2 != null ? context2 : null).getString(R.string.channel_move_new_cat);
                    // The dialog's prompt is channel_move_new_cat; fin2 is wrapped in
                    // CallbackInvoker and onInput in JsonResponseHandler, and both are passed to
                    // show3 in that order.
                    new TextInputDialog(input, false, null, null, 30).show3(acty, new CallbackInvoker(fin2, 1), new JsonResponseHandler(2, onInput));
                    return Unit.INSTANCE;
                }
                case 17: {
                    SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.second;
                    DialogBuilder dialogBuilder = (DialogBuilder) this.first;
                    DeferredAction7 itemsSource = (DeferredAction7) this.third;
                    // The genre filter is cleared and a layout update scheduled before the
                    // dialog's items are rebuilt from itemsSource.
                    sortableCatalogScreen.genreFilter = null;
                    sortableCatalogScreen.scheduleLayoutUpdate();
                    dialogBuilder.setItems((List) itemsSource.invoke());
                    return Unit.INSTANCE;
                }
                default: {
                    ChapterNode ch = (ChapterNode) this.second;
                    Activity activity2 = (Activity) this.first;
                    UiCallback menuParams = (UiCallback) this.third;
                    AppState2.instance.getClass();
                    TreeIndex contentLoader = AppState2.contentController;
                    contentLoader.getClass();
                    // Show entries are handed to contentLoader.show; any other kind records its
                    // ids in the stored list instead.
                    if (ch.kind == EntryKind.Show) {
                        contentLoader.show(ch);
                    } else {
                        String channelLabel = contentLoader.resolveLabel(ch);
                        String itemId = ch.metadata.id;
                        byte marksState = ChapterMarks.state;
                        MatchedEntry matchedEntry = ChapterMarks.find(ch, contentLoader);
                        // The ids to record are the item's id and the matched entry's value. Nulls
                        // are skipped, and the LinkedHashSet drops a duplicate while keeping
                        // order: {"a","a"} gives {"a"}, and {"a",null} gives {"a"}.
                        String[] strArr = {itemId, matchedEntry != null ? matchedEntry.value : null};
                        Collection linkedHashSet = new LinkedHashSet();
                        int length = strArr.length;
                        int i = 0;
                        while (i < length) {
                            String item2 = strArr[i];
                            if (item2 != null) {
                                linkedHashSet.add(item2);
                            }
                            i++;
                        }
                        ArrayList requestedIds = new ArrayList<>();
                        // requestedIds is checked right after runAsync returns, and the stored
                        // list is rewritten only when it is non-empty.
                        contentLoader.runAsync(new TaggedAction(channelLabel, linkedHashSet, requestedIds, contentLoader, 4));
                        if (!requestedIds.isEmpty()) {
                            synchronized (contentLoader) {
                                // The entries without the requested ids are merged with
                                // requestedIds, and at most the first 50 of the result are saved,
                                // joined by newlines. The lock on contentLoader serializes this
                                // rewrite with other code that synchronizes on it.
                                ArrayList merged = CollectionUtils.mergeLists((Collection) CollectionUtils.minus((Iterable) ContentController.allEntries(), (Iterable) CollectionUtils.toSet(requestedIds)), requestedIds);
                                SettingsDefaults2.values.set(CollectionUtils.joinToString((Iterable) CollectionUtils.take(50, merged), "\n", null, null, null, 62));
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    }
                    Logger5 logger59 = Clock.handler;
                    long j7 = -1;
                    // The activity is held weakly, and a null activity gives a null reference to
                    // RefreshRunnable.
                    WeakReference weakActivity = (activity2 != null ? new WeakReference(activity2) : null);
                    if (j7 <= 0) {
                        ((Handler) Clock.handler.getValue()).post(new RefreshRunnable(weakActivity, menuParams));
                    } else {
                        ((Handler) Clock.handler.getValue()).postDelayed(new RefreshRunnable(weakActivity, menuParams), j7);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
