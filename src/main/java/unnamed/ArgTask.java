/*
 * Runs one of many small actions chosen by an integer kind, using two untyped arguments that each
 * branch casts to the types it needs. The actions include sending group requests for the current
 * playlist, parsing a JSON playlist summary, trying API hosts in turn, opening input and cast
 * dialogs, keeping a short list of recent programmes, posting runnables to the main handler, and
 * resolving VOD items. Most branches return Unit.INSTANCE. Case 2 returns a PlaylistSummary, case
 * 4 returns a BufferedReader or null, cases 7 and 8 return what their delegate returns, and case
 * 23 returns a Boolean.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodIntentState;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.ui.LauncherButtons.ButtonState;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * Kind and argument types must agree, because input and payload are cast only inside invoke; a
 * mismatch shows up as a ClassCastException when the task runs, not when it is built.
 */
public final class ArgTask implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object input;

    /**
     * Takes arguments in the order (kind, input, payload), while the other constructor takes
     * (input, payload, kind); both fill the same three fields.
     */
    public ArgTask(int kind, String input, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.input = input;
    }

    public ArgTask(Object input, Object payload, int kind) {
        this.kind = kind;
        this.input = input;
        this.payload = payload;
    }

    /**
     * Any kind outside 0 to 26 falls to the default branch, so a wrong kind silently runs the VOD
     * item lookup instead of failing.
     */
    @Override
    public final Object invoke() {
        // Shared scratch for cases 0 and 1, which both read the current playlist id into it.
        String playlistName;
        switch (this.kind) {
            case 0: {
                String groupName = (String) this.input;
                HandlerPostFunction callback = (HandlerPostFunction) this.payload;
                ProviderPlaylist activeChannel = CurrentPlaylist.playlist;
                // The request is sent only when a current playlist with a non-null id exists;
                // otherwise the callback is never called.
                if (activeChannel != null && (playlistName = activeChannel.id) != null) {
                    Map params = ListUtils.mapOf(new Pair3(TextDecryptor.decrypt(1), playlistName), new Pair3(StringPoolA3.decode(2), groupName));
                    TransformState request = new TransformState(StringDecoder210.decode(1), StringDecoder3.decodeString(3), params, false);
                    // The same writer and request go to both the success and error listeners, so
                    // the callback is reached on either outcome through one object.
                    HostWriter result = new HostWriter(0, callback);
                    FallbackSourceChain manager = MediaSourceHolder.getInstance();
                    manager.sendRequest(request, new RequestSuccessListener(result, request), new RequestErrorListener(result, request));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String groupId = (String) this.input;
                LambdaDispatcher callback2 = (LambdaDispatcher) this.payload;
                ProviderPlaylist activeChannel2 = CurrentPlaylist.playlist;
                if (activeChannel2 != null && (playlistName = activeChannel2.id) != null) {
                    // Same flow as case 0, but with a different second decoded string, 4 as the
                    // last request argument, and a HostWriter in mode 1 around a LambdaDispatcher.
                    TransformState request2 = new TransformState(StringDecoder210.decode(1), StringDecoder1.decode(1), ListUtils.mapOf(new Pair3(TextDecryptor.decrypt(1), playlistName), new Pair3(StringPoolA3.decode(2), groupId)), 4);
                    HostWriter result2 = new HostWriter(1, callback2);
                    FallbackSourceChain manager2 = MediaSourceHolder.getInstance();
                    manager2.sendRequest(request2, new RequestSuccessListener(result2, request2), new RequestErrorListener(result2, request2));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                JsonReader payload = (JsonReader) this.payload;
                String args = (String) this.input;
                ChannelInfo chapterNode2 = new ChannelInfo();
                // Seeds the name holder with a decoded default, so the summary still has a name if
                // the parser never sets one; totalChapters stays null in that case.
                chapterNode2.value = StringDecoder4.decode(0);
                ChannelInfo totalChapters = new ChannelInfo();
                Counter2 categoryMap = new Counter2();
                Logger5 logger = Clock.provider;
                try {
                    JsonParser.read(payload, new ParseCallback(chapterNode2, payload, totalChapters, categoryMap, args));
                } catch (java.io.IOException e) {
                    // invoke cannot declare checked exceptions, so a read failure from the JSON
                    // reader is wrapped unchecked and reaches the caller.
                    throw new java.io.UncheckedIOException(e);
                }
                return new PlaylistSummary((String) chapterNode2.value, (String) totalChapters.value, categoryMap.value);
            }
            case 3: {
                ActionContext holder = (ActionContext) this.input;
                ArrayList arrayList2 = (ArrayList) this.payload;
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                String title = app.getString(R.string.append_user_source);
                TextInputDialog builder = new TextInputDialog(title, false, null, null, 30);
                final ModeActionCallback modeCallback = new ModeActionCallback(holder, 1);
                // Both callbacks are bound to the same holder, and only the action callback also
                // gets the list, so the dialog's result is applied to that list.
                final ActionTask actionCallback = new ActionTask(arrayList2, holder, 1);
                builder.show3(holder.activity, modeCallback, actionCallback);
                return Unit.INSTANCE;
            }
            case 4: {
                RemotePlaylistSource source = (RemotePlaylistSource) this.input;
                boolean[] isClosing = (boolean[]) this.payload;
                HashMap requestHeaders = new HashMap();
                LinkedHashMap headers = HeaderDefaults.headers;
                Account2 cred = source.account;
                // The formatted value comes from the account's extras; the header is added only
                // when formatting yields non-null.
                String sourceUrl2 = HeaderDefaults.format(StringUtils2.normalize((cred == null ? null : cred).extras.get(StringDecoder5.decode(0))));
                if (sourceUrl2 != null) {
                    requestHeaders.put(StringDecoder6.decode(4), sourceUrl2);
                }
                BufferedReader result3 = null;
                // Hosts are tried in list order and the first one that yields a body wins: its
                // host is stored as baseUrl and a reader over the body is returned. If every host
                // fails, the result is null.
                for (String it : HostConfig.apiHosts) {
                    Logger5 urlBuilderHolder = Clock.provider;
                    HttpUrlBuilder b = HttpUrlBuilder.Companion.of(it);
                    HttpUrlBuilder.appendSegment(b, StringTableB.decode(4));
                    HttpUrlBuilder.appendSegment(b, StringDecoder7.decode(4));
                    String loginKey = StringTable17.decodeString(1);
                    Account2 loginAccount = source.account;
                    // Login and password go into the URL as query parameters under decoded keys.
                    b.addParam(loginAccount.login, loginKey);
                    String passwordKey = StringDecoder28.decode(0);
                    Account2 passwordAccount = source.account;
                    b.addParam(passwordAccount.password, passwordKey);
                    ChannelInfo c = new ChannelInfo();
                    try {
                        HttpUrlBuilder urlBuilder = b;
                        // A failed fetch is swallowed so that the loop moves on to the next host.
                        // The body arrives only through the SwitchLambda writing into c, so
                        // c.value stays null on failure.
                        HttpUtils.INSTANCE.fetchStream(urlBuilder.url.toString(), requestHeaders, false, new EventFlusher(1, isClosing), null, null, null, new SwitchLambda(9, c));
                    } catch (Exception unused) {
                    }
                    String body = (String) c.value;
                    if (body != null) {
                        source.baseUrl = it;
                        result3 = new BufferedReader(new StringReader(body));
                        break;
                    } else if (isClosing[0]) {
                        break;
                    } else {
                        Logger5 logger2 = Clock.handlerLazy;
                        StringDecoder8.decode(0);
                    }
                }
                return result3;
            }
            case 5: {
                GuideDialog fragment = (GuideDialog) this.input;
                ChannelGroup category = (ChannelGroup) this.payload;
                Logger5 logger3 = GroupPicker.instance;
                ActiveDialog dialogHolder = fragment.dialog;
                // The category is saved under preference key "117" and applied only when pick
                // returns false. Focus returns to the list in both cases.
                if (!GroupPicker.pick((dialogHolder == null ? null : dialogHolder).getWindow(), category, new CallbackDispatcher4(5, fragment), null, 20)) {
                    AppState2.INSTANCE.getClass();
                    AppState2.settings.getClass();
                    AppSettings.savePref("117", category.name);
                    fragment.changeCategory(category, null);
                }
                fragment.focusList();
                return Unit.INSTANCE;
            }
            case 6: {
                MediaTrack2 programme = (MediaTrack2) this.input;
                Number tag = (Long) this.payload;
                ArrayList<TrackedEntry> arrayList3 = RequestCancelHelper.pending;
                EpgProgram program;
                // Placeholder programmes and programmes without info are not recorded.
                if (programme != null && !programme.isPlaceholder() && (program = programme.info) != null) {
                    ArrayList<TrackedEntry> arrayList4 = new ArrayList<>(10);
                    arrayList4.add(new TrackedEntry(program, tag.longValue()));
                    // Builds a new list with the newest entry first plus at most 9 older ones,
                    // capping it at 10. For example, with 12 pending entries the result is the new
                    // one plus the first 9, and the other 3 are dropped. The static field is
                    // replaced rather than changed in place.
                    arrayList4.addAll(CollectionUtils.take(RequestCancelHelper.pending, 9));
                    RequestCancelHelper.pending = arrayList4;
                    Logger5 logger4 = Clock.handlerLazy;
                }
                return Unit.INSTANCE;
            }
            case 7:
                return SuspendOwner.resume((SuspendOwner) this.input, (BooleanHolder) this.payload);
            case 8: {
                View uiView = (View) this.input;
                return MainActivity.restoreFocus((ViewGroup) this.payload, uiView);
            }
            case 9: {
                Function2 callback4 = (Function2) this.input;
                ChannelPicker showCallback = (ChannelPicker) this.payload;
                LinkedHashSet linkedHashSet = showCallback.selected;
                // The callback gets the selected set as is and the items filtered through
                // SwitchLambda 13 bound to the same picker.
                List list = CollectionsKt.filter(showCallback.items, new SwitchLambda(13, showCallback));
                callback4.invoke(linkedHashSet, list);
                return Unit.INSTANCE;
            }
            case 10: {
                StatusUpdater icon = (StatusUpdater) this.input;
                Function0 callback5 = (Function0) this.payload;
                PlayerState channelId = icon.session;
                EpgProgram activeChapter = channelId.currentProgram(true);
                EpgProgram activeChapter2 = activeChapter;
                // Uses the current programme, falling back to the current event's info; when both
                // are missing, nothing is posted and callback5 never runs.
                if (activeChapter2 == null && (activeChapter2 = channelId.currentEvent != null ? channelId.currentEvent.info : null) == null) {
                    return Unit.INSTANCE;
                }
                Logger5 logger5 = Clock.handlerLazy;
                // A non-positive delay means an immediate post; here the delay is -1, so the
                // runner goes straight onto the handler queue.
                long delayMs = Integer.valueOf(-1).longValue();
                StatusUpdater.Runner runner = new StatusUpdater.Runner(icon, activeChapter2, callback5);
                if (delayMs <= 0) {
                    ((Handler) Clock.handlerLazy.getValue()).post(runner);
                } else {
                    ((Handler) Clock.handlerLazy.getValue()).postDelayed(runner, delayMs);
                }
                return Unit.INSTANCE;
            }
            case 11:
                ((Function1) this.input).invoke((Channel2) this.payload);
                return Unit.INSTANCE;
            case 12:
                ((ProviderSettingsMenu) this.input).showRenameCategories((List) this.payload);
                return Unit.INSTANCE;
            case 13:
                ((CallbackDispatcher) this.payload).invoke((String) this.input);
                return Unit.INSTANCE;
            case 14: {
                DialogBuilder tag2 = (DialogBuilder) this.input;
                Activity activity = (Activity) this.payload;
                WeakReference callbackRef = CastManager.callbackRef;
                // Closes the given dialog first, then opens a text entry dialog whose input is
                // handled by RendererAddressAction on the same activity.
                CastManager.dismissDialog(tag2);
                App app2 = App.appContext;
                if (app2 == null) {
                    app2 = null;
                }
                String string2 = app2.getString(R.string.send_to_tv_add);
                TextInputDialog textInputDialog = new TextInputDialog(string2, false, 17, null, 10);
                TextInputDialog.configure(textInputDialog, null, 1);
                textInputDialog.show3(activity, null, new RendererAddressAction(activity));
                return Unit.INSTANCE;
            }
            case 15: {
                PlaybackController session = (PlaybackController) this.input;
                DialogBuilder callback6 = (DialogBuilder) this.payload;
                // Playback resumes before the dialog is dismissed.
                session.resume();
                WeakReference callbackRef2 = CastManager.callbackRef;
                CastManager.dismissDialog(callback6);
                return Unit.INSTANCE;
            }
            case 16: {
                ButtonState sortOption = (ButtonState) this.input;
                SortedButtonDialog dialog = (SortedButtonDialog) this.payload;
                // The flag is cleared before saving, so the stored selection and the reopened sort
                // dialog both see it as false.
                sortOption.flag = Boolean.FALSE;
                dialog.saveSelection(sortOption);
                dialog.showSortDialog();
                return Unit.INSTANCE;
            }
            case 17: {
                StudioActivity play = (StudioActivity) this.input;
                StudioVideoView tempSource = (StudioVideoView) this.payload;
                play.setMainView(tempSource);
                return Unit.INSTANCE;
            }
            case 18: {
                MediaTrack2 trackInfo = (MediaTrack2) this.input;
                HudUpdater callback7 = (HudUpdater) this.payload;
                // A cached channel and track pair is used directly; otherwise the programme is
                // looked up on the session's channel.
                Pair3 trackInfo2 = PlaybackCache.findCached(trackInfo);
                if (trackInfo2 != null) {
                    Channel2 cachedChannel = (Channel2) trackInfo2.first;
                    MediaTrack2 track = (MediaTrack2) trackInfo2.second;
                    Logger5 logger8 = Clock.handlerLazy;
                    DelayedTaskQueue queue = callback7.activity.taskQueue;
                    if (queue == null) {
                        queue = null;
                    }
                    DelayedTaskQueue.postIfRunning(queue, new BackgroundTask(callback7, track, cachedChannel, 15));
                } else {
                    // For example, an endTime of 10000 with a duration of 4000 gives a target of
                    // 10000 − 2000 = 8000.
                    long targetTime = trackInfo.info.endTime - (trackInfo.getDuration() / 2L);
                    AppState2.INSTANCE.getClass();
                    ProgramGuide programCache = AppState2.guide;
                    Channel2 channel = callback7.session.channel;
                    programCache.getClass();
                    EpgProgram program2 = ChannelRepository.findProgram(channel, targetTime, true);
                    Logger5 logger9 = Clock.handlerLazy;
                    // With no programme at the target time, a track is built from the old end time
                    // on the session channel. Every outcome is posted through postIfRunning on the
                    // activity's task queue.
                    if (program2 == null) {
                        Semaphore fallback = ActionHelper.semaphore;
                        Channel2 channel2 = callback7.session.channel;
                        MediaTrack2 track2 = ActionHelper.createTrack(trackInfo.info.endTime, channel2);
                        DelayedTaskQueue queue2 = callback7.activity.taskQueue;
                        if (queue2 == null) {
                            queue2 = null;
                        }
                        DelayedTaskQueue.postIfRunning(queue2, new BackgroundTask2(callback7, track2, 21));
                    } else {
                        DelayedTaskQueue queue3 = callback7.activity.taskQueue;
                        if (queue3 == null) {
                            queue3 = null;
                        }
                        DelayedTaskQueue.postIfRunning(queue3, new ActionRunner(program2, callback7, 26));
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Holder2 holder2 = (Holder2) this.input;
                Object pos = this.payload;
                Logger5 logger10 = Clock.handlerLazy;
                ListWDesc listView = holder2.list;
                long delayMs2 = Integer.valueOf(-1).longValue();
                // The list view is held only weakly by the posted updater, and is null when the
                // holder has no list.
                Holder2.Updater updater = new Holder2.Updater(listView != null ? new WeakReference(listView) : null, holder2, pos);
                if (delayMs2 <= 0) {
                    ((Handler) Clock.handlerLazy.getValue()).post(updater);
                } else {
                    ((Handler) Clock.handlerLazy.getValue()).postDelayed(updater, delayMs2);
                }
                return Unit.INSTANCE;
            }
            case 20:
                ((HostFragment) this.input).openNode((ChapterNode) this.payload, false);
                return Unit.INSTANCE;
            case 21: {
                ChapterNode folderNode = (ChapterNode) this.input;
                TaskRunnable3 request2 = (TaskRunnable3) this.payload;
                try {
                    AppState2.INSTANCE.getClass();
                    AppState2.store.save(folderNode, request2);
                    ActionDispatcher apiClient = TmdbLookup.httpClient;
                    // Metadata is looked up as a movie for every kind except Show.
                    boolean filterAdult = folderNode.kind != EntryKind.Show;
                    EpgProgram metadata = folderNode.metadata;
                    boolean isMovie2 = filterAdult;
                    TmdbLookup.enrichItem(metadata, isMovie2, request2);
                } catch (Exception e) {
                    Logger5 logger11 = Clock.handlerLazy;
                    Clock.log(e, null);
                }
                return Unit.INSTANCE;
            }
            case 22:
                ((LoadCallback) this.input).invoke((ChapterNode) this.payload);
                return Unit.INSTANCE;
            case 23: {
                TreeIndex importState = (TreeIndex) this.input;
                CacheEntry importer = (CacheEntry) this.payload;
                Iterable list2 = (Iterable) importState.context.snapshot();
                // Returns false for an empty collection without iterating.
                if ((list2 instanceof Collection) && ((Collection) list2).isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    // Matches by identity (==), not equals, so an equal but distinct entry does
                    // not count.
                    if (((CacheEntry) it2.next()) == importer) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 24:
                ((TreeIndex) this.input).loadImporter((VodImporter) this.payload, new LoadContext(null, 15), null, true);
                return Unit.INSTANCE;
            case 25:
                ((TreeIndex) this.input).select((ChapterNode) this.payload);
                return Unit.INSTANCE;
            case 26: {
                VodPlayPresenter item3 = (VodPlayPresenter) this.input;
                ChapterNode channelId2 = (ChapterNode) this.payload;
                VodIntentState track3 = item3.playData;
                VodIntentState trackInfo3 = track3 == null ? null : track3;
                // Runs only while this node is still the current item, so a stale task does
                // nothing.
                if (trackInfo3.currentItem == channelId2) {
                    int old = android.os.Process.getThreadPriority(android.os.Process.myTid());
                    // On Android a larger number means lower priority, so a thread more urgent
                    // than 10 is lowered while resolving. The finally block restores the old
                    // priority even if resolve throws.
                    boolean restore = old < 10;
                    if (restore) {
                        android.os.Process.setThreadPriority(10);
                    }
                    try {
                        AppState2.INSTANCE.getClass();
                        ChapterNode nextItem = AppState2.store.resolve(channelId2, true);
                        // Stores the node together with its resolved next item, so readers can
                        // check which node the next item belongs to.
                        item3.nextItemPair = new Pair3(channelId2, nextItem);
                        Unit unit2 = Unit.INSTANCE;
                    } finally {
                        if (restore) {
                            android.os.Process.setThreadPriority(old);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                VodIntentState intentState = (VodIntentState) this.payload;
                String itemId = (String) this.input;
                AppState2.INSTANCE.getClass();
                // Looks up the item by id into the shared intent state before posting the attach
                // task, which reads that state on the handler thread.
                intentState.currentItem = AppState2.store.findItem(itemId, null);
                Logger5 logger12 = Clock.handlerLazy;
                long delayMs3 = Integer.valueOf(-1).longValue();
                studio.daldefen.ottnavigator.SourceAttachTask sourceAttachTask = new studio.daldefen.ottnavigator.SourceAttachTask(intentState);
                if (delayMs3 <= 0) {
                    ((Handler) Clock.handlerLazy.getValue()).post(sourceAttachTask);
                } else {
                    ((Handler) Clock.handlerLazy.getValue()).postDelayed(sourceAttachTask, delayMs3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
