/*
 * Packs twenty deferred actions into one Function0: kind picks a branch in invoke, and each branch
 * casts arg1 and arg2 to the types it needs, so a kind paired with the wrong arguments fails with
 * ClassCastException. The branches build dialogs, change hidden state and settings, query TXT
 * records over a DNS-JSON endpoint, fetch and cache metadata for a server's media entries, and
 * hand UI work to runnables posted on Clock.mainHandler. Most branches return Unit.INSTANCE; kind
 * 3 returns a list of strings or null, and kind 15 returns a MediaTrack2. Any Throwable, checked
 * or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.collections.EmptyList;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.VodIntentState;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class TaskInvoker2 implements Function0 {
    /**
     * Values 0 to 18 have their own branches; every other value falls to the default sort-menu
     * branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * The constructor takes the two arguments first and kind last, which differs from the field
     * order.
     */
    public TaskInvoker2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            List list2;
            switch (this.kind) {
                case 0:
                    ActionHandler3 actionHandler3 = (ActionHandler3) this.arg1;
                    ArrayList arrayList = (ArrayList) this.arg2;
                    App appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    // Builds a provider-type picker: each ProviderType in arrayList becomes one
                    // item, in list order, whose action is a DispatchTask built from the handler
                    // and that type.
                    DialogBuilder dialogBuilder = new DialogBuilder(12, new ProviderListCallback(actionHandler3, 0), appContext.getString(R.string.provider_generic_list_desc), false);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ProviderType providerRegistry = (ProviderType) it.next();
                        DialogBuilder.addItem(dialogBuilder, providerRegistry.getTitle(), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask(actionHandler3, providerRegistry, 4), 524286);
                    }
                    dialogBuilder.show(actionHandler3.activity);
                    return Unit.INSTANCE;
                case 1:
                    ChannelGroup channelGroup = (ChannelGroup) this.arg1;
                    Function0 callback5 = (Function0) this.arg2;
                    AppState2.INSTANCE.getClass();
                    // Updates the group's hidden state in the shared repository, then runs the
                    // callback; a null callback is allowed and simply skipped.
                    ChannelRepository.setHidden(AppState2.repository, channelGroup, null, false, 2);
                    if (callback5 != null) {
                        callback5.invoke();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 2:
                    Activity activity = (Activity) this.arg1;
                    Function0 callback52 = (Function0) this.arg2;
                    int i = ChannelHideMenu.NONE;
                    // Opens the mass-hide menu for the activity and hands the callback on to it.
                    ChannelHideMenu.showMassHideMenu(activity, null, null, callback52, 6);
                    return Unit.INSTANCE;
                case 3:
                    String str = (String) this.arg1;
                    String str2 = (String) this.arg2;
                    // Stays the result when the response is unsuccessful, has no body, or has no
                    // Answer array.
                    list2 = EmptyList.INSTANCE;
                    // arg1 is the resolver endpoint and arg2 the name to look up; the query asks
                    // for TXT records and requests the DNS-JSON media type.
                    okhttp3.HttpUrl build = HttpUrl.Companion.get(str).newBuilder().addQueryParameter("name", str2).addQueryParameter("type", "TXT").build();
                    Request.Builder builder = new Request.Builder();
                    builder.url(build);
                    builder.header("Accept", "application/dns-json");
                    Request build2 = builder.build();
                    HttpUtils.INSTANCE.getClass();
                    // execute blocks the calling thread until the response arrives.
                    Response execute = ((OkHttpClient) HttpUtils.lazyClient.getValue()).newCall(build2).execute();
                    try {
                        if (execute.isSuccessful()) {
                            ResponseBody body = execute.body();
                            if (body != null) {
                                String string = body.string();
                                if (string != null) {
                                    JSONArray optJSONArray = new JSONObject(string).optJSONArray("Answer");
                                    if (optJSONArray != null) {
                                        ArrayList arrayList2 = new ArrayList();
                                        int length = optJSONArray.length();
                                        for (int i2 = 0; i2 < length; i2++) {
                                            JSONObject jSONObject = optJSONArray.getJSONObject(i2);
                                            // TXT records only
                                            if (jSONObject.optInt("type") == 16) {
                                                String optString = jSONObject.optString("data");
                                                List list3 = DnsResolver.providerGroups;
                                                // Data without any quote is kept as it is. Otherwise
                                                // only the quoted text is kept, joined with no
                                                // separator, and inside quotes a backslash takes the
                                                // next character literally. For example, "abc"
                                                // "d\"e" becomes abcd"e. A backslash outside quotes
                                                // is dropped, and a backslash that is the last
                                                // character inside an open quote is kept.
                                                if (StringUtils.containsChar(optString, '\"')) {
                                                    // keep only the quoted parts, resolving backslash escapes
                                                    StringBuilder sb = new StringBuilder(optString.length());
                                                    boolean z = false;
                                                    for (int i3 = 0; i3 < optString.length(); i3++) {
                                                        char charAt = optString.charAt(i3);
                                                        if (z && charAt == '\\' && (i3 = i3 + 1) < optString.length()) {
                                                            sb.append(optString.charAt(i3));
                                                        } else if (charAt == '\"') {
                                                            z = !z;
                                                        } else if (z) {
                                                            sb.append(charAt);
                                                        }
                                                    }
                                                    optString = sb.toString();
                                                }
                                                arrayList2.add(optString);
                                            }
                                        }
                                        list2 = arrayList2;
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // On failure, the response and the failure go to closeFinally before the
                        // failure continues to sneakyThrow.
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(execute, th);
                        }
                    }
                    // The normal path closes the response here; the failure path has already
                    // closed it above.
                    execute.close();
                    Collection result = list2;
                    // An empty list, including the case of no TXT answers, becomes null, so a
                    // caller sees null both for a failed request and for no data.
                    if (result.isEmpty()) {
                        result = null;
                    }
                    return (List) result;
                case 4:
                    Dispatcher3 dispatcher3 = (Dispatcher3) this.arg1;
                    KeyPair keyPair = (KeyPair) this.arg2;
                    Logger5 logger5 = Clock.mainHandler;
                    // A delay of -1 means post at once: any value at or below zero takes post
                    // instead of postDelayed. The same pattern appears in kinds 9, 14 and the
                    // default branch.
                    long longValue = Integer.valueOf(-1).longValue();
                    Dispatcher3.PostTask postTask = new Dispatcher3.PostTask(dispatcher3, keyPair);
                    if (longValue <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(postTask);
                        return Unit.INSTANCE;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(postTask, longValue);
                    return Unit.INSTANCE;
                case 5:
                    UrlComponents urlComponents = (UrlComponents) this.arg1;
                    Map map = (Map) this.arg2;
                    try {
                        // Drops the thread to background priority 10 unless it already has that
                        // priority or a lower one (a higher number). The finally block below
                        // restores the old value.
                        int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                        boolean z2 = threadPriority < 10;
                        if (z2) {
                            android.os.Process.setThreadPriority(10);
                        }
                        try {
                            ActionDispatcher actionDispatcher = TmdbLookup.httpClient;
                            // Without an API key nothing is fetched, but both finally blocks still
                            // run.
                            String apiKey = StringUtils2.emptyToNull(Settings2.metadataApiKey.get(true));
                            if (apiKey != null) {
                                Context context = App.appContext;
                                if (context == null) {
                                    context = null;
                                }
                                // This instance is used only for contains checks; a new instance
                                // is opened under the lock before saving.
                                MetadataCache cache = MetadataCache.open(context.getFilesDir(), urlComponents.port);
                                // At most 500 entries are looked up per run.
                                List batch = CollectionUtils.take(map.values(), 500);
                                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                                Iterator it2 = batch.iterator();
                                while (true) {
                                    // a failed lookup stops fetching, the results so far are still saved
                                    fetch:
                                    {
                                        // Each pass handles one entry and skips keys the cache
                                        // already holds. When entries run out, control drops to
                                        // the save step. The unlabeled break below, taken when the
                                        // server is no longer found, leaves the whole loop without
                                        // saving the results gathered so far.
                                        if (it2.hasNext()) {
                                            ServerScanTask.MediaEntry mediaEntry = (ServerScanTask.MediaEntry) it2.next();
                                            MapCache<String, RemoteStorage> mapCache = NetFsServers.cache;
                                            if (NetFsServers.findServer(urlComponents.port) != null) {
                                                if (!cache.contains(mediaEntry.key)) {
                                                    String str3 = mediaEntry.key;
                                                    TmdbSearchResult searchResult;
                                                    try {
                                                        ActionDispatcher actionDispatcher2 = TmdbLookup.httpClient;
                                                        searchResult = TmdbLookup.searchMetadata(apiKey, mediaEntry.title, mediaEntry.year, mediaEntry.isTv);
                                                    } catch (Exception e) {
                                                        Logger5 logger51 = Clock.mainHandler;
                                                        break fetch;
                                                    }
                                                    // A null result is still stored and later written to
                                                    // the cache, but it is not counted as a hit below.
                                                    linkedHashMap2.put(str3, searchResult);
                                                }
                                                continue;
                                            }
                                            break;
                                        }
                                    }
                                    if (!linkedHashMap2.isEmpty()) {
                                        // Opening, writing and saving the cache all happen under
                                        // the activeServers lock, so they do not overlap with
                                        // other code holding that lock.
                                        synchronized (ServerScanTask.activeServers) {
                                            Context context2 = App.appContext;
                                            if (context2 == null) {
                                                context2 = null;
                                            }
                                            MetadataCache cache2 = MetadataCache.open(context2.getFilesDir(), urlComponents.port);
                                            Iterator it3 = linkedHashMap2.entrySet().iterator();
                                            while (it3.hasNext()) {
                                                Map.Entry entry = (Map.Entry) it3.next();
                                                cache2.put((String) entry.getKey(), (TmdbSearchResult) entry.getValue());
                                            }
                                            cache2.save();
                                            Unit unit = Unit.INSTANCE;
                                        }
                                    }
                                    // Counts the non-null results; for example, three fetched
                                    // results with one null gives 2.
                                    int i4 = 0;
                                    Collection values = linkedHashMap2.values();
                                    if (!(values instanceof Collection) || !values.isEmpty()) {
                                        Iterator it4 = values.iterator();
                                        while (it4.hasNext()) {
                                            TmdbSearchResult tmdbSearchResult = (TmdbSearchResult) it4.next();
                                            if (tmdbSearchResult != null && (i4 = i4 + 1) < 0) {
                                                Checks.throwCountOverflow();
                                                throw null;
                                            }
                                        }
                                    }
                                    Logger5 logger52 = Clock.mainHandler;
                                    MapCache<String, RemoteStorage> mapCache2 = NetFsServers.cache;
                                    UrlComponents findServer = NetFsServers.findServer(urlComponents.port);
                                    // A follow-up ServerScanTask starts only when the server is
                                    // still registered and at least one lookup returned data;
                                    // either way the loop ends here.
                                    if (findServer == null || i4 <= 0) {
                                        break;
                                    }
                                    Clock.runAsync(new ServerScanTask(findServer, 2));
                                    break;
                                }
                            }
                        } finally {
                            // Restores the priority only if it was lowered above.
                            if (z2) {
                                android.os.Process.setThreadPriority(threadPriority);
                            }
                        }
                    } finally {
                        // Runs on every exit, failures included, so the port always stops counting
                        // as active once this task ends.
                        HashSet hashSet = ServerScanTask.activeServers;
                        synchronized (hashSet) {
                            hashSet.remove(urlComponents.port);
                        }
                    }
                    return Unit.INSTANCE;
                case 6:
                    ((PlayerController2) this.arg1).execute((Function0) this.arg2);
                    return Unit.INSTANCE;
                case 7:
                    PipController pipController = (PipController) this.arg1;
                    // Opens the size dialog with a DeferredCall2 bound to the player controller.
                    pipController.showSizeDialog(new DeferredCall2((PlayerController2) this.arg2, 1));
                    return Unit.INSTANCE;
                case 8:
                    PlayerPanelMenu playerPanelMenu = (PlayerPanelMenu) this.arg1;
                    MaterialIconView materialIconView = (MaterialIconView) this.arg2;
                    // Dispatches KeyCode.L to the owner first. The icon update is posted 100 ms
                    // later, the only positive delay in this class, so it goes through
                    // postDelayed.
                    playerPanelMenu.owner.dispatch(KeyCode.L);
                    Logger5 logger53 = Clock.mainHandler;
                    long longValue2 = Integer.valueOf(100).longValue();
                    DialogIconUpdater dialogIconUpdater = new DialogIconUpdater(playerPanelMenu, materialIconView);
                    if (longValue2 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(dialogIconUpdater);
                        return Unit.INSTANCE;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(dialogIconUpdater, longValue2);
                    return Unit.INSTANCE;
                case 9:
                    Channel2 channel2 = (Channel2) this.arg1;
                    TextView textView = (TextView) this.arg2;
                    AppState2.INSTANCE.getClass();
                    // The current program is looked up on the calling thread. Only the text
                    // update, which touches the TextView, is posted to the main handler.
                    MediaTrack2 buildNoGuideEvent = ChannelRepository.getCurrentProgram(AppState2.repository, channel2, false, 0L, 6);
                    Logger5 logger54 = Clock.mainHandler;
                    long longValue3 = Integer.valueOf(-1).longValue();
                    EventTextUpdater eventTextUpdater = new EventTextUpdater(buildNoGuideEvent, textView);
                    if (longValue3 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(eventTextUpdater);
                        return Unit.INSTANCE;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(eventTextUpdater, longValue3);
                    return Unit.INSTANCE;
                case 10:
                    Account2 account2 = (Account2) this.arg1;
                    Function0 callback53 = (Function0) this.arg2;
                    // Writes the account id to SettingsDefaults2.zDefaults. It then resets channel
                    // groups, requests a category rebuild, clears the icon cache, and finally runs
                    // the callback, in that order.
                    SettingsDefaults2.zDefaults.set(account2.id);
                    ChannelGroups channelGroups = ChannelGroups.INSTANCE;
                    channelGroups.getClass();
                    ChannelGroups.reset();
                    CopyOnWriteArrayList listeners = CategoryManager.listeners;
                    CategoryManager.requestRebuildWithFlags(2, true);
                    File file = IconCache.cacheDir;
                    IconCache.clear(false);
                    if (callback53 != null) {
                        callback53.invoke();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 11:
                    Recording recording = (Recording) this.arg1;
                    Activity activity2 = (Activity) this.arg2;
                    String str5 = recording.title;
                    List<String> list4 = recording.log;
                    DialogBuilder dialogBuilder2 = new DialogBuilder(14, null, str5, false);
                    String str6 = recording.description;
                    // The description comes before the log entries and is skipped when null.
                    if (str6 != null) {
                        DialogBuilder.addText(dialogBuilder2, str6, null, 2);
                    }
                    int i5 = 0;
                    for (String str7 : list4) {
                        int i6 = i5 + 1;
                        String time = StringUtils.substringByChar(' ', str7, str7);
                        // only an "hh:mm:ss" part counts as a time
                        if (!(time.length() == 8 && time.charAt(2) == ':')) {
                            time = null;
                        }
                        // With a time, the item shows the text from remainderByChar and the time
                        // alongside it; without one, the whole log line is shown. Only the last
                        // log line passes true for its flag.
                        DialogBuilder.addItem(dialogBuilder2, time != null ? StringUtils.remainderByChar(' ', str7, str7) : str7, time, null, false, false, null, null, null, null, null, null, i5 == list4.size() - 1, null, null, false, null, null, null, new ConfigValueSupplier(9), 489468);
                        i5 = i6;
                    }
                    dialogBuilder2.show(activity2);
                    return Unit.INSTANCE;
                case 12:
                    LauncherButtons.ButtonState buttonEntry = (LauncherButtons.ButtonState) this.arg1;
                    SortedButtonDialog sortedButtonDialog = (SortedButtonDialog) this.arg2;
                    // flag and extra are cleared before saving, so the saved selection carries
                    // neither; the sort dialog is then shown again.
                    buttonEntry.flag = null;
                    buttonEntry.extra = null;
                    sortedButtonDialog.saveSelection(buttonEntry);
                    sortedButtonDialog.showSortDialog();
                    return Unit.INSTANCE;
                case 13:
                    StudioActivity studioActivity = (StudioActivity) this.arg1;
                    Map map2 = (Map) this.arg2;
                    Context context3 = App.appContext;
                    if (context3 == null) {
                        context3 = null;
                    }
                    DialogBuilder dialogBuilder3 = new DialogBuilder(14, null, context3.getString(R.string.save_state), false);
                    // Lists nine slots with keys 1 to 9. Each shows yes when map2 holds that key
                    // and no otherwise, and a null map shows every slot as no.
                    for (int i8 = 1; i8 < 10; i8++) {
                        String slotState;
                        if (map2 == null || !map2.containsKey(String.valueOf(i8))) {
                            Context context4 = App.appContext;
                            if (context4 == null) {
                                context4 = null;
                            }
                            slotState = context4.getString(R.string.no);
                        } else {
                            Context context5 = App.appContext;
                            if (context5 == null) {
                                context5 = null;
                            }
                            slotState = context5.getString(R.string.yes);
                        }
                        UiHelper.instance.getClass();
                        // The style index is zero-based (slot 1 uses 0), while StudioAction
                        // receives the one-based slot number.
                        DialogBuilder.addItem(dialogBuilder3, slotState, null, null, false, false, new IntResult(UiHelper.mapStyleIndex(i8 - 1)), null, null, null, null, null, false, null, null, false, null, null, null, new StudioAction(i8, studioActivity), 524254);
                    }
                    dialogBuilder3.show(studioActivity);
                    return Unit.INSTANCE;
                case 14:
                    Channel2 channel22 = (Channel2) this.arg1;
                    RowsPresenter rowsPresenter = (RowsPresenter) this.arg2;
                    // With no channel given, the selected item of page adapter 2 is used, but only
                    // if it is a Channel2; otherwise null is passed on.
                    if (channel22 == null) {
                        DpadListController dpadListController = rowsPresenter.pageAdapters.get(2);
                        Object selectedItem = dpadListController == null ? null : dpadListController.getSelectedItem();
                        channel22 = selectedItem instanceof Channel2 ? (Channel2) selectedItem : null;
                    }
                    // The row items and the playing item are worked out here, then shown through
                    // ShowItemsTask on the main handler.
                    List<Object> rowItems = rowsPresenter.presenter.itemsFor(channel22);
                    Object findPlayingItem = rowsPresenter.findPlayingItem(channel22, rowItems);
                    Logger5 logger55 = Clock.mainHandler;
                    long longValue4 = Integer.valueOf(-1).longValue();
                    ShowItemsTask showItemsTask = new ShowItemsTask(rowsPresenter, rowItems, findPlayingItem);
                    if (longValue4 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(showItemsTask);
                        return Unit.INSTANCE;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(showItemsTask, longValue4);
                    return Unit.INSTANCE;
                case 15:
                    Channel2 channel23 = (Channel2) this.arg1;
                    ChannelInfo channelInfo = (ChannelInfo) this.arg2;
                    // A cached event for the channel wins. channelInfo.value is used only
                    // when there is no cached pair or its second part is null.
                    Pair3 pair3 = (Pair3) Holder2.cache.get(channel23.id);
                    if (pair3 != null) {
                        MediaTrack2 mediaTrack2 = (MediaTrack2) pair3.second;
                        if (mediaTrack2 != null) {
                            return mediaTrack2;
                        }
                    }
                    return (MediaTrack2) channelInfo.value;
                case 16:
                    List list5 = (List) this.arg1;
                    Function0 callback54 = (Function0) this.arg2;
                    Iterator it5 = list5.iterator();
                    while (it5.hasNext()) {
                        ChapterNode chapterNode0 = (ChapterNode) it5.next();
                        AppState2.INSTANCE.getClass();
                        // Updates the hidden state of each chapter in the list, then runs the
                        // callback if one is given.
                        AppState2.hiddenState.setHidden(chapterNode0, false);
                    }
                    if (callback54 != null) {
                        callback54.invoke();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 17:
                    VodPlayMenu vodPlayMenu = (VodPlayMenu) this.arg1;
                    TrackInfoItem trackInfoItem = (TrackInfoItem) this.arg2;
                    VodPlayPresenter vodPlayPresenter = vodPlayMenu.player;
                    VodIntentState vodIntentState = vodPlayPresenter.playData;
                    if (vodIntentState == null) {
                        vodIntentState = null;
                    }
                    // The subtitle source is cleared, subtitles are unhidden and the subtitle view
                    // is made VISIBLE (0) before the new track is selected.
                    vodIntentState.subtitleSource = null;
                    vodPlayPresenter.subtitlesHidden = false;
                    VodPlayPresenter.PlayerViews playerViews = vodPlayPresenter.views;
                    if (playerViews == null) {
                        playerViews = null;
                    }
                    playerViews.subtitleView.setVisibility(0);
                    vodPlayMenu.selectTrack(trackInfoItem.id, 3);
                    return Unit.INSTANCE;
                case 18:
                    ChapterNode chapterNode = (ChapterNode) this.arg1;
                    VodPlayMenu vodPlayMenu2 = (VodPlayMenu) this.arg2;
                    EpgProgram epgProgram = chapterNode.metadata;
                    boolean z3 = AppFlags.enabled;
                    // AppFlags.enabled is read each time this branch runs, not when the task is
                    // built.
                    new EpgInfoWidget(chapterNode, epgProgram, z3).show2(vodPlayMenu2.activity);
                    return Unit.INSTANCE;
                default:
                    SortOrderMenu sortOrderMenu = (SortOrderMenu) this.arg1;
                    FragmentActivity fragmentActivity = (FragmentActivity) this.arg2;
                    List<String> sortKeys = sortOrderMenu.settings.getGenres();
                    // A list with one genre or none is replaced by an empty list: ["Drama"]
                    // becomes empty, while ["Drama", "News"] is kept.
                    if (!(sortKeys.size() > 1)) {
                        sortKeys = null;
                    }
                    if (sortKeys == null) {
                        sortKeys = EmptyList.INSTANCE;
                    }
                    Logger5 logger56 = Clock.mainHandler;
                    long longValue5 = Integer.valueOf(-1).longValue();
                    ActivityListRunnable activityListRunnable = new ActivityListRunnable(sortOrderMenu, fragmentActivity, sortKeys);
                    if (longValue5 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(activityListRunnable);
                        return Unit.INSTANCE;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(activityListRunnable, longValue5);
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same unchecked rethrow as in BatchLoader: the cast to T lets a checked Throwable leave
     * invoke undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
