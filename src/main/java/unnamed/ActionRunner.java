/*
 * Packs many unrelated deferred actions into one no-argument callback: a constructor stores an
 * integer tag and two operands, and invoke switches on the tag, casts the operands to the types
 * that branch expects and runs the action. Several branches pass follow-up work to the main-thread
 * Handler held by Clock.mainHandler, often through a WeakReference so that a queued task does not
 * keep an activity or view reachable. Tag 8 calls itself through a fresh instance to read nested
 * JSON arrays. Tag 21 takes a fresh value from a generation counter, checks it through an
 * EpochCheck and stops early when that check reports false. Operands are never checked against the
 * tag, so each caller must pass the pair its branch casts to.
 */
package unnamed;

import studio.daldefen.ottnavigator.recording.Session;

import com.google.android.gms.cast.framework.CastContext;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;
import studio.daldefen.ottnavigator.BrowseFragment;

/**
 * Implementing Function0 lets one class stand in wherever a no-argument callback is expected. Each
 * instance carries its own operands, so many call sites can share this single switch.
 */
public final class ActionRunner implements Function0 {

    /**
     * Chooses the branch of invoke. It is fixed at construction, and any value outside 0 to 28
     * falls through to the default branch.
     */
    public final int tag;
    /**
     * Second operand. Its type depends on tag: for example a JsonReader for tag 1, a JSONArray for
     * tag 8 and a Channel2 for tag 17.
     */
    public final Object second;
    /**
     * First operand, cast per tag like second. For tag 1 it holds the field name that is passed on
     * to JsonFieldHandler.
     */
    public final Object first;

    /**
     * Tag 1 form. The reader goes into second and the field name into first, which is the order
     * case 1 reads them back in.
     */
    public ActionRunner(JsonReader reader, String fieldName) {
        this.tag = 1;
        this.second = reader;
        this.first = fieldName;
    }

    /**
     * General form: obj becomes first and obj2 becomes second, with the tag taken as given. Case 8
     * uses this form to recurse, passing the reader first and the nested array second.
     */
    public ActionRunner(Object obj, Object obj2, int i) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The fragment argument is not stored. Only the activity and the channel reach case 17, which
     * gets the static helpers it needs from BrowseFragment directly.
     */
    public ActionRunner(BrowseFragment fragment, FragmentActivity activity, Channel2 channel) {
        this.tag = 17;
        this.first = activity;
        this.second = channel;
    }

    /**
     * Every branch returns Unit.INSTANCE except tag 1, which returns a PlaylistSizeInfo, and tag 8,
     * which returns the JSONArray it appended to.
     */
    @Override
    public final Object invoke() {
        // Checked exceptions from the stream and JSON calls are rethrown without being declared.
        try {
            // Set only by case 0, as part of its null check on the playlist id.
            String provAlias;
            switch (this.tag) {
                case 0:
                    String title = (String) this.first;
                    Function0 channelAdapter = (Function0) this.second;
                    ProviderPlaylist currentPlaylist = CurrentPlaylist.playlist;
                    // With no current playlist, or a playlist without an id, no request is built
                    // or sent.
                    if (currentPlaylist == null || (provAlias = currentPlaylist.id) == null) {
                        return Unit.INSTANCE;
                    }
                    String endpoint = StringDecoder210.decode(1);
                    String operation = ControlStringTable.decode(1);
                    String aliasKey = TextDecryptor.decrypt(1);
                    // The request body holds two entries, the playlist id under one key and the
                    // title under another; the trailing 4 is passed through to TransformState
                    // unchanged.
                    TransformState request = new TransformState(endpoint, operation, ListUtils.mapOf(new Pair3(aliasKey, provAlias), new Pair3(StringPoolA3.decode(2), title)), 4);
                    // The success listener and the error listener wrap the same DispatchLambda
                    // around channelAdapter, so both outcomes lead into one update callback.
                    DispatchLambda stateUpdater = new DispatchLambda(1, channelAdapter);
                    MediaSourceHolder.getInstance().sendRequest(request, new RequestSuccessListener(stateUpdater, request), new RequestErrorListener(stateUpdater, request));
                    return Unit.INSTANCE;
                case 1:
                    JsonReader reader = (JsonReader) this.second;
                    String fieldName = (String) this.first;
                    // The builder's value starts as the default string. If the object being read
                    // never supplies that field, the default is what ends up in the result.
                    ChannelInfo builder = new ChannelInfo();
                    builder.value = DefaultStrings.decode(0);
                    MutableLong outputSizeHolder = new MutableLong();
                    Logger5 statusParser = JsonParser.sharedState;
                    // readObject walks the current JSON object and hands each field to
                    // JsonFieldHandler. That handler fills builder.value and outputSizeHolder, and
                    // it receives fieldName to decide which field carries what.
                    JsonParser.readObject(reader, new JsonFieldHandler(builder, reader, outputSizeHolder, fieldName));
                    // The one branch that returns a value other than Unit: the string collected
                    // and the long size, which stays at MutableLong's initial value when no field
                    // sets it.
                    return new PlaylistSizeInfo((String) builder.value, outputSizeHolder.value);
                case 2:
                    ChannelLoader channelLoader = (ChannelLoader) this.first;
                    ChannelRequest channelRequest = (ChannelRequest) this.second;
                    // The state is read with stateOf before applyRequest, so the copy is built
                    // from the state the request holds at this moment and then written back to it.
                    channelLoader.applyRequest(channelRequest, ChannelLoader.ChannelData.copy(ChannelLoader.stateOf(channelRequest), false, null, 0, false, null, 62));
                    return Unit.INSTANCE;
                case 3:
                    BaseTopLevelActivity topActivity = (BaseTopLevelActivity) this.first;
                    Uri logUri = (Uri) this.second;
                    // Reading the static field forces BaseTopLevelActivity to be initialised
                    // before the export runs; the value itself is not used.
                    int topLevelState = BaseTopLevelActivity.DEFAULT_STATE;
                    ConfigSync exporter = new ConfigSync();
                    // export returns null when it produces nothing to write. That case is handled
                    // separately below so no empty file is created.
                    String logText = exporter.export(new KeyOptions(true, 48));
                    if (logText == null) {
                        Logger5 reportType = Clock.mainHandler;
                        // The delay is -1, which is not above 0, so the task is posted to run as
                        // soon as possible and is not delayed.
                        long delayMs = Integer.valueOf(-1).longValue();
                        // The queued failure task holds the activity only weakly, so a pending
                        // post does not keep a destroyed activity reachable.
                        WeakReference activityRef = new WeakReference<>(topActivity);
                        BaseTopLevelActivity.ExportFailedTask failedTask = new BaseTopLevelActivity.ExportFailedTask(activityRef, topActivity);
                        if (delayMs <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(failedTask);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(failedTask, delayMs);
                        }
                        return Unit.INSTANCE;
                    }
                    // openOutputStream can return null for a Uri that has no stream. Nothing is
                    // written then, and the branch still returns normally.
                    OutputStream out = topActivity.getContentResolver().openOutputStream(logUri);
                    if (out != null) {
                        try {
                            // The text is encoded with the shared charset held by CharsetHolder
                            // before the bytes are written in one call.
                            byte[] bytes = logText.getBytes(CharsetHolder.charset);
                            out.write(bytes);
                            Unit written = Unit.INSTANCE;
                        } catch (Throwable th) {
                            // On a write failure the throwable is rethrown, and closeFinally
                            // closes the stream with that throwable attached on the way out.
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(out, th);
                            }
                        }
                        // Reached only when the write succeeded; it closes the stream on that
                        // path.
                        out.close();
                    }
                    return Unit.INSTANCE;
                case 4:
                    ChannelGroup group = (ChannelGroup) this.first;
                    Activity activity2 = (Activity) this.second;
                    LauncherButtons.Companion launcherCompanion = LauncherButtons.companion;
                    String groupKey = group.id;
                    // Launches the group's buttons with its id and a fixed list of three cache
                    // options, in primary, secondary, tertiary order.
                    LauncherButtons.Companion.launch(launcherCompanion, groupKey, Arrays.asList(new CacheKeyInfo[]{SettingsDefaults2.primaryOption, SettingsDefaults2.secondaryOption, SettingsDefaults2.tertiaryOption}), activity2);
                    return Unit.INSTANCE;
                case 5:
                    Function0 callback2 = (Function0) this.first;
                    Reporter callback = (Reporter) this.second;
                    // The first callback is optional and, when present, always runs before the
                    // mandatory Reporter callback.
                    if (callback2 != null) {
                        callback2.invoke();
                    }
                    callback.invoke();
                    return Unit.INSTANCE;
                case 6:
                    SelectionDialogBuilder presenter = (SelectionDialogBuilder) this.first;
                    List streamProviders = (List) this.second;
                    // Hands the whole provider list to setAllChecked with false, under the
                    // presenter's select-none label.
                    presenter.setAllChecked(presenter.selectNoneLabel, (Collection) streamProviders, false, null);
                    return Unit.INSTANCE;
                case 7:
                    ((Function1) this.first).invoke((PlaybackListeners.PlaybackListener) this.second);
                    return Unit.INSTANCE;
                case 8:
                    JsonReader reader2 = (JsonReader) this.first;
                    JSONArray targetArray = (JSONArray) this.second;
                    JsonToken peek = reader2.peek();
                    JSONArray array;
                    // A BEGIN_OBJECT token is read as a
                    // nested object and a BEGIN_ARRAY token as a nested array. Null and boolean
                    // tokens are stored as those values, and every other token is read with
                    // nextString.
                    if (peek == JsonToken.BEGIN_OBJECT) {
                        // A new object for this element; CallbackTask3 (tag 4) fills it field by
                        // field while readObject walks the reader.
                        JSONObject object = new JSONObject();
                        Logger5 statusParser3 = JsonParser.sharedState;
                        JsonParser.readObject(reader2, new CallbackTask3(reader2, object, 4));
                        array = targetArray.put(object);
                    } else if (peek == JsonToken.BEGIN_ARRAY) {
                        JSONArray nested = new JSONArray();
                        // Each element of the nested array is read by a new tag-8 runner that
                        // appends to nested. Arrays inside arrays therefore recurse to any depth,
                        // and endArray consumes the closing bracket.
                        reader2.beginArray();
                        while (reader2.hasNext()) {
                            new ActionRunner(reader2, nested, 8).invoke();
                        }
                        reader2.endArray();
                        array = targetArray.put(nested);
                    } else if (peek == JsonToken.NULL) {
                        reader2.nextNull();
                        // JSONObject.NULL is stored in place of Java null, so the element stays
                        // present in the array as a JSON null.
                        array = targetArray.put(JSONObject.NULL);
                    } else if (peek == JsonToken.BOOLEAN) {
                        array = targetArray.put(reader2.nextBoolean());
                    } else {
                        // Numbers fall through to here as well, so a token 42 is stored as the
                        // string "42" and not as a number.
                        array = targetArray.put(reader2.nextString());
                    }
                    // JSONArray.put returns the array itself, so this is targetArray with the new
                    // element appended.
                    return array;
                case 9:
                    List objects = (List) this.first;
                    MapResolver tagSearch = (MapResolver) this.second;
                    Iterable candidates = (Iterable) objects;
                    ArrayList keyed = new ArrayList<>();
                    // Only media tracks, channels and channel groups get a key; any other element
                    // gives null here and is left out of the map.
                    for (Object element9 : candidates) {
                        String tagKey;
                        if (element9 instanceof MediaTrack2) {
                            tagKey = ((MediaTrack2) element9).info.prefix;
                        } else if (element9 instanceof Channel2) {
                            tagKey = ((Channel2) element9).name;
                        } else if (element9 instanceof ChannelGroup) {
                            tagKey = ((ChannelGroup) element9).name;
                        } else {
                            tagKey = null;
                        }
                        if (tagKey != null) {
                            // Non-empty names are lowercased with Locale.ROOT, so the result does
                            // not depend on the device language. An empty name is kept as the key
                            // "".
                            if (tagKey.length() != 0) {
                                tagKey = tagKey.toLowerCase(Locale.ROOT);
                            }
                        } else {
                            tagKey = null;
                        }
                        Pair3 pair = tagKey == null ? null : new Pair3(tagKey, element9);
                        if (pair != null) {
                            keyed.add(pair);
                        }
                    }
                    // Keys are the lowercased names and values are the elements. For example, a
                    // channel named "News" is stored under "news".
                    Map baseItems = ListUtils.toMap(keyed);
                    // An empty map is turned into null, so no task is posted when no element had a
                    // usable name.
                    if (baseItems.isEmpty()) {
                        baseItems = null;
                    }
                    if (baseItems != null) {
                        // Keys are sorted in natural String order before being handed to the
                        // guarded task together with the map.
                        List sortedKeys = CollectionUtils.sorted((Iterable) CollectionUtils.toList((Iterable) baseItems.keySet()));
                        Logger5 reportType2 = Clock.mainHandler;
                        Activity activity4 = tagSearch.activity;
                        long delayMs2 = Integer.valueOf(-1).longValue();
                        // With no activity there is no reference to hold. The guarded runnable is
                        // still built and posted, with a null reference.
                        WeakReference activityRef2 = activity4 != null ? new WeakReference<>(activity4) : null;
                        ActivityGuardedRunnable guardedTask = new ActivityGuardedRunnable(activityRef2, tagSearch, sortedKeys, baseItems);
                        if (delayMs2 <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(guardedTask);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(guardedTask, delayMs2);
                        }
                    }
                    return Unit.INSTANCE;
                case 10:
                    StatusUpdater statsUpdater = (StatusUpdater) this.first;
                    ExoPlayerAdapter adapter = (ExoPlayerAdapter) this.second;
                    // Stats are taken from the session of the host that owns this updater.
                    StatsTable stats = statsUpdater.host.session.stats();
                    // -1 while tunneling is on, 1 otherwise
                    int tunnelFlag = -1;
                    // Only an explicit TRUE counts as tunneled, so a null value also gives 1.
                    if (!ObjectUtils.areEqual(adapter.tunneled, Boolean.TRUE)) {
                        tunnelFlag = 1;
                    }
                    // The value comes first and the key "tun" second in this put call.
                    stats.put(Integer.valueOf(tunnelFlag), "tun");
                    PlaybackQueue queue = AppState2.queue;
                    Logger5 reportType11 = Clock.mainHandler;
                    // The pending entry is cleared before listeners are notified, so they observe
                    // the cleared queue.
                    queue.pending = null;
                    queue.notifier.notifyChanged();
                    // Schedules the next ChangeCallback (tag 1) for this updater, with 1 as the
                    // delay argument.
                    Clock.schedule(1L, new ChangeCallback(statsUpdater, 1));
                    return Unit.INSTANCE;
                case 11:
                    PlayerState states = (PlayerState) this.first;
                    EpgProgram lastCurrentProgram = (EpgProgram) this.second;
                    // Stops without work if the activity is finishing, since its state is about to
                    // be discarded.
                    if (states.activity.isFinishing()) {
                        return Unit.INSTANCE;
                    }
                    // Stops if the current program has changed since this runner was created, so
                    // siblings of an old program are never attached.
                    if (!ObjectUtils.areEqual(states.currentProgram(false), lastCurrentProgram)) {
                        return Unit.INSTANCE;
                    }
                    MapCache mapCache = Analytics3.cache;
                    // Collects every known program with the same title (prefix); the list is
                    // copied before it is filtered.
                    Collection allTracks = Analytics3.programsWithTitle(lastCurrentProgram.prefix, false);
                    ArrayList arrayList = new ArrayList(allTracks);
                    if (!arrayList.isEmpty()) {
                        ArrayList filtered = new ArrayList();
                        int size = arrayList.size();
                        int position = 0;
                        while (position < size) {
                            Object element11 = arrayList.get(position);
                            position++;
                            MediaTrack2 it = (MediaTrack2) element11;
                            // Keeps only programs whose channel, looked up by separator, still
                            // exists in the repository.
                            if (ChannelRepository.getChannel(AppState2.repository, it.info.separator) != null) {
                                EpgProgram epgProgram = it.info;
                                // Drops the program itself: an entry with the same start, end and
                                // separator is the same airing. One with the same times on another
                                // channel is kept.
                                if (epgProgram == null || lastCurrentProgram.startTime != epgProgram.startTime || lastCurrentProgram.endTime != epgProgram.endTime || !ObjectUtils.areEqual(lastCurrentProgram.separator, epgProgram.separator)) {
                                    filtered.add(element11);
                                }
                            }
                        }
                        Collection siblings = Comparators.filtered(filtered, null);
                        if (!siblings.isEmpty()) {
                            EpgProgram current = states.currentProgram(false);
                            // The title is checked once more right before the write, so a program
                            // switch during the filtering does not get the old siblings.
                            if (ObjectUtils.areEqual(current != null ? current.prefix : null, lastCurrentProgram.prefix)) {
                                states.siblingPrograms = CollectionUtils.toList((Iterable) siblings);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 12:
                    MultiPaneFragment multiPane = (MultiPaneFragment) this.first;
                    PendingFocus pendingFocus = (PendingFocus) this.second;
                    View view2 = multiPane.rootView;
                    if (view2 == null) {
                        view2 = null;
                    }
                    // Looks up the view carrying the pending tag in the fragment's root view; if
                    // none is found, focus stays where it is.
                    View findViewWithTag = view2.findViewWithTag(pendingFocus.tag);
                    if (findViewWithTag != null) {
                        findViewWithTag.requestFocus();
                    }
                    return Unit.INSTANCE;
                case 13:
                    ProviderSettingsMenu menu = (ProviderSettingsMenu) this.first;
                    Timeout2 items = (Timeout2) this.second;
                    // The provider id is passed as a string. ProviderShiftReset and AncestorAdder
                    // (tag 8) receive the menu to act on the choice.
                    TimeShiftUtils.showTimeShiftPicker(menu.activity, items, String.valueOf(menu.provider.id), new ProviderShiftReset(menu), new AncestorAdder(8, menu));
                    return Unit.INSTANCE;
                case 14:
                    ProviderSettingsMenu menu2 = (ProviderSettingsMenu) this.first;
                    FileScanner callback4 = (FileScanner) this.second;
                    StreamProvider streamProvider = menu2.provider.provider;
                    if (streamProvider == null) {
                        streamProvider = null;
                    }
                    // Each source channel of the provider is visited once to gather its group
                    // name.
                    Iterable<Channel2> channels = (Iterable) streamProvider.getSources();
                    ArrayList groupNames = new ArrayList<>();
                    for (Channel2 it2 : channels) {
                        ChannelGroup group2 = it2.group;
                        String groupName;
                        // Channels without a group, or whose group has no name, add nothing to the
                        // list.
                        if (group2 != null) {
                            groupName = group2.name;
                        } else {
                            groupName = null;
                        }
                        if (groupName != null) {
                            groupNames.add(groupName);
                        }
                    }
                    // toSet removes repeated names and the sort ignores case. For example,
                    // "Sport", "news", "Music", "news" gives Music, news, Sport.
                    List channels2 = CollectionUtils.sortedWith((Iterable) CollectionUtils.toList((Iterable) CollectionUtils.toSet(groupNames)), new CaseInsensitiveComparator<>());
                    // The scanner is completed before the picker task is posted.
                    callback4.complete();
                    Logger5 reportType3 = Clock.mainHandler;
                    long delayMs3 = Integer.valueOf(-1).longValue();
                    // The picker task gets the menu and the sorted names; it is posted at once
                    // because the delay below is -1.
                    CategoryPickerTask pickerTask = new CategoryPickerTask(menu2, channels2);
                    if (delayMs3 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(pickerTask);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(pickerTask, delayMs3);
                    }
                    return Unit.INSTANCE;
                case 15:
                    String type = (String) this.first;
                    ProviderSettingsMenu activity7 = (ProviderSettingsMenu) this.second;
                    Context context = App.appContext;
                    if (context == null) {
                        context = null;
                    }
                    // Dialog title is the codec settings string. ChoiceListAction (tag 0) on the
                    // menu is passed as the builder's second argument.
                    String string = context.getString(R.string.settings_codec);
                    ChoiceListAction titleScale = new ChoiceListAction(activity7, 0);
                    DialogBuilder builder4 = new DialogBuilder(12, titleScale, string, false);
                    for (Map.Entry option : (Set<Map.Entry>) AppSettings.getCodecNames().entrySet()) {
                        String key = (String) option.getKey();
                        // Each codec entry maps a key to a pair whose second element is a string
                        // resource id.
                        int textRes = ((Number) ((Pair3) option.getValue()).second).intValue();
                        String q;
                        // A resource id of 0 means no label resource, so the default string is
                        // shown in its place.
                        if (textRes == 0) {
                            q = DefaultStrings.decode(0);
                        } else {
                            Context context2 = App.appContext;
                            if (context2 == null) {
                                context2 = null;
                            }
                            q = context2.getString(textRes);
                        }
                        // The item whose key equals the current type is the one shown as checked.
                        boolean checkable = ObjectUtils.areEqual(type, key);
                        // CodecChoiceAction receives the chosen key together with the current
                        // type, so it can compare the two when the item is picked.
                        DialogBuilder.addItem(builder4, q, null, null, false, false, null, null, null, null, null, checkable, false, null, null, false, null, null, null, new CodecChoiceAction(key, type, activity7), 523262);
                    }
                    builder4.show(activity7.activity);
                    return Unit.INSTANCE;
                case 16:
                    Account2 account = (Account2) this.first;
                    ProvidersDialog provider = (ProvidersDialog) this.second;
                    // The dirty flag is cleared before the update, so the stored account no longer
                    // counts as changed.
                    account.dirty = false;
                    AccountManager accountDao = AccountManager.INSTANCE;
                    accountDao.updateAccount(account, Settings2.AnalyticsLogger.defaults());
                    Logger5 reportType4 = Clock.mainHandler;
                    // The account is saved off the main thread with AccountSaveTask (tag 1). The
                    // dialog task below is posted without waiting for that save.
                    Clock.runAsync(new AccountSaveTask(account, 1));
                    long delayMs4 = Integer.valueOf(-1).longValue();
                    // GuardedRunnable wraps the providers dialog and runs on the main thread once
                    // posted.
                    GuardedRunnable activity8 = new GuardedRunnable(provider);
                    if (delayMs4 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(activity8);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(activity8, delayMs4);
                    }
                    return Unit.INSTANCE;
                case 17:
                    FragmentActivity activity9 = (FragmentActivity) this.first;
                    Channel2 channel2 = (Channel2) this.second;
                    // When the activity cannot show a dialog, the branch does nothing.
                    if (BrowseFragment.canShowDialog(activity9)) {
                        int[] levels = RetryController.levels;
                        // The channel's current volume decides which step is marked. If it equals
                        // no step, no item is checked.
                        int currentVolume = RetryController.volumeOf(channel2);
                        Context context3 = App.appContext;
                        if (context3 == null) {
                            context3 = null;
                        }
                        DialogBuilder dialog = new DialogBuilder(14, null, context3.getString(R.string.radio_volume), false);
                        DialogBuilder.setSubtitle(dialog, channel2.displayName(), null, 2);
                        int[] steps = BrowseFragment.VOLUME_STEPS;
                        // The loop reads exactly six entries, so VOLUME_STEPS must hold at least
                        // six values.
                        for (int step = 0; step < 6; step++) {
                            int percent = steps[step];
                            // For the step equal to the current volume, both flag arguments are
                            // true. RadioGainAction applies the picked percent to this channel.
                            DialogBuilder.addItem(dialog, BrowseFragment.formatVolume(percent), null, null, false, false, null, null, null, null, null, percent == currentVolume, percent == currentVolume, null, null, false, null, null, null, new RadioGainAction(percent, channel2), 521214);
                        }
                        dialog.show(activity9);
                    }
                    return Unit.INSTANCE;
                case 18:
                    BrowseFragment browseFragment = (BrowseFragment) this.first;
                    View currentFocus = (View) this.second;
                    // Refreshes only while the fragment is active and a focused view was given.
                    if (browseFragment.isActive() && currentFocus != null) {
                        browseFragment.refresh();
                    }
                    return Unit.INSTANCE;
                case 19:
                    Recording recording = (Recording) this.first;
                    Activity context4 = (Activity) this.second;
                    String path = RecordingFiles.getStorageRoot();
                    // With no storage root there is nothing to check, so no warning is shown.
                    if (path == null) {
                        return Unit.INSTANCE;
                    }
                    long usable = RecordingFiles.getRecordingFiles(path).availableBytes();
                    // A negative free-space value is treated as unknown and also skips the
                    // warning.
                    if (usable < 0) {
                        return Unit.INSTANCE;
                    }
                    MapCache<String, Session> sessions = RecordingManager.sessions;
                    String format = recording.videoExt;
                    // The estimate is based on the recording's length in milliseconds and its
                    // video format.
                    long estimated = RecordingManager.estimateBytes(recording.endMs - recording.startMs, format);
                    long minFreeBytes = RecordingManager.getMinFreeBytes();
                    // For example, with 500 MB as the minimum free space and an estimate of 1.2
                    // GB, 1.7 GB is required. If only 1 GB is usable, the warning is posted with
                    // both numbers.
                    long required = minFreeBytes + estimated;
                    if (usable < required) {
                        Logger5 reportType5 = Clock.mainHandler;
                        long delayMs5 = Integer.valueOf(-1).longValue();
                        // A null activity gives a null reference. The warning task is still built,
                        // with the activity passed directly as well.
                        WeakReference activityRef19 = context4 != null ? new WeakReference<>(context4) : null;
                        RecordingSpaceWarningTask activity10 = new RecordingSpaceWarningTask(activityRef19, context4, required, usable);
                        if (delayMs5 <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(activity10);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(activity10, delayMs5);
                        }
                    }
                    return Unit.INSTANCE;
                case 20:
                    PlaybackErrorHandler handler = (PlaybackErrorHandler) this.first;
                    Channel2 failedChannel = (Channel2) this.second;
                    // The fallback search runs only when the setting is not turned on.
                    if (!Settings2.fallbackDisabled.get(true)) {
                        ChannelGroups groups = ChannelGroups.INSTANCE;
                        Channel2 currentChannel = handler.session.channel;
                        // The current channel's group channels serve as fallback candidates; a
                        // null list means there is no group and no switch.
                        List fallbacks = ChannelGroups.getGroupChannels(currentChannel);
                        if (fallbacks != null) {
                            PlayerState state = handler.session;
                            MediaTrack2 playing = state.archive;
                            if (playing == null || !state.isArchive()) {
                                // Treated as archive playback only when an archive track exists
                                // and the session is in archive mode.
                                playing = null;
                            }
                            // For an archive program take the first fallback (all but the last) whose
                            // archive starts before the program; otherwise the second fallback.
                            Channel2 previousFallback;
                            if (playing != null) {
                                // The last candidate is excluded, and the first marked channel
                                // whose expiry lies before the program's start wins. With [A, B,
                                // C], only A and B are examined.
                                Iterator iterator = ((Iterable) CollectionUtils.take(fallbacks.size() - 1, fallbacks)).iterator();
                                Object found = null;
                                while (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    Channel2 sy = (Channel2) candidate;
                                    if (sy.isMarked && sy.getExpiryMillis() < playing.info.startTime) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                previousFallback = (Channel2) found;
                            } else {
                                // For live playback the candidate at index 1 is chosen. With [A,
                                // B, C] that is B, and with a single entry there is none.
                                previousFallback = (Channel2) CollectionUtils.firstOrNull(CollectionUtils.drop(fallbacks, 1));
                            }
                            if (previousFallback != null) {
                                // The failing channel is marked and the counter reset before the
                                // fallback is moved to the front. Ordering the group this way
                                // makes the next attempt try the fallback.
                                AppState2.channels.markFailed(handler.session.channel);
                                handler.updateCounter(0);
                                ChannelGroups.moveToFront(ChannelGroups.INSTANCE, previousFallback, 4);
                            }
                        }
                    }
                    Logger5 reportType6 = Clock.mainHandler;
                    long delayMs6 = Integer.valueOf(-1).longValue();
                    // Posted whether or not a fallback was found, so the failed channel is always
                    // handed on to CallbackTask2.
                    CallbackTask2 activity11 = new CallbackTask2(failedChannel, handler);
                    if (delayMs6 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(activity11);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(activity11, delayMs6);
                    }
                    return Unit.INSTANCE;
                case 21:
                    List sources = (List) this.first;
                    Function1 listener = (Function1) this.second;
                    // Each call takes a new generation. EpochCheck (tag 1) compares against it, so
                    // a later search can make this one's check report false.
                    int epoch = Analytics3.generation.incrementAndGet();
                    EpochCheck isCurrent = new EpochCheck(epoch, 1);
                    boolean parallelDecode = SearchOptions.parallelDecode.isEnabled();
                    boolean decodeRichMedia;
                    if (SearchOptions.richMedia.isEnabled()) {
                        App app = App.appContext;
                        // Rich media is decoded only if the option is on and the app reports
                        // support for it.
                        decodeRichMedia = (app == null ? null : app).supportsRichMedia();
                    } else {
                        decodeRichMedia = false;
                    }
                    File file = IconCache.cacheDir;
                    FilteredIndex snapshot = IconCache.currentIndex();
                    HashSet decodeCounts = new HashSet();
                    BooleanHolder fetchEpgMetadata = new BooleanHolder();
                    BooleanHolder shouldFetch = new BooleanHolder();
                    // Fetching starts enabled only when rich media is not decoded. deliver and the
                    // batch task receive these holders to read and update.
                    shouldFetch.value = !decodeRichMedia;
                    if (snapshot != null) {
                        Playlist header = snapshot.index;
                        Logger5 reportType7 = Clock.mainHandler;
                        System.currentTimeMillis();
                        ChannelFilter channelFilter = ChannelFilter.match(snapshot, sources, decodeRichMedia, isCurrent);
                        // Stops right after matching when this search is no longer current, and
                        // the batch task is not scheduled.
                        if (!(Boolean) isCurrent.invoke()) {
                            return Unit.INSTANCE;
                        }
                        for (int rawIdx : (int[]) channelFilter.channelHits) {
                            // Every raw channel hit is recorded, even one that yields no entry,
                            // and the set is handed to the batch task.
                            decodeCounts.add(rawIdx);
                            int entryIdx = snapshot.findLast(rawIdx);
                            ChannelEntry ce = null;
                            // findLast gives a negative index when the hit has no entry, and such
                            // a hit delivers nothing.
                            if (entryIdx >= 0) {
                                int index = snapshot.countUnique(rawIdx);
                                File file2 = IconCache.cacheDir;
                                Channel2 sy3 = IconCache.channelAt(header, entryIdx);
                                if (sy3 != null) {
                                    ce = new ChannelEntry(rawIdx, entryIdx, index, snapshot, sy3);
                                }
                            }
                            if (ce != null) {
                                Analytics3.deliver(shouldFetch, fetchEpgMetadata, listener, ce, false);
                            }
                        }
                        for (int rawIdx2 : (int[]) channelFilter.programHits) {
                            File file3 = IconCache.cacheDir;
                            Channel2 sy4 = IconCache.channelAt(header, rawIdx2);
                            if (sy4 != null) {
                                int startSec = header.startSeconds(rawIdx2);
                                int titleIdx = header.recordOf(rawIdx2);
                                int endSec = header.endSeconds(rawIdx2);
                                // Times are stored in seconds and converted to milliseconds with a
                                // long multiply. 3600 gives 3,600,000, and an int product would
                                // overflow above about 2.1 million seconds.
                                EpgProgram prog = new EpgProgram(startSec * 1000L, endSec * 1000L, sy4.id);
                                prog.prefix = header.titleOf(titleIdx);
                                prog.season = header.seasonOf(rawIdx2);
                                prog.episode = header.episodeOf(rawIdx2);
                                prog.year = header.yearOf(titleIdx);
                                prog.posterUrl = header.posterAt(titleIdx);
                                // Program hits are delivered with true as the last argument, while
                                // channel hits use false.
                                Analytics3.deliver(shouldFetch, fetchEpgMetadata, listener, new MediaTrack2(prog, false), true);
                            }
                        }
                        Logger5 reportType12 = Clock.mainHandler;
                    }
                    Logger5 reportType13 = Clock.mainHandler;
                    // The batch load is scheduled with a delay of 500 even when no snapshot
                    // exists. It receives the same generation check so it can stop if a newer
                    // search starts.
                    Clock.schedule(Integer.valueOf(500).longValue(), new BatchLoadTask(isCurrent, decodeRichMedia, snapshot, parallelDecode, fetchEpgMetadata, shouldFetch, sources, decodeCounts, listener));
                    return Unit.INSTANCE;
                case 22:
                    Activity activity12 = (Activity) this.first;
                    DialogBuilder sender = (DialogBuilder) this.second;
                    try {
                        // endCurrentSession(true) ends the Google Cast session and asks the
                        // receiver to stop casting as well.
                        CastContext.getSharedInstance(activity12).getSessionManager().endCurrentSession(true);
                    } catch (Exception ex) {
                        Logger5 reportType8 = Clock.mainHandler;
                        // A failure to end the session is only logged, so the dialog below is
                        // dismissed in every case.
                        Clock.logError(ex, null);
                    }
                    WeakReference weakReference = CastManager.callbackRef;
                    // The sender dialog is dismissed after the attempt to end the session, whether
                    // it succeeded or not.
                    CastManager.dismissDialog(sender);
                    return Unit.INSTANCE;
                case 23:
                    ColumnGridFragment fragment = (ColumnGridFragment) this.first;
                    View currentFocus2 = (View) this.second;
                    // The old count is saved so the code can tell whether updateColumns changed
                    // it.
                    int oldColumnCount = fragment.columnCount;
                    fragment.updateColumns();
                    // The layout is cleared and rebuilt only when the column count actually
                    // changed, the fragment is active and its view is given (ColumnGridFragment's layout).
                    if (fragment.columnCount != oldColumnCount && fragment.isActive() && currentFocus2 != null) {
                        fragment.items.clear();
                        LinearLayout linearLayout = fragment.container;
                        linearLayout.removeAllViews();
                        fragment.rebuild();
                    }
                    return Unit.INSTANCE;
                case 24:
                    Activity activity13 = (FragmentActivity) this.first;
                    ArrayList channels3 = (ArrayList) this.second;
                    // Channel keys produced by ChannelKeyMapper (tag 10) are joined with commas
                    // into the single "channels" extra that StudioActivity receives.
                    String keysString = CollectionUtils.joinToString(channels3, ",", null, null, new ChannelKeyMapper(10), 30);
                    activity13.startActivity(new Intent(activity13, StudioActivity.class).putExtra("channels", keysString));
                    return Unit.INSTANCE;
                case 25:
                    StudioActivity activity14 = (StudioActivity) this.first;
                    StudioVideoView view3 = (StudioVideoView) this.second;
                    // The view replays its own current channel; 12 is passed through to
                    // playInView.
                    StudioActivity.playInView(activity14, view3, view3.getChannel(), null, 12);
                    return Unit.INSTANCE;
                case 26:
                    EpgProgram archiveProgram = (EpgProgram) this.first;
                    HudUpdater hud = (HudUpdater) this.second;
                    // The archive program is wrapped as a track, which both playback paths below
                    // use.
                    MediaTrack2 playingTrack = new MediaTrack2(archiveProgram, false);
                    AccountManager accountManager = AccountManager.INSTANCE;
                    // The archive provider is found from the channel of the HUD's session.
                    StreamProvider archiveProv = AccountManager.providerOf(hud.session.channel);
                    // The container of the stream playing: the source type the ExoPlayer engine
                    // recorded ("ts" for a progressive stream); other engines record none.
                    AbstractPlayer hudPlayer = hud.activity.player;
                    SourceState streamInfo = hudPlayer instanceof ExoPlayerAdapter ? ((ExoPlayerAdapter) hudPlayer).sourceState : null;
                    String container = streamInfo == null ? null : streamInfo.type;
                    // The stream is switched in place only when the playing container is "ts" and
                    // the provider supports TS archives; in every other case a new stream is
                    // started.
                    if ((container == null ? false : container.equals("ts")) && archiveProv != null && archiveProv.supportsTsArchive()) {
                        Logger5 reportType9 = Clock.mainHandler;
                        PlayerActivity activity15 = hud.activity;
                        PlayerState states2 = hud.session;
                        Channel2 stateChannel = states2.channel;
                        Bread b2 = states2.bread;
                        PlayerState playerState = activity15.playerState;
                        (playerState != null ? playerState : null).prepare((playerState != null ? playerState : null).mode, stateChannel, playingTrack, b2, (playerState == null ? null : playerState).flags, 0L);
                        OverlayController overlay = activity15.controls.overlay;
                        if (overlay != null) {
                            // The overlay is hidden and every list controller loses its selection,
                            // so no stale highlight remains after the switch.
                            overlay.hide();
                            for (DpadListController<Object> controller : overlay.menu.lists.controllers.values()) {
                                controller.clearSelectionState();
                            }
                        }
                        // The HUD task waits 200 before it runs, giving the prepared player time
                        // to start. The HUD is held weakly.
                        long delayMs7 = Integer.valueOf(200).longValue();
                        PlayerHud playerHud = activity15.hud;
                        if (playerHud == null) {
                            playerHud = null;
                        }
                        WeakReference hudRef = playerHud != null ? new WeakReference<>(playerHud) : null;
                        ViewAttachedRunnable activity16 = new ViewAttachedRunnable(hudRef, activity15);
                        if (delayMs7 <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(activity16);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(activity16, delayMs7);
                        }
                    } else {
                        Logger5 reportType10 = Clock.mainHandler;
                        PlayerActivity activity17 = hud.activity;
                        PlayerState states3 = hud.session;
                        // Starts a fresh stream of the archive track on the session's channel,
                        // passing 1, 0L, false and 96 through to the defaults helper.
                        PlayerActivity.startStreamWithDefaults(activity17, 1, playingTrack, states3.channel, states3.bread, 1, 0L, false, 96);
                    }
                    return Unit.INSTANCE;
                case 27:
                    ChapterSource mode = (ChapterSource) this.first;
                    HostFragment hostFragment1 = (HostFragment) this.second;
                    // Only the Card source closes the host fragment; other sources leave it open.
                    if (mode == ChapterSource.Card) {
                        hostFragment1.close();
                    }
                    return Unit.INSTANCE;
                case 28:
                    Activity activity18 = (Activity) this.first;
                    GuideItem guideItem = (GuideItem) this.second;
                    // Opens the guide at the given item, with true and 44 passed through to
                    // GuideScreen.open.
                    GuideScreen.open(AppState2.guide, activity18, guideItem, true, 44);
                    return Unit.INSTANCE;
                default:
                    kotlin.jvm.functions.Function0 callback6 = (kotlin.jvm.functions.Function0) this.first;
                    // Every tag not listed above ends here, so first must be a Function0 and
                    // second a ChannelSettings.
                    studio.daldefen.ottnavigator.ChannelSettings.invokeWith((studio.daldefen.ottnavigator.ChannelSettings) this.second, callback6);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. The throw keyword only ends this catch block without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
        // invoke unchanged.
        throw (T) thrown;
    }
}
