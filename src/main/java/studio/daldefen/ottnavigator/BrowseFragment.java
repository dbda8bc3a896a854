package studio.daldefen.ottnavigator;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.widget.LinearLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import studio.daldefen.ottnavigator.ui.LauncherButtons;

import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

import unnamed.GroupPairProvider;
import unnamed.BaseFragment;
import unnamed.Channel;
import unnamed.ChannelGroup;
import unnamed.ChannelGroups;
import unnamed.Channel2;
import unnamed.DeferredLaunchTask;
import unnamed.DpadListController;
import unnamed.LauncherButtonsFactory;
import unnamed.LiveFragment;
import unnamed.Logger5;
import unnamed.MainFragmentTask;
import unnamed.RadioBarController;
import unnamed.RecordingFragment;
import unnamed.RetryController;
import unnamed.Pair3;
import unnamed.SearchFragment;
import unnamed.Section;
import unnamed.UiController;
import unnamed.UiHandler;
import unnamed.ChapterNode;
import unnamed.DetailsOrigin;
import unnamed.ItemDetailsDialog;

/**
 * The main screen, shown by MainActivity in android.R.id.content. Its content area holds one
 * screen at a time (live channels, search, ...); on resume the start routing (DeferredLaunchTask)
 * opens the channel, VOD or recording a deep link asked for, else the configured start screen.
 */
public final class BrowseFragment extends BaseFragment {
    public static final class Views {
        public final View rootView;
        public final ViewGroup content;
        public final View progressView;
        public final View focusTarget;
        public final WallpaperGlow glow;
        /** The view the launcher buttons sit below; its height decides whether they expand. */
        public final View centerView;
        public final LinearLayout buttonsRow;
        /** Optional parts of a layout with a side panel beside the top bar (null when absent). */
        public final View sidePanel;
        public final View cornerView;
        public final View topBar;
        public final View shiftedView;

        public Views(View rootView) {
            this.rootView = rootView;
            this.content = rootView.findViewById(R.id.browse_content);
            this.progressView = rootView.findViewById(R.id.browse_progress);
            this.focusTarget = rootView.findViewById(R.id.browse_content);
            this.glow = rootView.findViewById(R.id.browse_glow);
            this.centerView = rootView.findViewById(R.id.browse_content);
            this.buttonsRow = rootView.findViewById(R.id.browse_buttons);
            this.sidePanel = rootView.findViewById(R.id.browse_side_panel);
            this.cornerView = rootView.findViewById(R.id.browse_corner);
            this.topBar = rootView.findViewById(R.id.browse_top_bar);
            this.shiftedView = rootView.findViewById(R.id.browse_shifted);
        }
    }

    /**
     * The screen configuration the layout was built for; a change rebuilds the fragment.
     */
    public static final class ScreenState {
        public final int orientation;
        public final int screenWidthDp;
        public final int uiMode;

        public ScreenState(Configuration configuration) {
            this.orientation = configuration.orientation;
            this.screenWidthDp = configuration.screenWidthDp;
            this.uiMode = configuration.uiMode;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ScreenState)) {
                return false;
            }
            ScreenState other = (ScreenState) o;
            return orientation == other.orientation && screenWidthDp == other.screenWidthDp && uiMode == other.uiMode;
        }

        @Override
        public int hashCode() {
            return Objects.hash(orientation, screenWidthDp, uiMode);
        }
    }

    /**
     * Where focus was before a rebuild.
     */
    public static final class FocusState {
        public final boolean headerVisible;
        public final Class focusedClass;
        public final boolean listFocused;

        public FocusState(boolean headerVisible, Class focusedClass, boolean listFocused) {
            this.headerVisible = headerVisible;
            this.focusedClass = focusedClass;
            this.listFocused = listFocused;
        }
    }

    /**
     * An action another screen leaves for the main screen (time set, action): run on the next
     * resume, then cleared.
     */
    public static Pair3 pendingAction;
    /** Set while restricted (locked) actions are refused. */
    public static boolean restricted;
    /** The channel last opened from the main screen, for the "previous channel" key. */
    public static WeakReference<Channel2> previousChannel;
    /** The callback a permission row of the main screen hands on (PermissionClickListener); no member of it is used in this copy. */
    public interface ActionCallback {
    }

    /**
     * The view that had focus before it entered the list from outside (FocusChangeHandler2); the
     * key that leaves the side list gives focus back to it (KeyPressHandler).
     */
    public WeakReference<android.view.View> lastFocusedView;
    /** The screen is switching or loading: the side list's keys are left alone (KeyPressHandler); nothing in this copy sets them. */
    public boolean isSwitching;
    public boolean isLoading;
    /** The side list's view, whose layout direction picks the key that leaves it; nothing in this copy sets it. */
    public View sidebarView;

    /** Gives focus to the screen's content, where focus goes when no earlier view can take it. */
    public boolean requestDefaultFocus() {
        return this.views != null && this.views.focusTarget != null && this.views.focusTarget.requestFocus();
    }

    public Views views;
    /** The content area while the view exists, else null. */
    public View contentView;
    public final Logger5<LauncherButtons> launcherButtons = new Logger5<>(new LauncherButtonsFactory(this, 0));
    /** Height (dp) the screen needs to show the launcher buttons expanded; 0 while unknown. */
    public float contentHeightDp;
    /** Last size of the side panel while it was visible. */
    public int sidePanelHeight;
    public int sidePanelWidth;
    /** The list of the screen shown, when it has one. */
    public DpadListController listController;
    /**
     * The side drawer of the main screen. This copy's main screen builds none (nothing makes a
     * SlideDrawerController), so it stays null and its readers act as without a drawer.
     */
    public unnamed.SlideDrawerController slideDrawer;
    public RadioBarController radioBar;
    public UiHandler handler;
    public UiController uiController;
    public boolean needsRefresh;
    /**
     * What a deep link or the launching intent asked to open; cleared when DeferredLaunchTask
     * uses it.
     */
    public String pendingChannelId;
    public Pair3 pendingChannelTime;
    public String pendingVod;
    public boolean pendingVodFlag;
    public String pendingRec;
    public int pendingSource;
    public boolean rebuildPending;
    public boolean rebuilding;
    public ScreenState lastScreenState;
    public FocusState savedFocus;

    @Override
    public int getLayoutResId() {
        return R.layout.browse_screen;
    }

    @Override
    public String getLogTag() {
        return "browse";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new UiHandler(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        views = new Views(view);
        contentView = views.content;
        lastScreenState = currentScreenState();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        views = null;
        contentView = null;
    }

    /**
     * Hides what covers the main screen before a launcher button's action runs (BackgroundTask
     * 10); which overlay that was is not in this copy.
     */
    public void hideOverlay() {
        throw new IllegalStateException("BrowseFragment.hideOverlay is lost in this copy");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            refresh();
        }
        Pair3 action = pendingAction;
        if (action != null) {
            pendingAction = null;
            if (action.second instanceof kotlin.jvm.functions.Function1) {
                ((kotlin.jvm.functions.Function1) action.second).invoke(this);
            } else if (action.second instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) action.second).invoke();
            }
        }
    }

    /**
     * Switches the main screen to a tab (SettingOptionProvider kind 6, with the start_tab setting;
     * no caller builds that case). How tabs were switched is lost in this copy, so it throws.
     */
    public void selectTab(Integer tab) {
        throw new IllegalStateException("BrowseFragment.selectTab is lost in this copy");
    }

    /**
     * The channel list request shown, and the list steps FilterTask kind 0 takes after a
     * favourite toggle (no caller builds that case): redraw the items, reload, select a channel,
     * update the title. They are lost in this copy; nothing sets request and the steps throw.
     */
    public ListRequest request;

    /** What the channel list shows: the kind of list asked for. */
    public static final class ListRequest {
        public unnamed.ChannelRequest type;
    }

    public void refreshItems() {
        throw new IllegalStateException("BrowseFragment.refreshItems is lost in this copy");
    }

    public void reload(boolean force) {
        throw new IllegalStateException("BrowseFragment.reload is lost in this copy");
    }

    public void selectChannel(String channelId) {
        throw new IllegalStateException("BrowseFragment.selectChannel is lost in this copy");
    }

    public void updateTitle() {
        throw new IllegalStateException("BrowseFragment.updateTitle is lost in this copy");
    }

    public static Reference<Channel2> previousChannelRef() {
        return previousChannel;
    }

    /**
     * The entry the screen's list selects when it gets the selection back (TaskRunnable7 case 5):
     * the channel last opened from the main screen, or null.
     */
    public Channel2 currentEntry() {
        WeakReference<Channel2> reference = previousChannel;
        return reference == null ? null : reference.get();
    }

    /**
     * Gives the screen's list the selection back (LambdaDispatcher 17), as TaskRunnable7 case 5
     * does: while the list does not hold the focus, it selects the channel last opened.
     */
    public void updateSelection() {
        DpadListController controller = listController;
        if (controller != null && !controller.listView.hasFocus()) {
            Channel2 entry = currentEntry();
            if (entry != null) {
                controller.findAndSelect(entry, null);
            }
        }
    }

    /**
     * Switches the main screen's mode (ActionHandler2 kind 4, which nothing in this copy builds);
     * the modes are not in this copy.
     */
    public static void setMode(BrowseFragment fragment, int mode) {
        throw new IllegalStateException("BrowseFragment.setMode is lost in this copy");
    }

    /**
     * Left from the first item of a row: the side drawer opens. This copy builds no drawer
     * (slideDrawer stays null), so nothing happens then.
     */
    public void onNavigateLeft() {
        unnamed.SlideDrawerController drawer = slideDrawer;
        if (drawer != null) {
            drawer.show();
        }
    }

    /** The owner of the screen's view, kept while that view is the fragment's view. */
    public unnamed.ViewOwner viewOwner;

    public unnamed.ViewOwner getOwner() {
        View view = getView();
        if (viewOwner == null || viewOwner.view != view) {
            viewOwner = new unnamed.ViewOwner();
            viewOwner.view = view;
        }
        return viewOwner;
    }

    /** A long press on a channel of the main screen opens the channel menu, as in the guide. */
    public void onChannelLongClick(androidx.fragment.app.FragmentActivity activity, Channel2 channel) {
        unnamed.ChannelMenus.showChannelMenuWithDefaults(channel, activity, null, null, null, 28);
    }

    /**
     * Hides the main screen (ActivityActionRunner mode 1, which nothing in this copy builds); how
     * it hid is not in this copy.
     */
    public void hide(boolean animate, boolean keepState) {
        throw new IllegalStateException("BrowseFragment.hide is lost in this copy");
    }

    /**
     * Opens the main screen's menu (ActivityActionLambda2 mode 2, which nothing in this copy
     * builds); what the menu held is not in this copy.
     */
    public void openMenu(Activity activity) {
        throw new IllegalStateException("BrowseFragment.openMenu is lost in this copy");
    }

    public boolean isAttached() {
        return isAdded();
    }

    /** Attached and with its view built. */
    public boolean isReady() {
        return isAdded() && views != null;
    }

    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Resets the screen's state on a posted reset request (DispatchRunnable5 kind 3, which then
     * clears the list's selection). What it resets is lost in this copy.
     */
    public final void resetState() {
        throw new IllegalStateException("BrowseFragment.resetState is lost in this copy");
    }

    public boolean isSearchOpen() {
        return currentChild() instanceof SearchFragment;
    }

    /** Shows or hides the progress indicator over the content (mask bits are not read). */
    public static void setBusy(BrowseFragment fragment, boolean busy, int mask) {
        Views v = fragment.views;
        if (v != null) {
            v.progressView.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
    }

    /** Rebuilds the screen once the configuration it was built for has changed. */
    public void updateLayout() {
        if (!rebuildPending && !rebuilding) {
            rebuildPending = true;
            handler.post(new MainFragmentTask(this, 0));
        }
    }

    /**
     * A child screen changed what it shows (VodLibraryFragment's tab). This copy of the main
     * screen has no header of its own that names the child, so there is nothing to redraw.
     */
    public void refreshHeader() {
    }

    /** Exit asked from the main screen: closes the activity. */
    public void requestExit() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Shows this screen over activity (MultiTaskDispatcher 3); how is lost in this copy. */
    public final void show(Activity activity) {
        throw new IllegalStateException("BrowseFragment.show is lost in this copy");
    }

    public void showRecordings() {
        openFragment("recordings", new RecordingFragment(), true, null);
    }

    /** The channel browser on the favourite channels. */
    public void showFavorites() {
        openLiveChannel(ChannelGroups.FAVORITES.getValue(), null);
    }

    /** The channel browser on the channels watched last. */
    public void showHistory() {
        openLiveChannel(ChannelGroups.RECENT.getValue(), null);
    }

    /** The TV guide: the channel browser, whose rows show the programmes. */
    public void showPrograms() {
        showBrowser();
    }

    /** Opens the screen of the section's kind (its factory); no section (no match), nothing. Mask bits are not read. */
    public static void openSection(BrowseFragment fragment, Section section, Object arg, boolean addToBackStack, Object onShown, int mask) {
        if (section == null || section.type.factory == null) {
            return;
        }
        Object screen = section.type.factory.invoke();
        if (screen instanceof Fragment) {
            fragment.openFragment(section.key, (Fragment) screen, addToBackStack, onShown);
        }
    }

    /** The channel browser on the group (null: the start group) with the channel selected; mask bits are not read. */
    public static void showChannel(BrowseFragment fragment, ChannelGroup group, Channel2 channel, boolean addToBackStack, Object onShown, int mask) {
        if (channel != null) {
            previousChannel = new WeakReference<>(channel);
        }
        if (group == null) {
            fragment.showBrowser();
        } else {
            fragment.openLiveChannel(group, channel);
        }
    }

    public ScreenState currentScreenState() {
        return new ScreenState(getResources().getConfiguration());
    }

    /**
     * Runs the start routing again: the pending intent fields, else the start screen when none is
     * open.
     */
    public void refresh() {
        needsRefresh = false;
        handler.post(new DeferredLaunchTask(handler, this));
    }

    /**
     * Lays the content area out again after the launcher row beside it changed (DeferredActionRunnable
     * 0, ActivityActionLambda2 1). Unlike refresh, it does not route the start again; what more the
     * first commit's body did is lost in this copy.
     */
    public void refreshContent() {
        if (views != null && views.content != null) {
            views.content.requestLayout();
        }
    }

    /**
     * The screen in the content area, or null.
     */
    public Fragment currentChild() {
        if (!isAdded()) {
            return null;
        }
        return getChildFragmentManager().findFragmentById(R.id.browse_content);
    }

    /**
     * Goes back one screen; false when there is nothing to go back to.
     */
    public boolean navigateBack() {
        if (!isAdded()) {
            return false;
        }
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() == 0 || manager.isStateSaved()) {
            return false;
        }
        manager.popBackStack();
        return true;
    }

    /**
     * Shows a screen in the content area; with addToBackStack, back returns to the one before.
     */
    public void openFragment(String tag, Fragment fragment, boolean addToBackStack, Object onShown) {
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.browse_content, fragment, tag);
        if (addToBackStack && currentChild() != null) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The channel browser.
     */
    public void showBrowser() {
        openFragment("live", new LiveFragment(), false, null);
    }

    /**
     * Start in radio mode: the radio that played last plays again over the channel browser.
     */
    public void openRadio() {
        showBrowser();
        Channel2 channel = RetryController.lastPlayed();
        Activity activity = getActivity();
        if (channel != null && activity != null) {
            RetryController.open(activity, channel, null);
        }
    }

    /** A radio channel's volume (its gain in dB, RetryController.volumeOf) as the menu shows it: "0 dB", "+3 dB", "-6 dB". */
    public static String formatVolume(int volume) {
        return (volume > 0 ? "+" : "") + volume + " dB";
    }

    /**
     * The gains (dB) the radio volume menu offers, six of them (the menu reads exactly six). The
     * table is not in this copy: these steps are chosen here, around the stored default of 0.
     */
    public static final int[] VOLUME_STEPS = {-6, -3, 0, 3, 6, 9};

    /** Whether a menu may still be shown over activity: it is neither finishing nor destroyed. */
    public static boolean canShowDialog(androidx.fragment.app.FragmentActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Looks the radio's current song ("artist - title") up with the device's web search. */
    public static void findSong(androidx.fragment.app.FragmentActivity activity, String title) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_WEB_SEARCH);
        intent.putExtra(android.app.SearchManager.QUERY, title);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            App.logError(e, "find song");
        }
    }

    /** Whether the screen is shown and resumed, so a refresh reaches it. */
    public boolean isActive() {
        return isAdded() && isResumed();
    }

    /**
     * The dialog a click on the content area opened (ClickHandler2 kind 0, which nothing in this
     * copy builds); what it held is not in this copy.
     */
    public unnamed.DialogBuilder buildDialog() {
        throw new IllegalStateException("BrowseFragment.buildDialog");
    }

    /**
     * The channel browser on the channel's group.
     */
    public void openLiveChannel(ChannelGroup group, Channel2 channel) {
        LiveFragment liveFragment = new LiveFragment();
        liveFragment.channelProvider = new GroupPairProvider(group);
        openFragment("live", liveFragment, false, null);
    }

    /**
     * Opens search, with the given queries filled in.
     */
    public static void openSearch(BrowseFragment fragment, List<String> queries, int flags) {
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.pendingItems = queries;
        searchFragment.autoFocus = true;
        fragment.openFragment("search", searchFragment, true, null);
    }

    /**
     * Opens the VOD card of a catalogue item over the main screen (a search hit, or a catalogue
     * tile no other host took).
     */
    public static void openItem$default(BrowseFragment fragment, Object unused, ChapterNode item, boolean series, Object unused2, int mask) {
        Activity activity = fragment.getActivity();
        if (activity != null && item != null) {
            new ItemDetailsDialog(item, item.metadata, DetailsOrigin.BROWSE).show(activity);
        }
    }

    /** The catalogue's name for openItem$default. */
    public static void showDetails$default(BrowseFragment fragment, Object unused, ChapterNode item, boolean series, Object unused2, int mask) {
        openItem$default(fragment, unused, item, series, unused2, mask);
    }

    /**
     * Shows how saving the providers went on the given screen (ProviderSaveRunnable); lost in this
     * copy.
     */
    public final void showSaveResult(BaseFragment fragment, boolean saved, unnamed.LabeledToggle toggle, unnamed.FileScanner scanner) {
        throw new IllegalStateException("BrowseFragment.showSaveResult is lost in this copy");
    }

    /** Starts saving the providers from the given screen (ProviderSaveRunnable); lost in this copy. */
    public final void startSave(BaseFragment fragment) {
        throw new IllegalStateException("BrowseFragment.startSave is lost in this copy");
    }

    /** The views of the panel PanelActions asks about; nothing in this copy builds it. */
    public static final class ViewState {
        public View root;
        /** The status line StatusTextUpdater writes. */
        public android.widget.TextView statusView;
    }

    public ViewState viewState;

    /** The panel shown (PanelActions 0); the panels of this screen are lost in this copy. */
    public final Object currentPanel() {
        throw new IllegalStateException("browse panels are lost in this copy");
    }

    /** Refreshes the panels (PanelActions 1); the panels of this screen are lost in this copy. */
    public final void updatePanels(boolean first, boolean second) {
        throw new IllegalStateException("browse panels are lost in this copy");
    }

    /** Loads the screen's content again (MenuActionHandler 0); how is lost in this copy. */
    public final void reloadContent() {
        throw new IllegalStateException("BrowseFragment.reloadContent is lost in this copy");
    }

    /** Opens a section chosen by the mask alone (MenuActionHandler 3); which section is lost in this copy. */
    public static void openSection(BrowseFragment fragment, int mask) {
        throw new IllegalStateException("the section MenuActionHandler 3 opens is lost in this copy");
    }

    /**
     * A loaded list LoadTask2 hands over: the items, their maps and the selection to keep. The list
     * model and how it was drawn are lost in this copy: nothing sets host, and the steps throw.
     */
    public Object host;
    public List items;
    public java.util.HashMap itemMap;
    public java.util.HashMap extraMap;
    public Object selection;

    /** Whether the screen is still added to its activity. */
    public final boolean isAlive() {
        return isAdded();
    }

    public final void rebuild() {
        throw new IllegalStateException("BrowseFragment.rebuild is lost in this copy");
    }

    public final void applySelection(Object selection) {
        throw new IllegalStateException("BrowseFragment.applySelection is lost in this copy");
    }

    public static void refreshState(BrowseFragment fragment) {
        throw new IllegalStateException("BrowseFragment.refreshState is lost in this copy");
    }

    public final void render() {
        throw new IllegalStateException("BrowseFragment.render is lost in this copy");
    }

    /** The channel list of the menu panel (MenuActionLambda's keys move in it); nothing in this copy builds it. */
    public unnamed.DpadListController channelList;

    /** Closes the menu panel (MenuActionLambda 0, before the guide opens); the panel is lost in this copy. */
    public final void hideMenu() {
        throw new IllegalStateException("BrowseFragment.hideMenu is lost in this copy");
    }

    /** The TV guide from the menu (MenuActionLambda 0, no group or channel given): the guide as showPrograms opens it. */
    public final void openGuide(Object group, Object channel) {
        showPrograms();
    }

    /** The screen hosting the menu's actions (MenuActionLambda 1); lost in this copy. */
    public final androidx.fragment.app.Fragment hostActivity() {
        throw new IllegalStateException("BrowseFragment.hostActivity is lost in this copy");
    }

    /** Shows the screen's overlay (MenuActionLambda 1, when there is no host); lost in this copy. */
    public static void showOverlay(BrowseFragment fragment, boolean animate, int mask) {
        throw new IllegalStateException("BrowseFragment.showOverlay is lost in this copy");
    }

    /** Shows channels found for the menu (MenuActionLambda 2 posts it 100 ms later); its work is lost in this copy. */
    public static final class ChannelsTask implements Runnable {
        public final WeakReference owner;
        public final BrowseFragment fragment;
        public final List channels;

        public ChannelsTask(WeakReference owner, BrowseFragment fragment, List channels) {
            this.owner = owner;
            this.fragment = fragment;
            this.channels = channels;
        }

        @Override
        public void run() {
            throw new IllegalStateException("BrowseFragment.ChannelsTask is lost in this copy");
        }
    }

    /** A key of the screen's key list (ClickHandler3 0: a negative index opens the options). */
    public static final class LookupKey {
        public final int index;

        public LookupKey(int index) {
            this.index = index;
        }
    }

    /** The key chosen in the key list (ClickHandler3 0); nothing in this copy builds the list. */
    public LookupKey selectedKey;

    /** Redraws the list for the chosen key (ClickHandler3 0); lost in this copy. */
    public final void updateList(boolean keepPosition) {
        throw new IllegalStateException("BrowseFragment.updateList is lost in this copy");
    }

    /** The options of the key list (ClickHandler3 0, a negative index); lost in this copy. */
    public static void showOptions(androidx.fragment.app.FragmentActivity activity) {
        throw new IllegalStateException("BrowseFragment.showOptions is lost in this copy");
    }

    /** Whether the views a status update writes to are there (StatusTextUpdater): the view state, which nothing in this copy builds. */
    public final boolean isViewReady() {
        return this.viewState != null;
    }
}
