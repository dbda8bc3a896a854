/*
 * Bundles a job kind with two payload objects so that one invoke() can run any of many small
 * tasks. These include posting playlist work, building selection flags for a channel request,
 * resolving a host over DNS-over-HTTPS, scanning storage for image folders, toggling a brightness
 * overlay, showing a player menu, reading a packed record and parsing a JSON entry. The fields are
 * set once by a constructor and read only in invoke(), which casts them to the types its case
 * expects. Most cases return Unit, but case 2 returns a flag list, case 7 an address list or null,
 * case 22 a PackedEntry and the default case an Options. A throwable from any case leaves invoke()
 * unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingGlobals;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * A single Function0 that runs one of many small jobs picked by kind. The types held in first and
 * second depend on kind, and each case casts them accordingly.
 */
public final class ActionJob
implements Function0 {
    /**
     * Picks the branch of invoke(): values 0 to 23 have their own case, and any other value falls
     * to the JSON parsing default.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * The string goes into first and the object into second, which matches the cases whose first
     * payload is a String, such as 0, 6 and 7.
     */
    public ActionJob(int n, String string, Object object) {
        this.kind = n;
        this.second = object;
        this.first = string;
    }

    /**
     * Stores the two payloads in argument order, so callers must pass them in the order the chosen
     * kind casts them.
     */
    public ActionJob(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    /**
     * Always sets kind 2, so invoke() will build the flag list from the request's current state
     * and the load request's options.
     */
    public ActionJob(ChannelLoader channelLoader, ChannelRequest channelRequest, ChannelLoader.LoadRequest loadRequest) {
        this.kind = 2;
        this.first = channelRequest;
        this.second = loadRequest;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    String name = (String) this.first;
                    ItemInfo itemInfo = (ItemInfo) this.second;
                    // The task is built even when no playlist is loaded, but it is only posted
                    // when CurrentPlaylist.playlist is non-null.
                    KeyedTask itemTask = new KeyedTask(name, itemInfo, 0);
                    if (CurrentPlaylist.playlist != null) {
                        TaskWrapper taskWrapper = new TaskWrapper(itemTask, 0);
                        // The task is wrapped twice, first with kind 0 and then with kind 1, and
                        // only the outer wrapper is posted through Clock.post.
                        Clock.post(new TaskWrapper(taskWrapper, 1));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ChannelLoader channelLoader = (ChannelLoader) this.first;
                    ChannelRequest channelRequest = (ChannelRequest) this.second;
                    // Applies to the loader a copy of the request's current state produced by
                    // ChannelData.copy with these arguments.
                    channelLoader.applyRequest(channelRequest, ChannelLoader.ChannelData.copy(ChannelLoader.stateOf(channelRequest), false, null, 0, false, null, 61));
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChannelRequest channelRequest = (ChannelRequest) this.first;
                    ChannelLoader.LoadRequest loadRequest = (ChannelLoader.LoadRequest) this.second;
                    // starts out empty and is replaced by the index flags when there are indexed options
                    Object indexFlags = EmptyList.INSTANCE;
                    ChannelLoader.ChannelData channelData = ChannelLoader.stateOf(channelRequest);
                    int selectedIndex = channelData.selectedIndex;
                    String selectedName = channelData.selectedName;
                    boolean secondaryFlag = channelData.secondaryFlag;
                    boolean primaryFlag = channelData.primaryFlag;
                    // Each boolean setting becomes a pair that is true at the chosen slot, so
                    // primaryFlag true gives [false, true] and false gives [true, false].
                    Collection primaryFlags = (Collection) Arrays.asList(new Boolean[]{!primaryFlag, primaryFlag});
                    boolean hasSecondaryFlag = loadRequest.hasSecondaryFlag;
                    List<Pair3<Integer, Integer>> indexedOptions = loadRequest.indexedOptions;
                    List<Pair3<String, Integer>> namedOptions = loadRequest.namedOptions;
                    // Without a secondary flag nothing is appended, because indexFlags is still
                    // the empty list at this point.
                    ArrayList flags = CollectionUtils.plus(primaryFlags,
                            (Iterable) (hasSecondaryFlag ? Arrays.asList(new Boolean[]{Boolean.valueOf(!secondaryFlag), Boolean.valueOf(secondaryFlag)})
                            : indexFlags));
                    Object nameFlags;
                    // The name block, when present, is one "no name selected" slot followed by one
                    // slot per named option.
                    if (namedOptions.isEmpty()) {
                        nameFlags = indexFlags;
                    } else {
                        // Example: with options "a" and "b" and selectedName "b", this yields
                        // [false, false, true]; with selectedName null it yields [true, false,
                        // false].
                        Collection noName = (Collection) Collections.singletonList(selectedName == null);
                        Iterable<Pair3<String, Integer>> options = (Iterable) namedOptions;
                        ArrayList matches = new ArrayList<>(IterableUtils.sizeOf(options, 10));
                        for (Pair3 option : options) {
                            matches.add(Boolean.valueOf(ObjectUtils.equal(option.first, selectedName)));
                        }
                        nameFlags = CollectionUtils.plus(noName, matches);
                    }
                    ArrayList withNameFlags = CollectionUtils.plus(flags, (Iterable) nameFlags);
                    if (!indexedOptions.isEmpty()) {
                        // A negative selectedIndex marks the leading "no index" slot true. Each
                        // following slot is true where the option's first value equals
                        // selectedIndex.
                        Collection noIndex = (Collection) Collections.singletonList(selectedIndex < 0);
                        Iterable<Pair3<Integer, Integer>> options = (Iterable) indexedOptions;
                        ArrayList matches = new ArrayList<>(IterableUtils.sizeOf(options, 10));
                        for (Pair3 option : options) {
                            matches.add(Boolean.valueOf(((Number) option.first).intValue() == selectedIndex));
                        }
                        indexFlags = CollectionUtils.plus(noIndex, matches);
                    }
                    // Example: primaryFlag true, no secondary flag, names "a" and "b" with "b"
                    // selected, and no indexed options give [false, true, false, false, true].
                    return CollectionUtils.plus(withNameFlags, (Iterable) indexFlags);
                }
                case 3: {
                    ((Function1) this.first).invoke((ChannelGroup) this.second);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Activity activity = (Activity) this.first;
                    Channel2 channel = (Channel2) this.second;
                    ActivityPost.postTo(new ChannelRunnable(1, channel), activity);
                    return Unit.INSTANCE;
                }
                case 5: {
                    ((Function1) this.first).invoke((Channel2) this.second);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ((StringCallback) this.second).invoke((String) this.first);
                    return Unit.INSTANCE;
                }
                case 7: {
                    DnsOverHttpsHolder dnsOverHttpsHolder = (DnsOverHttpsHolder) this.second;
                    String host = (String) this.first;
                    List list;
                    try {
                        // An empty lookup result is turned into null, so callers see null both for
                        // "no addresses" and for an unknown host.
                        Collection<InetAddress> collection = (Collection) dnsOverHttpsHolder.dnsOverHttps.lookup(host);
                        list = (List) (collection.isEmpty() ? null : collection);
                    } catch (UnknownHostException unknownHostException) {
                        // An UnknownHostException that carries a cause is rethrown. Only a bare
                        // one is treated as "not found" and returns null.
                        if (unknownHostException.getCause() != null) {
                            throw unknownHostException;
                        }
                        list = null;
                    } catch (Exception exception) {
                        throw exception;
                    }
                    return list;
                }
                case 8: {
                    FileScanner fileScanner = (FileScanner) this.first;
                    ActionContext actionContext = (ActionContext) this.second;
                    // Breadth-first walk that starts from every storage root and keeps a queue of
                    // directories still to visit.
                    Collection storageDirs = (Collection) StorageUtils.collectStorageDirs();
                    LinkedList<File> queue = new LinkedList<>(storageDirs);
                    ArrayList<File> found = new ArrayList<>();
                    // The visited set is keyed by path string, so a directory reached twice under
                    // the same path is scanned only once.
                    Set<String> visited = new LinkedHashSet<>();
                    while (true) {
                        File dir = queue.poll();
                        // An empty queue ends the scan. The scanner is told it is done, and the
                        // results task is handed to the main handler.
                        if (dir == null) {
                            fileScanner.done();
                            Activity activity = actionContext.activity;
                            long delay = -1L;
                            // The activity is held weakly so that the posted task does not keep it
                            // alive. With no activity, the reference is null.
                            WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
                            ShowSearchResultsTask task = new ShowSearchResultsTask(reference, found, actionContext);
                            // Because delay is fixed at -1, the task is always posted immediately
                            // rather than delayed.
                            if (delay <= 0L) {
                                ((Handler) Clock.handlerLazy.getValue()).post(task);
                            } else {
                                ((Handler) Clock.handlerLazy.getValue()).postDelayed(task, delay);
                            }
                            return Unit.INSTANCE;
                        }
                        if (!visited.contains(dir.getPath())) {
                            visited.add(dir.getPath());
                            try {
                                File[] files = dir.listFiles();
                                if (files != null) {
                                    int length = files.length;
                                    int matching = 0;
                                    for (int n = 0; n < length; n++) {
                                        File child = files[n];
                                        // Compares a leading-dot extension against the known image
                                        // set, so "cover.jpg" is checked as ".jpg" and a file
                                        // without an extension as ".".
                                        if (XmlPlaylistParser.IMAGE_EXTENSIONS.contains("." + FilesKt.getExtension(child))) {
                                            matching++;
                                        }
                                    }
                                    // a folder with at least 10 matching files is reported
                                    if (matching >= 10) {
                                        found.add(dir);
                                    }
                                }
                                // The directory is listed a second time for recursion. A null
                                // listing is treated as empty so the loop below still runs.
                                File[] children = dir.listFiles();
                                if (children == null) {
                                    children = new File[0];
                                }
                                int length = children.length;
                                for (int n = 0; n < length; n++) {
                                    File child = children[n];
                                    // Only subdirectories whose names do not start with '.' are
                                    // queued, which keeps hidden folders out of the scan.
                                    if (child.isDirectory() && !StringHelpers.startsWith(child.getName(), '.')) {
                                        queue.add(child);
                                    }
                                }
                            } catch (Exception exception) {
                                Clock.log(exception, null);
                            }
                        }
                    }
                }
                case 9: {
                    Activity activity = (Activity) this.first;
                    FrameLayout frameLayout = (FrameLayout) this.second;
                    // Toggles the overlay. Turning it off restores the level that was saved when
                    // it was turned on, or 255 if none was saved, and then clears the saved value.
                    if (BrightnessOverlay.overlayEnabled) {
                        BrightnessOverlay.overlayEnabled = false;
                        Integer savedLevel = BrightnessOverlay.overlayTagIndex;
                        BrightnessOverlay.setBrightness(activity, frameLayout, savedLevel != null ? savedLevel.intValue() : 255);
                        BrightnessOverlay.overlayTagIndex = null;
                    } else {
                        // The current overlay alpha is saved before dimming, so the next toggle
                        // can restore it.
                        BrightnessOverlay.overlayTagIndex = BrightnessOverlay.getOverlayAlpha(frameLayout);
                        BrightnessOverlay.overlayEnabled = true;
                        BrightnessOverlay.setBrightness(activity, frameLayout, BrightnessOverlay.dimLevel);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    Activity activity = (Activity) this.first;
                    PlayerPanelMenu statusUpdater = (PlayerPanelMenu) this.second;
                    String string = App.appContext.getString(R.string.pla_menu_type);
                    DispatchTask dispatchTask = new DispatchTask(statusUpdater, activity, 17);
                    DialogBuilder dialogBuilder = new DialogBuilder(12, dispatchTask, string, false);
                    // One dialog row is added per configured menu entry. A row is marked checked
                    // when the stored mode equals that entry's key, and its label comes from
                    // invoking the entry's third value.
                    for (MenuEntry menuEntry : PlayerMenuItems.menuItems) {
                        String key = (String) menuEntry.first;
                        DialogBuilder.addItem(dialogBuilder, (CharSequence) ((Function0) menuEntry.third).invoke(), null, null, false, false, null, null, null,
                                null, null, ObjectUtils.equal(Settings2.mode.getValue(true), key), false, null, null, false, null, null, null,
                                new PlayerMenuModeAction(key, statusUpdater, activity), 523262);
                    }
                    // A final "side" row is added, checked when the stored mode is "side".
                    // Choosing it runs a StatusAction on the panel instead of a mode change.
                    DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.pla_menu_type_side), null, null, false,
                            false, null, null, null, null, null, ObjectUtils.equal(Settings2.mode.getValue(true), "side"), false, null, null,
                            false, null, null, null, new StatusAction(statusUpdater, 5), 523262);
                    dialogBuilder.show(activity);
                    return Unit.INSTANCE;
                }
                case 11: {
                    PlayerPanelMenu statusUpdater = (PlayerPanelMenu) this.first;
                    EpgProgram epgProgram = (EpgProgram) this.second;
                    ProgramPlayback.update(statusUpdater.activity.player, epgProgram, false);
                    return Unit.INSTANCE;
                }
                case 12: {
                    LinkManager linkManager = (LinkManager) this.first;
                    // The link is found again through its target, because the passed LinkInfo may
                    // no longer be current.
                    LinkManager.LinkInfo link = linkManager.findLink(((LinkManager.LinkInfo) this.second).target);
                    // With no matching link, the pending list is emptied and the manager renders
                    // nothing.
                    if (link == null) {
                        linkManager.pendingList = EmptyList.INSTANCE;
                        linkManager.render(null);
                    } else {
                        LinearLayout container = linkManager.container;
                        // Otherwise, attaching is deferred by 150 ms through the container's
                        // message queue.
                        container.postDelayed(new LinkAttachTask(linkManager, link), 150L);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Function0 callback = (Function0) this.first;
                    Activity activity = (Activity) this.second;
                    // The optional callback runs before the browse dialog is built and shown.
                    if (callback != null) {
                        callback.invoke();
                    }
                    DismissAction dismissAction = new DismissAction(7, activity);
                    ActivityShowAction activityCallback = new ActivityShowAction(activity, 0);
                    new ChannelBrowseDialog(null, null, null, dismissAction, activityCallback, null, false, 207).show(activity);
                    return Unit.INSTANCE;
                }
                case 14: {
                    HashSet hashSet = (HashSet) this.first;
                    SettingsResult resetRequest = (SettingsResult) this.second;
                    // An empty set changes nothing, and in that case onComplete is not called
                    // either.
                    if (!hashSet.isEmpty()) {
                        List list = CollectionUtils.toList(hashSet);
                        // The ids are stored as one comma-joined string, so {"a", "b"} is stored
                        // as "a,b" or "b,a", since HashSet order is not fixed.
                        SettingsDefaults2.accountIds.setValue(CollectionUtils.joinToString$default((Iterable) list, ",", null, null, null, 62));
                        // After the ids change, the groups, categories and icon cache are reset in
                        // turn, and the completion callback runs last.
                        ChannelGroups.reset();
                        CategoryManager.requestRebuildWithFlags(2, true);
                        IconCache.clear(false);
                        Function0<Unit> onComplete = resetRequest.onComplete;
                        if (onComplete != null) {
                            onComplete.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    Channel2 channel = (Channel2) this.first;
                    kotlin.jvm.functions.Function0 action0 = (kotlin.jvm.functions.Function0) this.second;
                    // The channel id is added to the pending set before the action runs, so the
                    // action already sees it as pending.
                    RecordingGlobals.pendingIds = SetUtils.plus(RecordingGlobals.pendingIds, channel.id);
                    action0.invoke();
                    return Unit.INSTANCE;
                }
                case 16: {
                    Recording recording = (Recording) this.first;
                    Function0 callback = (Function0) this.second;
                    // The recording is stopped before the callback runs, so the callback observes
                    // the stopped state.
                    RecordingManager.stopRecording(recording.id);
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                case 17:
                    RequestCancelHelper.expireEntriesFor((TrackedEntry) this.first, (Function0) this.second);
                    return Unit.INSTANCE;
                case 18: {
                    ShowDescriptionView showDescriptionView = (ShowDescriptionView) this.first;
                    Channel2 channel = (Channel2) this.second;
                    showDescriptionView.bind(channel, null);
                    return Unit.INSTANCE;
                }
                case 19: {
                    MigrationTasks migrationTasks = (MigrationTasks) this.first;
                    int[] values = (int[]) this.second;
                    ((PreferenceCleaner) ((Function0) ((Pair3) CollectionUtils.random((Collection) migrationTasks.tasks, RandomBase.kind)).second).invoke()).getClass();
                    int value = 0;
                    // Only the third element of values is used, and it defaults to 0 when the
                    // array is shorter than 3.
                    if (values.length >= 3) {
                        value = values[2];
                    }
                    double stored = Prefs.readDouble(App.appContext.getPreferences(), "pref");
                    // Refreshes when value is non-zero and the truncated root of value times
                    // stored differs from the truncated stored value. Example: value 4 and stored
                    // 4.0 give 4 against 4, so nothing happens, while value 9 and stored 4.0 give
                    // 6 against 4, so a refresh runs.
                    if ((int) Math.sqrt(value * stored) != (int) stored && value != 0) {
                        AppState2.applyRefreshRate();
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    Activity activity = (Activity) this.first;
                    ChapterNode chapterNode = (ChapterNode) this.second;
                    TreeIndex.openNode$default(AppState2.index, activity, chapterNode, false, 48);
                    return Unit.INSTANCE;
                }
                case 21: {
                    ItemState itemState = (ItemState) this.first;
                    ItemController itemController = (ItemController) this.second;
                    ChapterNode chapterNode;
                    try {
                        // A failure to resolve is logged, and null is then passed on to the view
                        // updater instead of aborting.
                        chapterNode = CategoryManager.resolveItem(itemState);
                    } catch (Exception exception) {
                        Clock.log(exception, null);
                        chapterNode = null;
                    }
                    Activity activity = itemController.activity;
                    // As in the storage scan, a delay of -1 means the updater is always posted
                    // straight to the handler.
                    long delay = -1L;
                    WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
                    ActivityViewUpdater updater = new ActivityViewUpdater(reference, chapterNode, itemController);
                    if (delay <= 0L) {
                        ((Handler) Clock.handlerLazy.getValue()).post(updater);
                    } else {
                        ((Handler) Clock.handlerLazy.getValue()).postDelayed(updater, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    ItemUnpacker itemUnpacker = (ItemUnpacker) this.first;
                    Counter2 counter = (Counter2) this.second;
                    // Fields are read in a fixed order that must match how the record was written.
                    // Later fields depend on counter.value.
                    int firstInt = itemUnpacker.reader.readInt();
                    ByteReader byteReader = itemUnpacker.reader;
                    int secondInt = byteReader.readInt();
                    String title = itemUnpacker.readString();
                    short firstShort = byteReader.readShort();
                    short secondShort = byteReader.readShort();
                    // Example: with counter.value 2, the third short and string5 are read and
                    // string6 is left null, while counter.value 0 reads neither and sets the short
                    // to 0.
                    short thirdShort = counter.value >= 1 ? byteReader.readShort() : (short) 0;
                    String string = itemUnpacker.readString();
                    String string2 = itemUnpacker.readString();
                    String string3 = itemUnpacker.readString();
                    String string4 = itemUnpacker.readString();
                    String string5 = counter.value >= 2 ? itemUnpacker.readString() : null;
                    String string6 = counter.value >= 3 ? itemUnpacker.readString() : null;
                    // A missing title is stored as "" so the entry never holds a null title.
                    String safeTitle = title == null ? "" : title;
                    return new PackedEntry(firstInt, secondInt, safeTitle, firstShort, secondShort, thirdShort, string, string2, string3, string4, string5, string6);
                }
                case 23: {
                    NodeSelectionView playerHud = (NodeSelectionView) this.first;
                    ChapterNode chapterNode = (ChapterNode) this.second;
                    // Reselects only while the node is still the view's selected one, so a late
                    // callback for a node the user has moved away from is ignored.
                    if (playerHud.selectedNode == chapterNode) {
                        playerHud.select(chapterNode);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    JsonReader jsonReader = (JsonReader) this.first;
                    ParserTask parserTask = (ParserTask) this.second;
                    // A fresh Options object is filled in place by the field handler as it reads
                    // the JSON object.
                    Options options = new Options(0);
                    BooleanHolder booleanHolder = new BooleanHolder();
                    JsonParser.parse(jsonReader, new JsonFieldHandler(options, jsonReader, booleanHolder, 10));
                    // parserTask is skipped only when the holder flag was set (no stream_id) and
                    // no direct source was parsed. The options are returned either way.
                    if (!booleanHolder.value || options.title != null) {
                        parserTask.invoke(options);
                    }
                    return options;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // lets checked exceptions pass through invoke() unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
