/*
 * Packs a kind-selected deferred action into a single Function0. The constructor stores a kind and
 * up to three captured objects, and invoke casts those objects back according to kind and runs the
 * matching branch. Branches send a playlist request, show input, channel, source and selection
 * dialogs, update stored settings such as a group type, EPG sources or the picture-in-picture
 * ratio, or collect parsed candidates. Most branches return Unit; kind 8 returns the result of
 * adding a candidate, and the default branch returns a list of selection flags. The meaning of
 * first, second and third differs per kind, so each constructor's argument order must match what
 * its branch casts.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import kotlin.collections.EmptyList;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DeferredAction7 implements Function0 {
    // selects which of the captured actions runs
    public final int kind;
    /**
     * The three captured values; their types depend on kind and are checked only by the casts in
     * invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction7(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 4 capture: the source to remove goes in first, the source list in second.
     */
    public DeferredAction7(ArrayList sources, String source, ActionContext actionContext) {
        this.kind = 4;
        this.second = sources;
        this.first = source;
        this.third = actionContext;
    }

    /**
     * Kind 1 capture: login in first, password in second, the callback host in third.
     */
    public DeferredAction7(TaskHost resultCallback, String lastLogin, String password) {
        this.kind = 1;
        this.third = resultCallback;
        this.first = lastLogin;
        this.second = password;
    }

    @Override
    public final Object invoke() {
        // Any kind not listed, including any above 11, falls to the default branch, which expects
        // a catalog screen, a category and a path.
        switch (this.kind) {
            case 0: {
                String x_1 = (String) first;
                String i_2 = (String) second;
                CallbackTask3 callbackTask3 = (CallbackTask3) third;
                ProviderPlaylist playlist2 = CurrentPlaylist.playlist;
                // Without a current playlist or its id, nothing is sent and Unit is still
                // returned.
                if (playlist2 != null) {
                    String str = playlist2.id;
                    if (str != null) {
                        String target = ServerStrings.get(1);
                        String method = MethodStrings.get(3);
                        String key1 = KeyStrings.getString(1);
                        Pair3 pair1 = new Pair3(key1, str);
                        String key2 = FieldStrings.get(3);
                        Pair3 pair2 = new Pair3(key2, x_1);
                        String key3 = ParamStrings.get(2);
                        // The request map carries the playlist id and the two captured strings
                        // under keys read from the string tables.
                        Map map = MapUtils.mapOf(pair1, pair2, new Pair3(key3, i_2));
                        TransformState request = new TransformState(target, method, map, true);
                        CallbackDispatcher4 dispatcher = new CallbackDispatcher4(0, callbackTask3);
                        // The success and error listeners share one dispatcher built around the
                        // captured callback task.
                        MediaSourceHolder.getInstance().sendRequest(request, new RequestSuccessListener(dispatcher, request), new RequestErrorListener(dispatcher, request));
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TaskHost resultCallback = (TaskHost) third;
                String lastLogin = (String) first;
                String password = (String) second;
                String string = App.context.getString(R.string.password);
                // Both dialog handlers wrap the host; the second also carries the captured login
                // and password.
                new TextInputDialog(string, false, null, null, 14).show(resultCallback.activity, new LambdaDispatcher(0, resultCallback), new MediaJsonHandler(resultCallback, lastLogin, password, 0));
                return Unit.INSTANCE;
            }
            case 2: {
                final ChannelGroup channelGroup = (ChannelGroup) first;
                final GroupType newType = (GroupType) second;
                final Function0 function0 = (Function0) third;
                // The stored setting is written and the cache flushed before the in-memory type
                // changes, and the optional callback runs last.
                channelGroup.getSettings().type = newType.name();
                AppState2.channelCache.flushFast();
                channelGroup.type = newType;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final ChannelHost channelHost = (ChannelHost) first;
                final Activity activity = (Activity) second;
                final ChannelGroup group = (ChannelGroup) third;
                // The title joins the localized channels label and the group name with '/'.
                String title = App.context.getString(R.string.cfg_channel_manager_channels) + "/" + group.name;
                channelHost.show(activity, title, ChannelRepository.collectChannels(AppState2.channels, group, false, true, false, false, 58));
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList arrayList = (ArrayList) second;
                String source = (String) first;
                ActionContext actionContext = (ActionContext) third;
                // ArrayList.remove drops only the first equal entry; the remaining sources are
                // joined with ';' and saved before the dialog is shown again.
                arrayList.remove(source);
                AnalyticsLogger.set(Settings2.instance, Settings2.userEpgSources, StringUtils2.emptyToNull(CollectionUtils.joinToString(arrayList, ";", null, null, null, 62)));
                UserEpgSourcesKt.showUserEpgSourcesDialog(actionContext);
                return Unit.INSTANCE;
            }
            case 5:
                // Kind 5 hands the context and both dialog configs to DialogRenderer.
                DialogRenderer.show((ActionContext) first, (DialogConfig) second, (DialogConfig) third, null, 24);
                return Unit.INSTANCE;
            case 6: {
                ActionContext actionContext = (ActionContext) first;
                StringPair stringPair = (StringPair) second;
                final ArrayList arrayList2 = (ArrayList) third;
                String string = App.context.getString(R.string.user_vod_sources);
                // The dialog offers three items on the captured name/URL pair, namely edit URL,
                // rename and delete; each handler gets the pair, the context and the whole source
                // list.
                DeferredCallback usersinfo = new DeferredCallback(actionContext, 1);
                DialogBuilder dialogBuilder = new DialogBuilder(12, usersinfo, string, false);
                DialogBuilder.addItem(dialogBuilder, App.context.getString(R.string.provider_field_url), stringPair.second, null, false, false,
                        null, 2302, null, null, null, null, false, null, null, false, null, null, null,
                        new VodSourceUrlEdit(stringPair, actionContext, arrayList2), 524220);
                DialogBuilder.addItem(dialogBuilder, App.context.getString(R.string.ch_manage_rename), stringPair.first, null, false, false,
                        null, 1108, null, null, null, null, false, null, null, false, null, null, null,
                        new DeferredAction10(stringPair, actionContext, arrayList2, 5), 524220);
                DialogBuilder.addItem(dialogBuilder, App.context.getString(R.string.btn_provider_delete), null, null, false,
                        false, null, 447, null, null, null, null, false, null, null, false, null, null, null,
                        new RemoveItemAction(arrayList2, stringPair, actionContext, 5), 524222);
                dialogBuilder.show(actionContext.activity);
                return Unit.INSTANCE;
            }
            case 7: {
                Activity activity2 = (Activity) first;
                UrlComponents address = (UrlComponents) second;
                Function0 fhVar = (Function0) third;
                Integer num = address.port;
                String str2 = address.scheme;
                String str3 = address.host;
                String str4 = address.encodedPath;
                String str5 = address.encodedQuery;
                // The last RecordingLocation argument is the part of the host before '://', as
                // substringBefore gives it.
                String scheme = StringUtils.substringBefore(str3, "://");
                RecordingLocation location = new RecordingLocation(num, str2, str3, str4, str5, scheme);
                // Cancel goes back through the caller's action; the entered address goes to the
                // login and password steps (LocationCheck 2). The wrappers of both are lost.
                Function0 onCancel = fhVar;
                String string = App.context.getString(R.string.recording_net_address);
                Integer inputType = 17;
                LocationCheck check = new LocationCheck(location, activity2, null, fhVar, 2);
                TextInputDialog dialog = new TextInputDialog(string, false, inputType, null, 10);
                // The address field starts with the current host.
                dialog.setPreset(null, str3);
                dialog.show(activity2, onCancel, check);
                return Unit.INSTANCE;
            }
            case 8: {
                ItemUnpacker itemUnpacker = (ItemUnpacker) first;
                ArrayList arrayList3 = (ArrayList) second;
                SimilarityMatcher similarityMatcher = (SimilarityMatcher) third;
                String strD = itemUnpacker.readString();
                // A missing first string becomes empty and a missing list becomes the empty list;
                // the last string may stay null.
                if (strD == null) {
                    strD = "";
                }
                List listB = itemUnpacker.readList();
                if (listB == null) {
                    listB = EmptyList.INSTANCE;
                }
                String strD2 = itemUnpacker.readString();
                // ArrayList.add returns true, so this branch yields Boolean true.
                return Boolean.valueOf(arrayList3.add(new Candidate(similarityMatcher, strD, listB, strD2)));
            }
            case 9: {
                Map.Entry ratio = (Map.Entry) first;
                PipController controller = (PipController) second;
                DeferredCall2 deferredCall2 = (DeferredCall2) third;
                // The chosen ratio's key is saved before the layout update, then the size dialog
                // is opened with the captured call.
                AnalyticsLogger.set(Settings2.instance, Settings2.pipRatio, ratio.getKey());
                controller.updateLayout();
                controller.showSizeDialog(deferredCall2);
                return Unit.INSTANCE;
            }
            case 10: {
                Activity activity3 = (Activity) first;
                Channel2 channelItem = (Channel2) second;
                List list = (List) third;
                RetryController.open(activity3, channelItem, list);
                return Unit.INSTANCE;
            }
            case 11: {
                RequestCallback runTask3 = (RequestCallback) first;
                Channel2 channelItem2 = (Channel2) second;
                GuideSource dVar = (GuideSource) third;
                // Builds a no-guide event for the channel, using the guide source's info for that
                // channel, and hands it to the callback.
                runTask3.invoke(ChannelRepository.buildNoGuideEvent$default(AppState2.channels, channelItem2, false, dVar.infoFor(channelItem2), 2));
                return Unit.INSTANCE;
            }
            default: {
                // Builds one flat list of selection flags. The head has one flag per sort option,
                // true for the current order, and is empty for a category with a fixed order. For a
                // non-empty path, a "no path selected" flag follows, then one flag per segment.
                // For example, options [a, b] with order b, path [x, y] and y selected give
                // [false, true, false, false, true].
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) first;
                VodCategory request = (VodCategory) second;
                List path = (List) third;
                Object tail = EmptyList.INSTANCE;
                // Read before the fixed-order check, though only the sorted branch compares
                // against it.
                String sortOrder = SortableCatalogScreen.sortOrderOf(request);
                Object head;
                if (request.hasFixedOrder()) {
                    head = tail;
                } else {
                    Iterable<kotlin.Pair<String, Integer>> list3 = SortableCatalogScreen.SORT_OPTIONS;
                    // The capacity is only a hint; the order of SORT_OPTIONS fixes the flag
                    // positions.
                    ArrayList arrayList4 = new ArrayList<>(IterableUtils.sizeOf(list3, 10));
                    head = arrayList4;
                    for (kotlin.Pair option : list3) {
                        arrayList4.add(Boolean.valueOf(Equality.areEqual(option.getFirst(), sortOrder)));
                    }
                }
                Collection headItems = (Collection) head;
                if (!path.isEmpty()) {
                    // The leading path flag is true when no genre filter is set.
                    Collection groupName = (Collection) Collections.singletonList(sortableCatalogScreen.genreFilter == null);
                    ArrayList arrayList5 = new ArrayList<>(IterableUtils.sizeOf(path, 10));
                    for (String segment : (Iterable<String>) path) {
                        // Each segment flag is true when the segment equals the filter, so
                        // duplicate matching segments all get true.
                        arrayList5.add(Boolean.valueOf(Equality.areEqual(segment, sortableCatalogScreen.genreFilter)));
                    }
                    tail = CollectionsKt.plus(groupName, arrayList5);
                }
                return CollectionsKt.plus(headItems, (Iterable) tail);
            }
        }
    }
}
