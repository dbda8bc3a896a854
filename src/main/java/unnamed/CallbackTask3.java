/*
 * Implements one Function1 that runs one of twenty callback bodies, chosen by caseIndex, with
 * owner and payload cast to the types that body expects and obj as the call's argument. Several
 * bodies are per-key handlers for JSON object reading: the key arrives as obj, and the body reads
 * or skips the matching value on a JsonReader, so each must consume exactly one value to keep the
 * reader aligned. The other bodies react to UI events, filter or collect tree nodes, or post work
 * to Clock.mainHandler. The constructor's caseIndex must match the owner, payload and argument
 * types, or the casts throw ClassCastException. Checked exceptions leave invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.fragment.app.FragmentActivity;

import java.io.EOFException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;
import studio.daldefen.ottnavigator.ui.views.VodSeekBar;

/**
 * The three fields are final and set once, so each instance is bound to a single body for its
 * whole life.
 */
public final class CallbackTask3 implements Function1 {
    /**
     * Values 0 to 18 pick a numbered case; any other value falls to the default body, which reads
     * server-info fields.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object payload;

    /**
     * Always builds the case 18 collector, which appends to payload every Show node that matches
     * owner.
     */
    public CallbackTask3(ChapterNode owner, TreeIndex treeIndex, ArrayList payload) {
        this.caseIndex = 18;
        this.owner = owner;
        this.payload = payload;
    }

    public CallbackTask3(Object owner, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
    }

    public CallbackTask3(Object owner, Object payload, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        try {
            switch (this.caseIndex) {
                case 0:
                    // Case 0: obj is a Boolean success flag that is handed to TaskHost.ResultTask
                    // together with the host and the name.
                    TaskHost taskHost = (TaskHost) this.owner;
                    String name = (String) this.payload;
                    boolean success = ((Boolean) obj).booleanValue();
                    // The delay works out to -1, so the check below takes the post branch and the
                    // result task is queued without delay.
                    long delay = Integer.valueOf(-1).longValue();
                    TaskHost.ResultTask resultTask = new TaskHost.ResultTask(success, taskHost, name);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(resultTask);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(resultTask, delay);
                    }
                    return unit;
                case 1:
                    JsonReader jsonReader = (JsonReader) this.owner;
                    Counter2 counter2 = (Counter2) this.payload;
                    String str = (String) obj;
                    // Case 1: the hashCode switch narrows the key and equals confirms it. Only one
                    // key adds its integer to counter2.value; every other key has its value
                    // skipped, so the reader moves to the next name.
                    switch (str.hashCode()) {
                        case 3373707:
                            if (str.equals(XorStringTableD.decode(3))) {
                                jsonReader.skipValue();
                                break;
                            } else {
                                StringStore.get(4);
                                jsonReader.skipValue();
                                break;
                            }
                        case 103149417:
                            if (str.equals(StringTable17.decodeString(1))) {
                                jsonReader.skipValue();
                                break;
                            } else {
                                StringStore.get(4);
                                jsonReader.skipValue();
                                break;
                            }
                        case 109532725:
                            if (str.equals(StringPool6.decode(2))) {
                                // The value is added rather than assigned, so repeated occurrences
                                // of the key are summed.
                                counter2.value += jsonReader.nextInt();
                                break;
                            } else {
                                StringStore.get(4);
                                jsonReader.skipValue();
                                break;
                            }
                        default:
                            StringStore.get(4);
                            jsonReader.skipValue();
                            break;
                    }
                    return unit;
                case 2:
                    ChannelGroup channelGroup = (ChannelGroup) this.owner;
                    Function0 callback5 = (Function0) this.payload;
                    // Case 2: a blank or whitespace-only title is stored as null. After the change
                    // the groups-changed signal is flushed and the channel mapping cache is
                    // dropped, and only then does the optional callback run.
                    channelGroup.getSettings().title = StringUtils2.nullIfBlank((String) obj);
                    AppState2.groupsChanged.flushFast();
                    AppState2.channelRepository.mappingCache = null;
                    if (callback5 != null) {
                        callback5.invoke();
                    }
                    return unit;
                case 3:
                    JSONObject jSONObject = (JSONObject) this.owner;
                    CacheKeyInfo cacheKeyInfo = (CacheKeyInfo) this.payload;
                    String str2 = (String) obj;
                    try {
                        String value = StringUtils2.nullIfBlank(jSONObject.optString(ObjectUtils.areEqual(str2, "<none>") ? cacheKeyInfo.key : "PS" + str2 + "/" + cacheKeyInfo.key));
                        if (value != null) {
                            CacheManager2.INSTANCE.putStringValue(cacheKeyInfo, value, str2);
                        }
                    } catch (Exception e) {
                        Clock.logError(e, null);
                    }
                    return unit;
                case 4:
                    JsonReader jsonReader2 = (JsonReader) this.owner;
                    JSONObject jSONObject2 = (JSONObject) this.payload;
                    String str3 = (String) obj;
                    // Case 4: copies one primitive value under the key. Every number is stored as
                    // a double, so 5 becomes 5.0. Any other token goes to nextString, which throws
                    // IllegalStateException for nulls, arrays and objects.
                    if (jsonReader2.peek() == JsonToken.BOOLEAN) {
                        jSONObject2.put(str3, jsonReader2.nextBoolean());
                    } else if (jsonReader2.peek() == JsonToken.NUMBER) {
                        jSONObject2.put(str3, jsonReader2.nextDouble());
                    } else {
                        jSONObject2.put(str3, jsonReader2.nextString());
                    }
                    return unit;
                case 5:
                    StackedIconView stackedIconView = (StackedIconView) this.owner;
                    BrowseFragment browseFragment = (BrowseFragment) this.payload;
                    EpgManager epgManager = (EpgManager) obj;
                    // Case 5: the "epg" tag links the two branches. The icon is added while an
                    // EpgManager is present and removed by that tag when it is null.
                    if (epgManager != null) {
                        StackedIconView.addIcon(stackedIconView, "epg", 1106, null, null, new BrowseIconAction(browseFragment, 2), 28);
                    } else {
                        stackedIconView.removeIconByTag("epg");
                    }
                    return unit;
                case 6:
                    VodSeekBar vodSeekBar = (VodSeekBar) this.owner;
                    PlayerHud playerHud = (PlayerHud) this.payload;
                    // Case 6: obj is the released seek fraction. The bubble and the seeking flag
                    // are cleared first. The position is duration times fraction, so a duration of
                    // 600000 with 0.25 gives 150000.
                    float floatValue = ((Float) obj).floatValue();
                    vodSeekBar.setBubble(null);
                    playerHud.isSeeking = false;
                    long position = (long) (playerHud.playerState.getDuration() * floatValue);
                    // Archive playback moves by that amount with seekBy; other playback jumps to
                    // it with seekTo.
                    if (playerHud.playerState.isArchive()) {
                        playerHud.activity.seekBy(position);
                    } else {
                        playerHud.activity.seekTo(position);
                    }
                    playerHud.activity.markUserActivity(true);
                    return unit;
                case 7:
                    LinkManager.LinkInfo linkInfo = (LinkManager.LinkInfo) this.owner;
                    LinkManager linkRegistry = (LinkManager) this.payload;
                    String str4 = (String) obj;
                    LinkField abstractFieldElement = linkInfo.element;
                    LinkField abstractFieldElement2 = LinkField.ADDRESS;
                    if (abstractFieldElement == abstractFieldElement2) {
                        str4 = StringAffixes.replace(StringAffixes.replace(StringAffixes.replace(StringUtils.trim(str4).toString(), ". ", ".", false), "/ ", "/", false), ": ", ":", false);
                    } else {
                        str4 = StringUtils.trim(str4).toString();
                    }
                    // The cleaned value is stored and the registry refreshed before any follow-up
                    // action, so that action sees the new value.
                    linkRegistry.values.put(abstractFieldElement, str4);
                    linkRegistry.refresh();
                    ActionJob actionJob = new ActionJob(linkRegistry, linkInfo, 12);
                    // For an address, the provider name picks the handling: one provider tries
                    // tryImport, which receives actionJob and reports whether it took over, and
                    // another applies the address directly. Errors are logged and treated as not
                    // handled.
                    if (abstractFieldElement == abstractFieldElement2) {
                        boolean handled = false;
                        try {
                            String str5 = linkRegistry.provider.providerName;
                            if (ObjectUtils.areEqual(str5, StringResourceCache.getString(26))) {
                                handled = linkRegistry.tryImport(str4, actionJob);
                            } else if (ObjectUtils.areEqual(str5, StringPool1.decrypt(1))) {
                                linkRegistry.applyAddress(str4);
                            }
                        } catch (Exception e2) {
                            Clock.logError(e2, null);
                        }
                        // When the address was not taken over, a blank address skips the host
                        // check and goes straight to actionJob. Otherwise a URL with no usable
                        // host reports false to callback4 at once, while a URL with a host is
                        // checked after a 100 delay through Clock.runDelayed.
                        if (!handled) {
                            if (!StringUtils.isBlank(str4)) {
                                Callback4 callback4 = new Callback4(11, linkRegistry);
                                String host = Uri.parse(UrlNormalizer.normalize(str4, false)).getHost();
                                if (host == null || StringUtils.isBlank(host)) {
                                    callback4.invoke(Boolean.FALSE);
                                } else {
                                    Clock.runDelayed(Integer.valueOf(100).longValue(), new TaskDispatcher4(host, callback4, 17));
                                }
                            }
                            actionJob.invoke();
                        }
                        return unit;
                    }
                    // Non-address fields always run the follow-up action straight away.
                    actionJob.invoke();
                    return unit;
                case 8:
                    SheetItem sheetItem = (SheetItem) obj;
                    // Case 8: the sheet item is checked exactly when the account's id is in the
                    // owner set.
                    sheetItem.setCheckState(((HashSet) this.owner).contains(((Account2) this.payload).id));
                    return unit;
                case 9:
                    SearchPanel searchPanel = (SearchPanel) this.owner;
                    SearchController searchController = (SearchController) this.payload;
                    List list = (List) obj;
                    // Case 9: bumps the panel's request counter, then sets the query text to the
                    // terms joined by "; ", so ["a","b"] shows "a; b". It then searches the list
                    // itself.
                    searchPanel.requestCounter.incrementAndGet();
                    searchController.setQuery(CollectionUtils.joinToString(list, "; ", null, null, null, 62));
                    searchController.search(list, false);
                    return unit;
                case 10:
                    HashSet hashSet = (HashSet) this.owner;
                    Function1 taskListener = (Function1) this.payload;
                    boolean keep = true;
                    // Case 10: the add runs under the set's monitor, so concurrent callers agree
                    // on which one sees a linked node first. A repeated linked node returns true
                    // without reaching the listener.
                    if ((obj instanceof ChapterNode) && ((ChapterNode) obj).symlinkPath != null) {
                        boolean added;
                        synchronized (hashSet) {
                            added = hashSet.add(obj);
                        }
                        // a linked node (one with a symlink path) is passed on only the first time it is seen
                        if (added) {
                            keep = ((Boolean) taskListener.invoke(obj)).booleanValue();
                        }
                    } else {
                        keep = ((Boolean) taskListener.invoke(obj)).booleanValue();
                    }
                    return Boolean.valueOf(keep);
                case 11:
                    // Case 11: true starts cast discovery on the activity. false shows the
                    // add-failed message, with the trimmed payload text formatted in, for 8000.
                    if (((Boolean) obj).booleanValue()) {
                        CastManager.startDiscovery((Activity) this.owner);
                        return unit;
                    }
                    UiHelper.showMessage((Activity) this.owner, String.format(App.instance.getString(R.string.send_to_tv_add_failed), Arrays.copyOf(new Object[]{StringUtils.trim((String) this.payload).toString()}, 1)), 8000);
                    return unit;
                case 12:
                    JsonReader jsonReader3 = (JsonReader) this.owner;
                    HashMap hashMap = (HashMap) this.payload;
                    String str6 = (String) obj;
                    // Case 12: strings and numbers are both stored as text, because nextString
                    // returns a number's literal. Any other token is skipped, so the map holds
                    // only scalar text.
                    if (jsonReader3.peek() == JsonToken.STRING || jsonReader3.peek() == JsonToken.NUMBER) {
                        hashMap.put(str6, jsonReader3.nextString());
                    } else {
                        StringArchive.get(2);
                        jsonReader3.skipValue();
                    }
                    return unit;
                case 13:
                    JsonReader jsonReader4 = (JsonReader) this.owner;
                    ArrayList arrayList = (ArrayList) this.payload;
                    String str7 = (String) obj;
                    // Case 13: only one key's array is read, with each element handled by
                    // BackgroundTask into arrayList. Any other key's value is skipped.
                    if (ObjectUtils.areEqual(str7, StringTableDecoderA.decodeString(3))) {
                        JsonParser.readArray(jsonReader4, new BackgroundTask(jsonReader4, arrayList, str7));
                    } else {
                        jsonReader4.skipValue();
                    }
                    return unit;
                case 14:
                    ItemCache tileCache = (ItemCache) this.owner;
                    SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.payload;
                    int[] tiles = (int[]) obj;
                    // Case 14: the identity check drops tile updates from a cache the screen has
                    // since replaced, so only its current cache repaints tiles.
                    if (tileCache == sortableCatalogScreen.itemCache) {
                        sortableCatalogScreen.refreshVisibleTiles(tiles);
                    }
                    return unit;
                case 15:
                    SortableCatalogScreen.CatalogViews catalogViews = (SortableCatalogScreen.CatalogViews) this.owner;
                    SortableCatalogScreen sortableCatalogScreen2 = (SortableCatalogScreen) this.payload;
                    VodRow vodRow = (VodRow) obj;
                    // Case 15: the focused row is updated before the screen schedules its refresh,
                    // so the refresh sees the new focus.
                    catalogViews.setFocusedItem(vodRow, false);
                    SortableCatalogScreen.scheduleRefresh(sortableCatalogScreen2);
                    return unit;
                case 16:
                    RemoteListLoader taggedHolder = (RemoteListLoader) this.owner;
                    GroupLabelFunction groupLabelFunction = (GroupLabelFunction) this.payload;
                    // Case 16: obj is a Reader holding a JSON array. Each object becomes a fresh
                    // Show node plus a ChannelInfo, and both go to groupLabelFunction. arrayList2
                    // is shared by every entry.
                    JsonReader jsonReader5 = JsonParser.newJsonReader((Reader) obj);
                    try {
                        parse:
                        {
                            try {
                                ArrayList arrayList2 = new ArrayList();
                                try {
                                    // peek is called first so that an empty stream ends parsing
                                    // quietly instead of failing at beginArray.
                                    jsonReader5.peek();
                                } catch (EOFException e3) {
                                    // empty input yields no entries
                                    break parse;
                                }
                                jsonReader5.beginArray();
                                while (jsonReader5.hasNext()) {
                                    ChannelInfo channelInfo = new ChannelInfo();
                                    ChapterNode chapterNode = new ChapterNode(null, EntryKind.Show);
                                    JsonParser.readObject(jsonReader5, new MovieFieldReader(chapterNode, jsonReader5, arrayList2, taggedHolder, channelInfo));
                                    groupLabelFunction.invoke(chapterNode, channelInfo.value);
                                }
                                jsonReader5.endArray();
                            } catch (Exception e4) {
                                // A failure is logged with the reader's description and rethrown.
                                // The outer handler closes the reader through closeFinally, so the
                                // stream is released on both paths.
                                Clock.logError(e4, jsonReader5.toString());
                                throw e4;
                            }
                        }
                    } catch (Throwable t) {
                        Closeables.closeFinally(jsonReader5, t);
                        throw t;
                    }
                    jsonReader5.close();
                    return unit;
                case 17:
                    ActivityHost activityHost = (ActivityHost) this.owner;
                    RawRow recommendationHolder = (RawRow) this.payload;
                    ChapterNode chapterNode4 = (ChapterNode) obj;
                    String tag = recommendationHolder.key;
                    FragmentActivity activity = activityHost.getActivity();
                    // Case 17: nothing happens while the host has no activity. When it has one,
                    // the tag is tracked and the node opened, and if opening returns false the
                    // host keeps the node through setListener.
                    if (activity != null) {
                        TagTracker.track(tag);
                        if (!VodItemOpener.open$default(activity, chapterNode4, null, false, tag, 0, null, 476)) {
                            activityHost.setListener(chapterNode4);
                        }
                    }
                    return unit;
                case 18:
                    ChapterNode chapterNode2 = (ChapterNode) this.owner;
                    ArrayList arrayList3 = (ArrayList) this.payload;
                    ChapterNode chapterNode3 = (ChapterNode) obj;
                    // Case 18: a node is collected only when its kind is Show, its metadata id
                    // equals the owner's, and TreeIndex.matches agrees. TRUE is always returned,
                    // so the walk goes on past matches.
                    if (chapterNode3.kind == EntryKind.Show && ObjectUtils.areEqual(chapterNode3.metadata.id, chapterNode2.metadata.id) && TreeIndex.matches(chapterNode3, chapterNode2)) {
                        arrayList3.add(chapterNode3);
                    }
                    return Boolean.TRUE;
                default:
                    ServerConfig.ServerInfo serverInfo = (ServerConfig.ServerInfo) this.owner;
                    JsonReader jsonReader6 = (JsonReader) this.payload;
                    String str8 = (String) obj;
                    // Default: five known keys are read as strings into serverInfo, "xui" is
                    // consumed, and any other key is skipped, so every key uses up exactly one
                    // value.
                    switch (str8) {
                        case "https_port":
                            serverInfo.httpsPort = JsonParser.readString(jsonReader6, null, null);
                            break;
                        case "port":
                            serverInfo.port = JsonParser.readString(jsonReader6, null, null);
                            break;
                        case "server_protocol":
                            serverInfo.serverProtocol = JsonParser.readString(jsonReader6, null, null);
                            break;
                        case "timezone":
                            serverInfo.timezone = JsonParser.readString(jsonReader6, null, null);
                            break;
                        case "url":
                            serverInfo.url = JsonParser.readString(jsonReader6, null, null);
                            break;
                        case "xui":
                            JsonParser.consume(jsonReader6);
                            break;
                        default:
                            jsonReader6.skipValue();
                            break;
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // checked exceptions from JsonReader and JSONObject pass through unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
