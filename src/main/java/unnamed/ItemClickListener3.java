/*
 * Routes a view click to one of several actions chosen by an integer code, with target and data
 * carrying the objects that action needs. Codes 0, 1, 2, 4 and 5 open a program, swap a dialog for
 * a channel menu, close a providers screen, switch a sport filter or list recent entries. Any
 * other code passes a ChapterNode to an ItemView. Code 3 handles a clicked search result in a
 * SearchController: it may dismiss the search, fires onItemSelected in most branches, then plays,
 * opens or queues the item according to its type and the hosting activity.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.ItemView;

public final class ItemClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 have their own cases, and any other value, including a
     * negative one, falls to the default ItemView case.
     */
    public final int action;
    /**
     * Receiver whose type depends on action: Activity for 0, 2 and 5, DialogHolder for 1,
     * SearchController for 3, ProgramListFragment for 4, ItemView for anything else.
     */
    public final Object target;
    /**
     * Payload whose type depends on action: EpgInfoWidget for 0, Channel2 for 1, ProvidersDialog
     * for 2, the clicked search item for 3, SportItem for 4, TextInputDialog for 5, ChapterNode
     * for anything else.
     */
    public final Object data;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = (Activity) this.target;
                EpgInfoWidget epgInfoWidget = (EpgInfoWidget) this.data;
                // Only the widget's channel is passed on; the activity and that channel are all
                // AppAccess gets from this click.
                AppAccess.openProgram(activity, epgInfoWidget.channel, false);
                return;
            }
            case 1: {
                DialogHolder dialogHolder = (DialogHolder) (this.target);
                Channel2 forCategory = (Channel2) (this.data);
                ActiveDialog dialog = dialogHolder.dialog;
                // The current dialog is dismissed before the channel menu is shown, and the
                // holder's onDismiss callback is passed on to ChannelMenu.show.
                dialog.dismiss();
                ChannelMenu.show(forCategory, dialogHolder.onDismiss);
                return;
            }
            case 2:
                ProvidersDialog.dismissScreen((ProvidersDialog) this.data, (Activity) this.target);
                return;
            case 3: {
                SearchController controller = (SearchController) this.target;
                Object item = this.data;
                // A recent-query item reruns its text as a one-term search instead of opening
                // anything, and returns before the dismissal and onItemSelected logic below.
                if (item instanceof RecentItem) {
                    RecentItem recentItem = (RecentItem) item;
                    controller.setQuery(recentItem.text);
                    // Focus is moved to the query field only outside touch mode, and
                    // focusRequested records that the request was made.
                    if (!controller.rootView.isInTouchMode()) {
                        controller.panel.queryField.requestFocus();
                        controller.focusRequested = true;
                    }
                    controller.search(Collections.singletonList(recentItem.text), false);
                    return;
                }
                // Items that open a further dialog keep the search open
                boolean keepOpen = false;
                // keepOpen is only worked out when no filter is set. Example: a ChannelEntry with
                // limit 2 clicked outside PlayerActivity keeps the search open, while one with
                // limit 1 lets it close.
                if (controller.filter == null) {
                    if (item instanceof ChapterNode) {
                        if (!(controller.activity instanceof VodPlayActivity)) {
                            keepOpen = VodItemOpener.opensCard((ChapterNode) item);
                        }
                    } else if ((item instanceof ChannelEntry) && !(controller.activity instanceof PlayerActivity) && ((ChannelEntry) item).limit > 1) {
                        keepOpen = true;
                    }
                }
                // A busy controller is never dismissed here either; when dismissal happens,
                // onDismiss runs before the item itself is handled.
                if (!controller.busy && !keepOpen) {
                    controller.onDismiss.invoke();
                }
                // With a filter set, an item the filter accepts only fires onItemSelected; an item
                // it rejects falls through to the type-based handling below.
                if (controller.filter != null && ((Boolean) controller.filter.invoke(SearchController.toSearchItem(item))).booleanValue()) {
                    Function0<Unit> callback = controller.onItemSelected;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                } else if (item instanceof Channel2) {
                    Function0<Unit> callback = controller.onItemSelected;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Channel2 channel = (Channel2) item;
                    // A radio channel is opened through RetryController and the browse list
                    // refreshed only when the host is MainActivity with a browse fragment; in any
                    // other host nothing is played.
                    if (ChannelRepository.isRadio(channel)) {
                        Activity activity = controller.activity;
                        MainActivity mainActivity;
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            BrowseFragment browseFragment = mainActivity.getBrowseFragment();
                            if (browseFragment != null) {
                                int[] modes = RetryController.states;
                                RetryController.open(controller.activity, channel, null);
                                browseFragment.refresh();
                            }
                        }
                    } else {
                        // Outside the player a new player is started through PlayerStarter; inside
                        // PlayerActivity the overlay is reset and the stream restarted in place.
                        // Both build a Bread from the group name, null when the channel has no
                        // group, and the channel name.
                        Analytics.logEvent("search_lead_to_play", "type", "live");
                        Activity activity = controller.activity;
                        PlayerActivity playerActivity;
                        if (activity instanceof PlayerActivity) {
                            playerActivity = (PlayerActivity) activity;
                        } else {
                            playerActivity = null;
                        }
                        if (playerActivity == null) {
                            ChannelGroup group = channel.group;
                            // The second argument is 0 here for live play and 1 in the archive
                            // branch below, where the program item is passed as well.
                            PlayerStarter.open(activity, 0, channel, null, new Bread(group != null ? group.name : null, channel.name), 0L, null, false, false, 992);
                        } else {
                            int playerState = PlayerActivity.DEFAULT_MODE;
                            PlayerActivity.resetOverlayState(playerActivity, true);
                            ChannelGroup group = channel.group;
                            PlayerActivity.startStreamWithDefaults(playerActivity, 0, null, channel, new Bread(group != null ? group.name : null, channel.name), 0, 0L, false, 112);
                        }
                    }
                    return;
                } else if (item instanceof MediaTrack2) {
                    MediaTrack2 channelItem = (MediaTrack2) (item);
                    long startTime = channelItem.info.startTime;
                    Logger5 logger5 = Clock.timer;
                    // A program that starts at or before the adjusted clock (system time plus
                    // Clock.offset) plays from the archive. A later one opens its card (ShowReminder),
                    // and onItemSelected is not fired.
                    if (startTime <= System.currentTimeMillis() + Clock.offset) {
                        Function0<Unit> callback = controller.onItemSelected;
                        if (callback != null) {
                            callback.invoke();
                        }
                        Analytics.logEvent("search_lead_to_play", "type", "archive");
                        // The program's channel is looked up by info.separator; when no channel
                        // matches, the click ends after onItemSelected and logging with nothing
                        // played.
                        Channel2 byExternalId = ChannelRepository.getChannel(AppState2.repository, channelItem.info.separator);
                        if (byExternalId != null) {
                            Activity activity = controller.activity;
                            PlayerActivity playerActivity;
                            if (activity instanceof PlayerActivity) {
                                playerActivity = (PlayerActivity) activity;
                            } else {
                                playerActivity = null;
                            }
                            if (playerActivity == null) {
                                ChannelGroup group = byExternalId.group;
                                PlayerStarter.open(activity, 1, byExternalId, channelItem, new Bread(group != null ? group.name : null, byExternalId.name), 0L, null, false, false, 992);
                            } else {
                                int playerState = PlayerActivity.DEFAULT_MODE;
                                PlayerActivity.resetOverlayState(playerActivity, true);
                                ChannelGroup group = byExternalId.group;
                                PlayerActivity.startStreamWithDefaults(playerActivity, 1, channelItem, byExternalId, new Bread(group != null ? group.name : null, byExternalId.name), 0, 0L, false, 112);
                            }
                            return;
                        }
                        return;
                    }
                    Activity activity = controller.activity;
                    new ShowReminder(channelItem, activity, null).show();
                    return;
                } else if (item instanceof ChannelEntry) {
                    Function0<Unit> callback = controller.onItemSelected;
                    if (callback != null) {
                        callback.invoke();
                    }
                    ChannelEntry channelEntry = (ChannelEntry) item;
                    // Prefer the current index when it belongs to the same source
                    FilteredIndex loader = IconCache.currentIndex();
                    if (loader != null) {
                        // A current index whose index value differs from the entry's is dropped,
                        // so the current index is used only when both refer to the same index;
                        // otherwise the entry's own loader is taken.
                        if (loader.index != channelEntry.loader.index) {
                            loader = null;
                        }
                        if (loader == null) {
                            loader = channelEntry.loader;
                        }
                    } else {
                        loader = channelEntry.loader;
                    }
                    // More than one distinct match at the entry's start shows a chooser dialog;
                    // one match or none opens the archive directly.
                    if (loader.countUnique(channelEntry.start) > 1) {
                        new DialogController(loader, channelEntry.start, null).show2(controller.activity);
                        return;
                    } else {
                        Analytics.logEvent("search_lead_to_play", "type", "archive");
                        Activity activity = controller.activity;
                        int found = loader.findLast(channelEntry.start);
                        // A negative result from findLast means nothing was found, and the entry's
                        // count is used instead. Example: found -1 with count 5 gives last 5,
                        // while found 3 gives last 3.
                        int last = found >= 0 ? found : channelEntry.count;
                        ArchiveHelper.openArchive(activity, loader, last, new TaskLambda(23, controller), new InitValueProvider(2), new ArchiveShowOpener(loader, last, activity, null));
                        return;
                    }
                } else if (item instanceof Recording) {
                    Function0<Unit> callback = controller.onItemSelected;
                    if (callback != null) {
                        callback.invoke();
                    }
                    RecordingMenus.showRecordingPremium(controller.activity, (Recording) item);
                    return;
                } else if (item instanceof ChapterNode) {
                    Function0<Unit> callback = controller.onItemSelected;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Analytics.logEvent("search_lead_to_play", "type", "vod");
                    Activity activity = controller.activity;
                    // Inside VodPlayActivity the item goes to its presenter with flags 6; with a
                    // null presenter the click ends without opening anything.
                    if (activity instanceof VodPlayActivity) {
                        VodPlayPresenter vodPlayPresenter = ((VodPlayActivity) (activity)).controller;
                        if (vodPlayPresenter != null) {
                            VodPlayPresenter.openItemWithFlags(vodPlayPresenter, (ChapterNode) (item), 6);
                            return;
                        }
                        return;
                    }
                    // When open$default returns true nothing more is done; otherwise the search is
                    // dismissed unless busy and the item is handed to the browse fragment through
                    // an ActionHandler2.
                    if (VodItemOpener.open$default(activity, ((ChapterNode) (item)), null, false, null, 0, null, 508)) {
                        return;
                    }
                    if (!controller.busy) {
                        controller.onDismiss.invoke();
                    }
                    ActionHandler2 actionHandler2 = new ActionHandler2(8, item);
                    Activity currentActivity = controller.activity;
                    // In MainActivity the action runs at once against its browse fragment, and
                    // nothing is stored in pendingAction.
                    if (currentActivity instanceof MainActivity) {
                        actionHandler2.invoke(((MainActivity) currentActivity).getBrowseFragment());
                        return;
                    }
                    // Hand the action over to the main screen and close this one
                    Logger5 logger = Clock.timer;
                    // Any earlier pending action is overwritten. The stored time is the adjusted
                    // clock, system time plus Clock.offset.
                    BrowseFragment.pendingAction = new Pair3(Long.valueOf(System.currentTimeMillis() + Clock.offset), actionHandler2);
                    // The action is stored before the activity is finished, so it is already
                    // queued when this screen closes.
                    controller.activity.finish();
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                ProgramListFragment programListFragment = (ProgramListFragment) (this.target);
                ProgramListFragment.SportItem sportItem = (ProgramListFragment.SportItem) (this.data);
                // Reselecting the current sport does nothing. A new sport clears the items and the
                // container's views, rebuilds through refreshSports and only then tells the D-pad
                // controller to refresh.
                if (programListFragment.selectedSport != sportItem.sport) {
                    programListFragment.selectedSport = sportItem.sport;
                    programListFragment.listItems.clear();
                    ViewGroup viewGroup = programListFragment.container;
                    viewGroup.removeAllViews();
                    programListFragment.refreshSports();
                    DpadListController<ProgramListFragment.SportItem> dpadListController = programListFragment.listController;
                    dpadListController.notifyItemsRefresh();
                }
                return;
            }
            case 5: {
                Activity activity = (Activity) this.target;
                TextInputDialog textInputDialog = (TextInputDialog) (this.data);
                App app = App.appContext;
                // Users without premium only get a message. Premium users get a list of the
                // dialog's recent entries, each bound to an ActionTask4 holding the dialog, the
                // entry and the activity; with no entries the list is shown empty.
                if (!app.isPremium()) {
                    UiHelper uiHelper = UiHelper.instance;
                    App app2 = App.appContext;
                    UiHelper.showMessageNoDuration(uiHelper, activity, app2.getString(R.string.feature_requires_premium));
                } else {
                    Context context = App.appContext;
                    String title = context.getString(R.string.category_recent_channels);
                    DialogBuilder dialogBuilder = new DialogBuilder(14, null, title, false);
                    for (String recentItem : textInputDialog.recentItems) {
                        DialogBuilder.addItem(dialogBuilder, recentItem, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ActionTask4(textInputDialog, recentItem, activity, 12), 524286);
                    }
                    dialogBuilder.show(activity);
                }
                return;
            }
            default: {
                ItemView itemView = (ItemView) (this.target);
                ChapterNode object = (ChapterNode) (this.data);
                // The ChapterNode goes straight to the view's onItemClick callback, with no
                // dismissal or logging.
                itemView.onItemClick.invoke(object);
                return;
            }
        }
    }

    /**
     * Arguments come as target, data, action. Their types must match what onClick casts for that
     * action, or a ClassCastException is thrown on click rather than here.
     */
    public ItemClickListener3(Object target, Object data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    /**
     * Shortcut for action 2. The ProvidersDialog goes to data and the activity to target, matching
     * the casts in case 2.
     */
    public ItemClickListener3(ProvidersDialog channelInfo2, Activity activity) {
        this.action = 2;
        this.data = channelInfo2;
        this.target = activity;
    }
}
