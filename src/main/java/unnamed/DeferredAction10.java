/*
 * Bundles three untyped arguments with a case number and, on invoke, casts them to the types that
 * case expects and hands them to one UI, player or data helper, always returning Unit. The
 * argument order and types given to the constructor must match the chosen case, or the casts in
 * invoke throw ClassCastException. Most cases only forward to a dialog, menu or player helper.
 * Cases 10 and 17 do part of their work on the calling thread and then post a task to Clock's main
 * handler to touch views. Case 8 changes the calling thread's priority for the length of its loop.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.Bread;

// Runs one of several deferred UI actions, chosen by caseId, on the three stored arguments.
public final class DeferredAction10 implements Function0 {
    /**
     * Despite the name, not always an Activity: cases 4, 5, 7, 8, 10, 14, 17 and the default case
     * cast it to other types.
     */
    public final Object context;
    public final Object argOne;
    public final Object argTwo;
    /**
     * Selects the switch branch; any value outside 0 to 17 falls through to the default branch.
     */
    public final int caseId;

    public DeferredAction10(Object context, Object argOne, Object argTwo, int caseId) {
        this.caseId = caseId;
        this.context = context;
        this.argOne = argOne;
        this.argTwo = argTwo;
    }

    /**
     * Shortcut for case 9; the Activity comes last in this signature but is stored as context, and
     * the account goes to argOne.
     */
    public DeferredAction10(Account2 argOne, ProvidersDialog argTwo, Activity context) {
        this(context, argOne, argTwo, 9);
    }

    @Override
    public final Object invoke() {
        // Used only by case 8, where 1 means the thread priority was raised and must be restored
        // afterwards.
        int flag = 1;
        WeakReference weakRef = null;
        PlayerState state = null;
        String name = null;
        App app = null;
        // Scratch copy of values set in some cases; in case 17 it is still null when read.
        Object object = null;
        Object second = this.argTwo;
        Object first = this.argOne;
        Object ctx = this.context;

        switch (this.caseId) {
            case 0: {
                Activity activity = (Activity) ctx;
                ChannelGroup group = (ChannelGroup) first;
                Function0 callback = (Function0) second;
                ChannelHideMenu.showMassHideMenu(activity, group, null, callback, 4);
                return Unit.INSTANCE;
            }

            case 1: {
                Activity activity = (Activity) ctx;
                Channel2 channel = (Channel2) first;
                MediaTrack2 track = (MediaTrack2) second;
                BaseTopLevelActivity baseActivity = (BaseTopLevelActivity) activity;
                // From the main screen a new player is opened with a breadcrumb of group name and
                // channel id; the name stays null when the channel has no group.
                if (baseActivity instanceof MainActivity) {
                    ChannelGroup group = channel.group;
                    if (group != null) {
                        name = group.name;
                        object = name;
                    } else if (group != null) {
                        name = group.name;
                        object = name;
                    }
                    String groupName = channel.id;
                    Bread bread = new Bread(name, groupName);
                    PlayerStarter.open(activity, 1, channel, track, bread, 0L, null, false, false, 480);
                } else if (baseActivity instanceof PlayerActivity) {
                    PlayerActivity playerActivity = (PlayerActivity) activity;
                    PlayerState playerState = playerActivity.playerState;
                    if ((playerState == null ? null : playerState).channel.equals(channel)) {
                        Semaphore semaphore = ActionHelper.lock;
                        PlayerState admState = playerActivity.playerState;
                        if (admState != null) {
                            state = admState;
                            object = state;
                        }
                        ActionHelper.refresh(state, true);
                    } else {
                        PlayerActivity.startChannelWithDefaults(playerActivity, channel, track, null, 0L, 44);
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Activity activity = (Activity) ctx;
                Channel2 channel = (Channel2) first;
                Function0 callback = (Function0) second;
                ChannelTask deferred = new ChannelTask(channel, activity, callback, 4);
                // The work is not done here; it goes as a ChannelTask built from the channel,
                // activity and callback to PinManager.requestPin.
                PinManager.requestPin(deferred, activity);
                return Unit.INSTANCE;
            }

            case 3: {
                Activity activity = (Activity) ctx;
                Reporter reporter = (Reporter) first;
                TaggedAction taggedAction = (TaggedAction) second;
                App appInst = App.appContext;
                if (appInst != null) {
                    app = appInst;
                    object = app;
                }
                // The dialog title is read through App.appContext, so that field must be set
                // before this case runs.
                String addLabel = app.getString(R.string.add_new_item);

                new TextInputDialog(addLabel, false, null, null, 30)
                        .show3(activity, new DispatchingAction2(5, reporter),
                                new TaskInvoker(reporter, taggedAction, 3));
                return Unit.INSTANCE;
            }

            case 4: {
                SelectionDialogBuilder dialogBuilder = (SelectionDialogBuilder) ctx;
                String selectedStream = (String) first;
                String selectedLang = (String) second;
                dialogBuilder.toggleGroup(selectedStream, selectedLang);
                return Unit.INSTANCE;
            }

            case 5: {
                StringPair pair = (StringPair) ctx;
                ActionContext actionCtx = (ActionContext) first;
                ArrayList list = (ArrayList) second;
                App renameApp = App.appContext;
                if (renameApp != null) {
                    app = renameApp;
                    object = app;
                }
                String renameLabel = app.getString(R.string.ch_manage_rename);
                TextInputDialog dialog = new TextInputDialog(renameLabel, false, null, null, 30);

                // The input field starts out holding pair.first.
                TextInputDialog.setInitialText(dialog, pair.first, 2);
                // The dialog is shown over the activity held by the action context, not over
                // context, which here is the StringPair.
                dialog.show3(actionCtx.activity, new DeferredCallback(actionCtx, 1),
                        new SwitchAction3(actionCtx, pair, list, 2));
                return Unit.INSTANCE;
            }

            case 6: {
                Activity activity = (Activity) ctx;
                UrlComponents components = (UrlComponents) first;
                Function0 callback = (Function0) second;
                StateApplier.apply(callback, components, activity);
                return Unit.INSTANCE;
            }

            case 7: {
                CacheKeyInfo cacheInfo = (CacheKeyInfo) ctx;
                Map.Entry entry = (Map.Entry) first;
                Function0 callback = (Function0) second;
                // Stores the entry's key, not its value, then runs the callback only if one was
                // given.
                cacheInfo.setValue(entry.getKey());
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Counter2 counter = (Counter2) ctx;
                ArrayList urlList = (ArrayList) first;
                EpgCache epg = (EpgCache) second;

                // Android priorities run from -20 (highest) to 19 (lowest); a thread with a value
                // above 0 is raised to default priority 0 for the loop. The finally block restores
                // it even if a save throws; for example, a worker at 10 runs the loop at 0 and
                // returns to 10.
                int originalPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                if (originalPriority <= 0) {
                    flag = 0;
                }
                if (flag != 0) {
                    android.os.Process.setThreadPriority(0);
                }
                try {
                    int index = 0;
                    int count = urlList.size();
                    while (index < count) {
                        Pair3<String, String> urlPair = (Pair3<String, String>) urlList.get(index);
                        index++;
                        Pair3<String, String> item = urlPair;
                        String source = (String) item.first;
                        String channelUrl = (String) item.second;
                        epg.epgStore.getClass();
                        // Each (source, channel URL) pair gets an empty record list written
                        // through EpgRecordStore.saveRecords.
                        EpgRecordStore.saveRecords(source, channelUrl, java.util.Collections.emptyList());
                    }
                    Unit unit = Unit.INSTANCE;
                } finally {
                    if (flag != 0) {
                        android.os.Process.setThreadPriority(originalPriority);
                    }
                }
                // The counter grows by the number of pairs handled before the list is emptied, so
                // a later invoke on the same list sees only pairs added since.
                counter.value += urlList.size();
                urlList.clear();
                return Unit.INSTANCE;
            }

            case 9: {
                Activity activity = (Activity) ctx;
                ProvidersDialog channelInfo = (ProvidersDialog) second;
                Account2 settings = (Account2) first;
                new ProviderReloader(settings, null, new ReloadCallback(2, channelInfo), null, null, 54)
                        .reload(activity);
                return Unit.INSTANCE;
            }

            case 10: {
                Channel2 channel = (Channel2) ctx;
                RadioCardView cardView = (RadioCardView) first;
                String logoUrl = (String) second;

                // The bitmap is loaded on the calling thread at the card's cover size; only
                // applying it to the card is moved to the main thread.
                Bitmap bitmap = ChannelLogoLoader.loadBitmap(cardView.coverSize, channel);

                Logger5 handlerLazy = Clock.mainHandler;
                FrameLayout frameLayout = cardView.container;
                // The delay is fixed at -1, so the post branch is always taken and the task runs
                // as soon as the main looper reaches it.
                Integer delayObj = -1;
                long delayMs = delayObj.longValue();

                if (frameLayout != null) {
                    // Holding the container weakly lets it be collected while the task waits; when
                    // the card has no container the task gets null.
                    weakRef = new WeakReference(frameLayout);
                    object = weakRef;
                }

                CoverImageApplier task = new CoverImageApplier(weakRef, cardView, logoUrl, bitmap);
                if (delayMs <= 0)
                    ((Handler) Clock.mainHandler.getValue()).post(task);
                else
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delayMs);
                return Unit.INSTANCE;
            }

            case 11: {
                RecordingMenus.showRecordingDetailsMenu((Activity) ctx, (Recording) first, (Function1) second);
                return Unit.INSTANCE;
            }

            case 12: {
                Activity activity = (Activity) ctx;
                Recording recording = (Recording) first;
                Function0 callback = (Function0) second;
                App appInstance = App.appContext;
                if (appInstance != null) {
                    app = appInstance;
                    object = app;
                }
                String deleteMsg = app.getString(R.string.recording_delete);
                // The confirm dialog shows the recording title, and the ClosureTask holding the
                // recording and callback is the action handed to it.
                UiActions.showConfirm(activity, deleteMsg, recording.title, null, null, null,
                        new ClosureTask(recording, callback, 29), 56);
                return Unit.INSTANCE;
            }

            case 13: {
                Activity activity = (Activity) ctx;
                Channel2 channel = (Channel2) first;
                EpgProgram epgProgram = (EpgProgram) second;
                DeferredAction9 callback = new DeferredAction9(activity, channel, epgProgram, 13);
                // The same three values are wrapped in DeferredAction9 case 13, which is passed to
                // RecordingMenus.runIfPremium instead of being run directly.
                RecordingMenus.runIfPremium(callback, activity);
                return Unit.INSTANCE;
            }

            case 14: {
                SortableCatalogScreen screen = (SortableCatalogScreen) ctx;
                DialogBuilder dialogBuilder = (DialogBuilder) first;
                DeferredAction7 optionsSupplier = (DeferredAction7) second;
                // The reset row: genre filter and sort order back to their defaults.
                screen.clearFilters();
                // The supplier is invoked again after clearing, so the dialog rows are rebuilt
                // from the reset state.
                dialogBuilder.setItems((List) optionsSupplier.invoke());
                return Unit.INSTANCE;
            }

            case 15: {
                Activity activity = (Activity) ctx;
                List chapterList = (List) first;
                Function0 callback = (Function0) second;
                // Only the first chapter of the list reaches the menu; any others are ignored.
                ChannelHideMenu.showCategoryHideMenu(activity, (ChapterNode) CollectionUtils.first(chapterList), callback);
                return Unit.INSTANCE;
            }

            case 16: {
                Activity activity = (Activity) ctx;
                ChapterNode node = (ChapterNode) first;
                UiCallback menuParams = (UiCallback) second;
                // Only the menu's secondaryAction is passed on, inside the ActionTask4 queued
                // through Clock.post.
                kotlin.jvm.functions.Function0<Unit> action = menuParams.secondaryAction;
                Logger5 handlerLazy = Clock.mainHandler;
                Clock.post(new ActionTask4(node, activity, action, 13));
                return Unit.INSTANCE;
            }

            case 17: {
                VodScreen vodScreen = (VodScreen) ctx;
                ChapterNode target = (ChapterNode) first;
                VodScreenState callback = (VodScreenState) second;

                AppState2.INSTANCE.getClass();
                // Sorting works on the current app-wide root, not on target; target only travels
                // on to the update task.
                ChapterNode rootNode = AppState2.current.root;

                List mutableList = CollectionUtils.toList(rootNode.getChildren());

                SortOptions sortOptions = vodScreen.settings;
                // Children are filtered by the screen before sorting, and the TreeSet keeps only
                // one of any two children the comparator ranks equal.
                ArrayList filtered = vodScreen.filterItems(rootNode, mutableList);

                String type = sortOptions.sortKey;
                TrackSortComparator comparator = new TrackSortComparator(rootNode, sortOptions, type);

                TreeSet sorted = new TreeSet(comparator);
                sorted.addAll(filtered);

                List sortedChildren = CollectionUtils.toList(sorted);
                ChapterNode firstChild = (ChapterNode) CollectionUtils.firstOrNull(sortedChildren);

                // firstChild survives only when its kind is not Show, SearchGroup or SymlinkGroup
                // and is not enabled; otherwise null is handed to the update task.
                if (firstChild != null) {
                    EntryKind kind = firstChild.kind;
                    if (kind != EntryKind.Show && !kind.enabled && kind != EntryKind.SearchGroup && kind != EntryKind.SymlinkGroup) {
                        // Keep firstChild (don't null it)
                    } else {
                        firstChild = null;
                    }
                }

                Logger5 handlerLazy = Clock.mainHandler;
                RecyclerView recyclerView = vodScreen.listView;
                // object is still null in this case, so view is the list view or null.
                Object view = recyclerView != null ? recyclerView : object;

                // As in case 10, the fixed -1 delay means the update is posted at once rather than
                // delayed.
                Integer delayObj = -1;
                long delayMs = delayObj.longValue();
                WeakReference viewRef = new WeakReference(view);

                ViewUpdateTask updateTask = new ViewUpdateTask(viewRef, vodScreen, firstChild, rootNode, target, callback);

                if (delayMs <= 0)
                    ((Handler) Clock.mainHandler.getValue()).post(updateTask);
                else
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(updateTask, delayMs);
                return Unit.INSTANCE;
            }

            default: {
                studio.daldefen.ottnavigator.ui.views.ActionLauncher launcher = (studio.daldefen.ottnavigator.ui.views.ActionLauncher) ctx;
                Function0 callback = (Function0) second;
                // Compares by identity: the callback runs only when the launcher's token is the
                // very object stored as argOne, so a replaced token skips it.
                if (launcher.token == first) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
