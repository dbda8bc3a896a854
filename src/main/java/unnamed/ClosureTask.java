/*
 * Packs many small closures into one Function0 class: caseId picks the body that invoke runs, and
 * firstArg and secondArg hold the two captured values, which each body casts to the types it
 * needs. Each instance is fixed once built, and the class keeps no state of its own. The bodies
 * read and change static state held elsewhere, such as PageFetchScheduler's maps,
 * AppState2.repository, ViewFlags.flag and AccountManager.accounts. Many bodies do not finish
 * their work inline. They pass it to Clock.execute, post it to the Handler from Clock.mainHandler,
 * or call view.post, so the effects happen later. All cases but case 6 return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

/**
 * Which body a given instance runs is fixed by caseId at construction, so the creator must pair
 * caseId with arguments of the matching types; a mismatch fails only when invoke runs, as a
 * ClassCastException.
 */
public final class ClosureTask implements Function0 {
    /**
     * Cases 0 to 28 each have a body; any other value runs the default body, which treats firstArg
     * as a Recording and secondArg as a Function0.
     */
    public final int caseId;
    /**
     * Cast per case in invoke; its meaning depends wholly on caseId.
     */
    public final Object secondArg;
    /**
     * Cast per case in invoke; in some cases, such as 7 and 13, the call passes it after
     * secondArg.
     */
    public final Object firstArg;

    /**
     * Same as the other constructor except for parameter order and the String type of firstArg;
     * both store the same three fields.
     */
    public ClosureTask(int caseId, String firstArg, Object secondArg) {
        this.caseId = caseId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Takes the case id last; the stored values do not depend on which constructor was used.
     */
    public ClosureTask(Object firstArg, Object secondArg, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // Drops the bookkeeping for a key only while it still belongs to this entry.
    private final Object removeCacheEntry() {
        // firstArg is the key and secondArg wraps the PendingFetch this closure was created for.
        // All three maps are changed while holding PageFetchScheduler.cacheLock, so each
        // check-then-remove is atomic with respect to other code holding that lock.
        String key = (String) this.firstArg;
        ChannelInfo info = (ChannelInfo) this.secondArg;
        synchronized (PageFetchScheduler.cacheLock) {
            HashMap pending = PageFetchScheduler.pendingFetches;
            // Compares by reference. If a newer fetch has since replaced the entry for this key,
            // the newer entry stays.
            if (pending.get(key) == info.value) {
                pending.remove(key);
            }
            // The in-flight mark is cleared whatever the other maps hold.
            PageFetchScheduler.inFlightKeys.remove(key);
            HashMap<String, Long> lastFetchTimes = PageFetchScheduler.lastFetchTimes;
            Long lastTime = lastFetchTimes.get(key);
            long startedAt = ((PageFetchScheduler.PendingFetch) info.value).timestamp;
            // The last fetch time is removed only when it still matches this fetch. For example,
            // if fetch A started at 1000 and fetch B later stored 2000 under the same key, A's
            // cleanup sees 2000 != 1000 and leaves B's time in place.
            if (lastTime != null && lastTime.longValue() == startedAt) {
                lastFetchTimes.remove(key);
            }
        }
        return Unit.INSTANCE;
    }

    // Runs the closure body selected by caseId.
    @Override
    public final Object invoke() {
        // noParams, settingsItem and noApp start as null and are used as fallbacks further down.
        // always is the true value that case 11 uses.
        int caseId = this.caseId;
        ActiveDialog noParams = null;
        DialogConfig settingsItem = null;
        studio.daldefen.ottnavigator.App noApp = null;
        boolean always = true;
        switch (caseId) {
            case 0:
                {
                    String key = (String) this.firstArg;
                    ObfuscatedTask task = (ObfuscatedTask) this.secondArg;
                    // The key and task are wrapped in a KeyedTask with mode 1 and then in two
                    // TaskWrapper layers, modes 0 and 1. Clock.execute receives only the outer
                    // layer.
                    KeyedTask keyedTask = new KeyedTask(key, task, 1);
                    // Without a current playlist the work is dropped, not queued.
                    if (CurrentPlaylist.playlist != null) {
                        TaskWrapper inner = new TaskWrapper(keyedTask, 0);
                        Clock.execute(new TaskWrapper(inner, 1));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String key = (String) this.firstArg;
                    StateTask2 state = (StateTask2) this.secondArg;
                    // Same key-and-task shape as case 0, but with mode 2, no TaskWrapper layers
                    // and no playlist check, so it always reaches Clock.execute.
                    Clock.execute(new KeyedTask(key, state, 2));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ChannelLoader loader = (ChannelLoader) this.firstArg;
                    ChannelRequest request = (ChannelRequest) this.secondArg;
                    // Applies a copy of the request's current ChannelData, built by stateOf, in
                    // which several fields are replaced with false, null and -1. Other fields come
                    // from the original state.
                    loader.applyRequest(request, ChannelLoader.ChannelData.copy(ChannelLoader.stateOf(request), false, null, -1, false, null, 59));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CacheSource codec = (CacheSource) this.firstArg;
                    List channels = (List) this.secondArg;
                    String id = codec.key;
                    // The update that SyncCache.write runs holds both the source and the channel
                    // list.
                    TaskInvoker update = new TaskInvoker(codec, channels, 1);
                    // Synchronizes on the object SyncCache.locks gives for this id, so this write
                    // cannot run at the same time as other code that locks the same object.
                    synchronized (SyncCache.locks.getOrPut(id, new LockFactory(3))) {
                        SyncCache.write(id, false, update);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ((Function1) this.firstArg).invoke((ChannelGroup) this.secondArg);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ChannelGroup group = (ChannelGroup) this.firstArg;
                    Activity activity = (Activity) this.secondArg;
                    // Passes the group id and the three main-screen category keys in this fixed
                    // order, together with the activity that launch needs.
                    LauncherButtons.Companion.launch(LauncherButtons.companion, group.id, Arrays.asList(new CacheKeyInfo[]{SettingsDefaults2.mainScreenCategory1, SettingsDefaults2.mainScreenCategory2, SettingsDefaults2.mainScreenCategory3}), activity);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ChannelRepository repository = (ChannelRepository) this.firstArg;
                    ChannelGroup group = (ChannelGroup) this.secondArg;
                    // channelsByGroup is a ConcurrentHashMap, so this read takes no extra lock.
                    ConcurrentHashMap<String, Set<Channel2>> channelsByKey = repository.index.channelsByGroup;
                    String key = group.id;
                    // Keys are lowercased with Locale.ROOT, so the lookup ignores case and does
                    // not shift under locales such as Turkish. An empty key is used as is. The
                    // result is null when no set exists, the only case that does not return
                    // Unit.
                    return (Set<Channel2>) channelsByKey.get(key.length() != 0 ? key.toLowerCase(Locale.ROOT) : key);
                }
            case 7:
                // The builder comes from secondArg and the string from firstArg, the reverse of
                // the field order.
                SelectionDialogBuilder.open((SelectionDialogBuilder) this.secondArg, (String) this.firstArg, 2);
                return Unit.INSTANCE;
            case 8:
                {
                    ActionContext actionContext = (ActionContext) this.firstArg;
                    ArrayList channels = (ArrayList) this.secondArg;
                    Context appContext = studio.daldefen.ottnavigator.App.instance;
                    // The dialog title is the append_user_source string resource, read through
                    // App.instance.
                    String title = (appContext == null ? null : appContext).getString(R.string.append_user_source);
                    // The entered text is handled by a TaskInvoker that holds the action context
                    // and the channel list with mode 4, so the list reaches whatever runs after
                    // input.
                    new TextInputDialog(title, false, null, null, 30).show(actionContext.activity, null, new TaskInvoker(actionContext, channels, 4));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    LinkNotice codec = (LinkNotice) this.firstArg;
                    LinkCallbackAction action = (LinkCallbackAction) this.secondArg;
                    // When the notice has no link, the callback is never called.
                    String link = codec.link;
                    if (link != null) {
                        action.callback.invoke(link);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                ((LinkNotice) this.firstArg).open((BaseTopLevelActivity) this.secondArg);
                return Unit.INSTANCE;
            case 11:
                {
                    Uri uri = (Uri) this.firstArg;
                    ActionContext actionContext = (ActionContext) this.secondArg;
                    String uriText = uri.toString();
                    // manyHandlers is true when 10 or more handlers match the URI text; with 9 or
                    // fewer it is false.
                    boolean manyHandlers = IntentUtils.findHandlers(actionContext.activity, uriText).size() < 10 ? false : always;
                    Activity activity = actionContext.activity;
                    // The delay is always -1, so the post branch below is taken and postDelayed is
                    // never reached.
                    long delay = Integer.valueOf(-1).longValue();
                    // The task holds the activity only through a WeakReference, so a pending post
                    // does not keep it from being collected. With no activity, the reference is
                    // null.
                    WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
                    OpenUriTask task = new OpenUriTask(reference, manyHandlers, actionContext, uri);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Builds a list of channels whose current programme has just begun. Groups are
                    // read in the order Favorite, then Movies, then All. The programme map is
                    // stored on the screen, and the sorted list is posted 50 ms later.
                    ChannelListAdapterSource screen = (ChannelListAdapterSource) this.firstArg;
                    FileScanner dialog = (FileScanner) this.secondArg;
                    // Any group or channel whose id is in this set is skipped, and so is any
                    // channel whose own group id is in it.
                    Set excluded = CollectionUtils.toSet((Iterable) ChannelListAdapterSource.loadFavorites());
                    List groups = ChannelRepository.getAllGroups(AppState2.repository, 3);
                    ArrayList orderedGroups = new ArrayList<>();
                    Iterable groupIterable = (Iterable) groups;
                    ArrayList favorites = new ArrayList<>();
                    // The same group list is walked three times, once per type, so the type order
                    // wins over the list's own order. Groups of other types are not used.
                    for (Object group : groupIterable) {
                        if (((ChannelGroup) group).type == GroupType.Favorite) {
                            favorites.add(group);
                        }
                    }
                    orderedGroups.addAll(favorites);
                    ArrayList movies = new ArrayList<>();
                    for (Object group : groupIterable) {
                        if (((ChannelGroup) group).type == GroupType.Movies) {
                            movies.add(group);
                        }
                    }
                    orderedGroups.addAll(movies);
                    ArrayList allGroups = new ArrayList<>();
                    for (Object group : groupIterable) {
                        if (((ChannelGroup) group).type == GroupType.All) {
                            allGroups.add(group);
                        }
                    }
                    orderedGroups.addAll(allGroups);
                    LinkedHashSet picked = new LinkedHashSet<>();
                    HashMap<Channel2, MediaTrack2> programs = new HashMap<>();
                    // Current time in whole seconds, with Clock.offset added to the system clock.
                    int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000L);
                    int size = orderedGroups.size();
                    int index = 0;
                    while (index < size) {
                        Object item = orderedGroups.get(index);
                        index++;
                        ChannelGroup group = (ChannelGroup) item;
                        // Whole groups whose id is in the excluded set add nothing.
                        if (!excluded.contains(group.id)) {
                            Iterable channels = (Iterable) ChannelRepository.collectChannels(AppState2.repository, group, false, false, false, false, 62);
                            ArrayList candidates = new ArrayList<>();
                            for (Object channel : channels) {
                                // picked is shared across groups, so a channel in both a Favorite
                                // group and an All group is kept once, under the first group.
                                if (!picked.contains((Channel2) channel)) {
                                    candidates.add(channel);
                                }
                            }
                            int candidateCount = candidates.size();
                            int added = 0;
                            int candidateIndex = 0;
                            while (candidateIndex < candidateCount) {
                                Object candidate = candidates.get(candidateIndex);
                                candidateIndex++;
                                Channel2 channel = (Channel2) candidate;
                                if (!excluded.contains(channel.id)) {
                                    Iterable excludedIds = (Iterable) excluded;
                                    ChannelGroup channelGroup = channel.group;
                                    if (!CollectionUtils.contains(excludedIds, channelGroup != null ? channelGroup.id : null)) {
                                        MediaTrack2 program = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, 0L, 6);
                                        // A programme counts only if its state is not 6, its
                                        // duration is at least 2400, and no more than 20 percent
                                        // of it has passed. For example, with duration 3600 and
                                        // 600 elapsed, 600*100/3600 = 16, so it is kept; with 900
                                        // elapsed it is 25, so it is dropped.
                                        if (program.state == 6 || program.getDuration() < 2400 || (now - program.getStartSeconds()) * 100L / program.getDuration() > 20L) {
                                            program = null;
                                        }
                                        if (program != null) {
                                            picked.add(channel);
                                            programs.put(channel, program);
                                            // added is reset for each group and break leaves only
                                            // the candidate loop. Each group adds at most 20
                                            // channels, and there is no cap on the total.
                                            if (++added >= 20) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Maps each picked channel to its insertion index. LinkedHashSet keeps the
                    // order in which channels were added, so the comparator can fall back on that
                    // order.
                    int capacity = picked.size() * 2;
                    HashMap<Channel2, Integer> order = new HashMap<>(capacity);
                    Iterator iterator = picked.iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextPosition = position + 1;
                        // The index turns negative only after int overflow, and then
                        // Checks.throwIndexOverflow is called.
                        if (position < 0) {
                            Checks.throwIndexOverflow();
                            throw null;
                        }
                        order.put((Channel2) item, position);
                        position = nextPosition;
                    }
                    // ShowPriorityComparator gets both the programmes and the insertion order to
                    // sort the picked channels.
                    List sorted = CollectionUtils.sortedWith((Iterable) CollectionUtils.toList(picked), new ShowPriorityComparator(programs, order));
                    // The programme map is set before dialog.done and before the notifier is
                    // posted, so code run by either can read it.
                    screen.programmesByChannel = programs;
                    dialog.done();
                    // The notifier runs 50 ms later on the main Handler, not inline.
                    long delay = Integer.valueOf(50).longValue();
                    StreamsStartedNotifier notifier = new StreamsStartedNotifier(screen, sorted);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(notifier);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(notifier, delay);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    PlayerKeyHandler handler = (PlayerKeyHandler) this.secondArg;
                    String text = (String) this.firstArg;
                    // The handler comes from secondArg and the text from firstArg.
                    handler.onInput(text);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ThemedDialog dialog = (LoadReportDialog) this.firstArg;
                    ReportButton button = (ReportButton) this.secondArg;
                    // The dialog is dismissed first, and then the button's action gets the
                    // activity held in the dialog's ActiveDialog.
                    dialog.dismiss();
                    Function1<Activity, Unit> onClick = button.action;
                    ActiveDialog params = dialog.dialog;
                    onClick.invoke((params != null ? params : noParams).activity);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    studio.daldefen.ottnavigator.BrowseFragment fragment = (studio.daldefen.ottnavigator.BrowseFragment) this.firstArg;
                    View view = (View) this.secondArg;
                    // A rebuild is posted only when the screen state differs from the one the
                    // screen was built for. rebuildPending stops repeated calls from stacking
                    // several posts before the first runs.
                    if (!Equality.areEqual(fragment.currentScreenState(), fragment.lastScreenState) && !fragment.rebuildPending) {
                        fragment.rebuildPending = true;
                        view.post(new MainFragmentTask(fragment, 0));
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    // Builds and shows a menu. It holds the content page's own items, an optional
                    // item for the page's current category, an optional settings item and two
                    // fixed items, with ViewFlags.flag set to true while it is shown.
                    VodLibraryFragment fragment = (VodLibraryFragment) this.firstArg;
                    FragmentActivity activity = (FragmentActivity) this.secondArg;
                    LibraryTab node = fragment.currentTab;
                    CatalogScreen page = fragment.getContentFragment();
                    Pair3 pageAction;
                    // A VodScreen yields an action only when it has a current category, titled
                    // from that category's prefix. A SortableCatalogScreen yields one only when
                    // its selected category has items. Any other page, or no page, yields none.
                    if (page instanceof VodScreen) {
                        VodScreen vodScreen = (VodScreen) page;
                        ChapterNode chapter = vodScreen.currentCategory;
                        if (chapter != null) {
                            String title = chapter.metadata.prefix;
                            DeferredAction8 action = new DeferredAction8(vodScreen, 0);
                            pageAction = new Pair3(title, action);
                        } else {
                            pageAction = null;
                        }
                    } else if (page instanceof SortableCatalogScreen) {
                        SortableCatalogScreen sortable = (SortableCatalogScreen) page;
                        VodCategory holder = sortable.selectedCategory;
                        if (holder == null || ((Collection) holder.items).isEmpty()) {
                            holder = null;
                        }
                        if (holder != null) {
                            String title = holder.title;
                            ProgressListener2 action = new ProgressListener2(sortable, 0);
                            pageAction = new Pair3(title, action);
                        } else {
                            pageAction = null;
                        }
                    } else {
                        pageAction = null;
                    }
                    String description = node != null ? VodLibraryFragment.tabTitle(node) : null;
                    // With no content page, the base item list is EmptyItems.INSTANCE.
                    Collection items = (Collection) (page != null ? page.getMenuItems() : EmptyItems.INSTANCE);
                    DialogConfig pageItem;
                    if (pageAction != null) {
                        String title = (String) pageAction.first;
                        Function0 action = (Function0) pageAction.second;
                        TextLabel label = new TextLabel(title, 0);
                        Function1Wrap6 pageIcon = new Function1Wrap6(17);
                        ButtonConfigurer pageButtons = new ButtonConfigurer(15);
                        LambdaDispatcher2 pageClick = new LambdaDispatcher2(fragment, action, 7);
                        pageItem = new DialogConfig(label, null, null, pageIcon, null, null, null, null, null, null, pageButtons, null, null, pageClick, null,
                                16740333);
                    } else {
                        pageItem = null;
                    }
                    // listOfNotNull adds the page item only when it exists, so entries is just the
                    // page's items when there is no page action.
                    ArrayList entries = CollectionUtils.plus(items, (Iterable) Checks.listOfNotNull(pageItem));
                    // The settings item is built only when the build is not restricted, the app is
                    // configured, a provider is active and Prefs.menuOption.get(true) returns
                    // true. Otherwise settingsItem stays null.
                    if (!BuildConfigFlags.restricted) {
                        studio.daldefen.ottnavigator.App app = studio.daldefen.ottnavigator.App.instance;
                        if ((app == null ? null : app).isConfigured()) {
                            if (AccountManager.hasActiveProvider() && Prefs.menuOption.get(true)) {
                                Function1Wrap3 settingsTitle = new Function1Wrap3(22);
                                Function1Wrap4 settingsSubtitle = new Function1Wrap4(fragment);
                                Function1Wrap5 settingsIcon = new Function1Wrap5(18);
                                Action3 settingsClick = new Action3(11, fragment);
                                settingsItem = new DialogConfig(settingsTitle, settingsSubtitle, null, settingsIcon, null, null, null, null, null, null, null, null, null, settingsClick,
                                        null, 16744425);
                            }
                        }
                    }
                    Function1Wrap6 secondTitle = new Function1Wrap6(16);
                    Function2Wrap secondSubtitle = new Function2Wrap(16);
                    Function1Wrap7 secondIcon = new Function1Wrap7(16);
                    Function1Wrap3 secondButtons = new Function1Wrap3(21);
                    DispatchingLambda secondAction = new DispatchingLambda(9, fragment);
                    DialogConfig secondItem = new DialogConfig(secondTitle, secondSubtitle, null, secondIcon, null, null, null, null, null, null, secondButtons, null, secondAction, null, null,
                            16691177);
                    Function1Wrap5 thirdTitle = new Function1Wrap5(17);
                    SettingsActionFunction thirdIcon = new SettingsActionFunction(22);
                    ButtonStyler thirdButtons = new ButtonStyler(13);
                    Function1Wrap8 thirdAction = new Function1Wrap8(16);
                    // nonNullList drops a null settingsItem, so the fixed part has two or three
                    // items.
                    List fixedItems = ArrayUtils.nonNullList(new DialogConfig[]{settingsItem, secondItem,
                            new DialogConfig(thirdTitle, null, null, thirdIcon, null, null, null, null, null, null, thirdButtons, null, null, thirdAction, null,
                            16740333)});
                    // hasEntries tells Action2 whether the page contributed any items, apart from
                    // the fixed ones.
                    boolean hasEntries = !entries.isEmpty();
                    Action2 showMenu = new Action2(hasEntries, description, entries, fixedItems, activity);
                    // ViewFlags.flag is forced to true only while showMenu runs. The finally block
                    // puts the previous value back even if showMenu throws.
                    boolean previous = ViewFlags.flag;
                    ViewFlags.flag = true;
                    try {
                        showMenu.invoke();
                    } finally {
                        ViewFlags.flag = previous;
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                return removeCacheEntry();
            case 18:
                {
                    PipController pip = (PipController) this.firstArg;
                    PlayerController2 player = (PlayerController2) this.secondArg;
                    // The PipController gets the player-bound MediaTracksTask through enqueue, so
                    // the controller decides when it runs.
                    pip.enqueue(new MediaTracksTask(player, 2));
                    return Unit.INSTANCE;
                }
            case 19:
                ((PlayerController2) this.firstArg).attach((ExoPlayerAdapter) this.secondArg, true);
                return Unit.INSTANCE;
            case 20:
                ((PlayerController2) this.firstArg).runWhenReady((Function0) this.secondArg);
                return Unit.INSTANCE;
            case 21:
                {
                    Activity activity = (Activity) this.firstArg;
                    PlayerController2 player = (PlayerController2) this.secondArg;
                    Context appContext = studio.daldefen.ottnavigator.App.instance;
                    String title = (appContext == null ? null : appContext).getString(R.string.category_recent_channels);
                    Context columnsContext = studio.daldefen.ottnavigator.App.instance;
                    // The dialog title joins two string resources as "title (columns label)".
                    String dialogTitle = StringConcatKt.concat(title, " (", (columnsContext == null ? null : columnsContext).getString(R.string.list_num_columns), ")");
                    SwitchAction2 callback = new SwitchAction2(player, activity, 15);
                    DialogBuilder builder = new DialogBuilder(12, callback, dialogTitle, false);
                    studio.daldefen.ottnavigator.App app = studio.daldefen.ottnavigator.App.instance;
                    String defaultLabel = (app != null ? app : noApp).getString(R.string.by_default);
                    // When the label's first character is lowercase, it is titlecased with the
                    // default locale and the rest is appended unchanged, so a label starting with
                    // "b" starts with "B". An empty label is left as it is.
                    if (defaultLabel.length() > 0) {
                        StringBuilder labelBuilder = new StringBuilder();
                        char first = defaultLabel.charAt(0);
                        defaultLabel = StringBuilders.appendTail(labelBuilder,
                                Character.isLowerCase(first) ? StringExt.titlecase(first, Locale.getDefault())
                                : String.valueOf(first), defaultLabel, 1);
                    }
                    // The first item passes 0 as the column value to ColumnCountAction, placing a
                    // default option ahead of the numbered ones.
                    DialogBuilder.addItem(builder, defaultLabel, null, null, false, false, null, null, null, null, null, null, false, null, null,
                            false, null, null, null, new ColumnCountAction(player, 0, activity, 1), 524286);
                    // One item is added for each value from IntSpan(1, 10, 1). The fifth argument
                    // is true only for values above 1.
                    Iterator iterator = new IntSpan(1, 10, 1).iterator();
                    while (((IntProgressionIterator) iterator).hasNext) {
                        int columns = ((IntIteratorNext) iterator).nextInt();
                        DialogBuilder.addItem(builder, String.valueOf(columns), null, null, false, columns > 1, null, null, null, null, null,
                                null, false, null, null, false, null, null, null, new ColumnCountAction(player, columns, activity, 1), 524270);
                    }
                    builder.show(activity);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    PlayerController2 player = (PlayerController2) this.firstArg;
                    PlayerActivity activity = ((PlayerState) this.secondArg).activity;
                    player.attachActivity(activity);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ReadyListener listener = (ReadyListener) this.firstArg;
                    FragmentActivity activity = (FragmentActivity) this.secondArg;
                    // A profile with a PIN is confirmed by name and then asks for its PIN; one
                    // without is selected at once.
                    if (listener.pin != null) {
                        String prompt = listener.name;
                        ProfilePinAction action = new ProfilePinAction(listener, activity);
                        new ConfirmDialog(action, prompt).show(activity);
                    } else {
                        ProfileManager.setActiveProfile(listener, new ObfuscatedTask(18, activity));
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    FileScanner dialog = (FileScanner) this.firstArg;
                    PlaylistExporter exporter = (PlaylistExporter) this.secondArg;
                    // Breadth-first scan of the storage roots. Hidden directories, whose names
                    // start with ".", are skipped. Files whose names end with FileStrings.get(3)
                    // are collected, and the result is posted to ChoiceRunnable on the main
                    // Handler.
                    ArrayList entries = new ArrayList<>();
                    Collection roots = (Collection) StorageUtils.collectStorageDirs();
                    LinkedList queue = new LinkedList<>(roots);
                    ArrayList matches = new ArrayList<>();
                    Set visited = new LinkedHashSet<>();
                    while (true) {
                        // poll returns null only once the queue is empty, which is the only way
                        // out of the loop.
                        File dir = (File) queue.poll();
                        if (dir == null) {
                            int size = matches.size();
                            int index = 0;
                            while (index < size) {
                                Object item = matches.get(index);
                                index++;
                                File match = (File) item;
                                String name = match.getName();
                                entries.add(new MenuEntry(name, null, match));
                            }
                            // The delay is always -1, so the list is posted, not posted with a
                            // delay.
                            long delay = Integer.valueOf(-1).longValue();
                            ChoiceRunnable task = new ChoiceRunnable(dialog, exporter, entries);
                            if (delay <= 0L) {
                                ((Handler) Clock.mainHandler.getValue()).post(task);
                            } else {
                                ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                            }
                            return Unit.INSTANCE;
                        }
                        // Paths already scanned are skipped, so a path that reaches the queue
                        // twice is listed only once.
                        if (!visited.contains(dir.getPath())) {
                            visited.add(dir.getPath());
                            try {
                                File[] files = dir.listFiles();
                                // listFiles returns null when a directory cannot be read, so such
                                // a directory is treated as empty.
                                if (files == null) {
                                    files = new File[0];
                                }
                                int length = files.length;
                                for (int i = 0; i < length; i++) {
                                    File file = files[i];
                                    if (file.isDirectory()) {
                                        if (!StringAffixes.startsWith(file.getName(), ".", false)) {
                                            queue.addLast(file);
                                        }
                                    } else if (file.isFile() && StringUtils.endsWith(file.getName(), FileStrings.get(3), true)) {
                                        matches.add(file);
                                    }
                                }
                            } catch (Exception e) {
                                // An exception while listing one directory is logged and the scan
                                // goes on with the rest of the queue.
                                Clock.logError(e, null);
                            }
                        }
                    }
                }
            case 25:
                {
                    SparseIntArray previousCounts = (SparseIntArray) this.firstArg;
                    Function1 listener = (Function1) this.secondArg;
                    SparseIntArray counts = new SparseIntArray();
                    // Builds fresh per-provider channel counts by walking every channel with a
                    // SparseIntHolder using mode 0.
                    AppState2.repository.forEachChannel(null, new SparseIntHolder(counts, 0));
                    for (Account2 provider : AccountManager.accounts) {
                        // A provider missing from either array counts as 0, so a newly added
                        // provider with 15 channels gives before 0 and delta 15.
                        int before = previousCounts.get(provider.id, 0);
                        int after = counts.get(provider.id, 0);
                        int delta = after - before;
                        // Only providers whose count changed get a notice. For example, 120 before
                        // and 150 after posts a ChannelDeltaLogger with before 120 and delta 30.
                        if (before != after) {
                            long delay = Integer.valueOf(-1).longValue();
                            ChannelDeltaLogger task = new ChannelDeltaLogger(listener, before, delta, provider);
                            if (delay <= 0L) {
                                ((Handler) Clock.mainHandler.getValue()).post(task);
                                // The delay is always -1, so the loop moves on right after post.
                                continue;
                            }
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    BooleanField done = (BooleanField) this.firstArg;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.secondArg;
                    if (!done.value) {
                        // The flag is set before the action runs, so a call to this closure made
                        // from inside the action does not run it twice. If the action throws, the
                        // flag stays set.
                        done.value = true;
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ProviderSettingsMenu menu = (ProviderSettingsMenu) this.secondArg;
                    String key = (String) this.firstArg;
                    Account2 provider = menu.provider;
                    // Toggles the provider's extra for this key. If it equals FlagValues.get(0) it
                    // is set to null; in any other case, including null, it is set to
                    // FlagValues.get(0).
                    if (Equality.areEqual(provider.extras.get(key), FlagValues.get(0))) {
                        provider.extras.put(key, null);
                    } else {
                        provider.extras.put(key, FlagValues.get(0));
                    }
                    // Called with null after every toggle.
                    ProviderSettingsMenu.invokeAndRefresh(null);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ArrayList providers = (ArrayList) this.firstArg;
                    ProvidersDialog info = (ProvidersDialog) this.secondArg;
                    SparseIntArray channelCounts = new SparseIntArray();
                    // The channel counts come from the same repository walk as case 25, but with
                    // SparseIntHolder mode 1.
                    AppState2.repository.forEachChannel(null, new SparseIntHolder(channelCounts, 1));
                    HashMap<Integer, String> details = new HashMap<>();
                    int size = providers.size();
                    int index = 0;
                    while (index < size) {
                        Object item = providers.get(index);
                        index++;
                        Account2 provider = (Account2) item;
                        // Collects up to three lines per provider plus a summary. Disabled
                        // providers can only get the summary line.
                        ArrayList lines = new ArrayList<>(3);
                        String summary = provider.getSummary();
                        if (summary != null) {
                            lines.add(summary);
                        }
                        if (provider.enabled) {
                            // indexOfKey separates a provider with no stored count, which gets no
                            // count line, from one whose stored count is 0, which shows 0.
                            Number count = channelCounts.indexOfKey(provider.id) >= 0 ? Integer.valueOf(channelCounts.get(provider.id)) : null;
                            if (count != null) {
                                int countValue = count.intValue();
                                Context appContext = studio.daldefen.ottnavigator.App.instance;
                                if (appContext == null) {
                                    appContext = null;
                                }
                                lines.add(String.format(appContext.getString(R.string.load_channels_count),
                                        Arrays.copyOf(new Object[]{NumberFormat.getIntegerInstance()
                                        .format(Integer.valueOf(countValue))}, 1)));
                            }
                            StreamProvider source = provider.provider;
                            if (source == null) {
                                source = null;
                            }
                            long savedAt = source.getCacheDuration();
                            Number savedTime = savedAt;
                            // A value of zero or less gives no saved-copy line. A positive value
                            // is shown as a date and a time, using the 12-hour setting from
                            // TimeFormatUtils.
                            if (savedAt <= 0L) {
                                savedTime = null;
                            }
                            if (savedTime != null) {
                                long time = savedTime.longValue();
                                Context appContext = studio.daldefen.ottnavigator.App.instance;
                                if (appContext == null) {
                                    appContext = null;
                                }
                                lines.add(String.format(appContext.getString(R.string.provider_saved_copy_of),
                                        Arrays.copyOf(new Object[]{Keys.concat(TimeFormatUtils.formatDate(time), " ", TimeFormatUtils.formatTime(time, TimeFormatUtils.use12HourClock))},
                                        1)));
                            }
                            StreamProvider infoSource = provider.provider;
                            if (infoSource == null) {
                                infoSource = null;
                            }
                            Number expiresAt = infoSource.createAccountInfo().expiration;
                            if (expiresAt != null) {
                                int seconds = expiresAt.intValue();
                                Context appContext = studio.daldefen.ottnavigator.App.instance;
                                if (appContext == null) {
                                    appContext = null;
                                }
                                String label = appContext.getString(R.string.expiration);
                                // The expiration is in seconds and is multiplied as a long, so
                                // large values do not overflow int. For example, 90 becomes 90000.
                                String date = TimeFormatUtils.formatDateTime(seconds * 1000L);
                                lines.add(new StringBuilder(label).append(LabelStrings.getString(0)).append(date).toString());
                            }
                        }
                        // Providers with no lines are left out of the map, not stored with an
                        // empty string.
                        if (!lines.isEmpty()) {
                            details.put(provider.id, CollectionUtils.joinToString(lines, JoinStrings.get(4), null, null, null, 62));
                        }
                    }
                    // HashMap.equals compares contents, so the dialog is refreshed only when some
                    // summary text changed. Otherwise the existing map stays in place.
                    if (!details.equals(info.summaries)) {
                        info.summaries = details;
                        long delay = Integer.valueOf(-1).longValue();
                        DialogRefreshTask2 refresh = new DialogRefreshTask2(info);
                        if (delay <= 0L) {
                            ((Handler) Clock.mainHandler.getValue()).post(refresh);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(refresh, delay);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    studio.daldefen.ottnavigator.recording.Recording recording = (studio.daldefen.ottnavigator.recording.Recording) this.firstArg;
                    Function0 onDone = (Function0) this.secondArg;
                    String id = recording.id;
                    // The recording is stopped by id first, and RecordingStore is read afterwards.
                    studio.daldefen.ottnavigator.recording.RecordingManager.stopRecording(id);
                    studio.daldefen.ottnavigator.recording.Recording stored = studio.daldefen.ottnavigator.recording.RecordingStore.findById(id);
                    if (stored != null) {
                        // A TaskDispatcher4 is submitted with a delay of 0 only when the store
                        // still has the recording.
                        Integer delay = 0;
                        TaskDispatcher4 task = new TaskDispatcher4(id, stored, 20);
                        AppState2.submitDelayed(delay, task);
                    }
                    // onDone is called whether or not a stored recording was found.
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
