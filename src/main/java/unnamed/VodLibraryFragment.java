/*
 * Runs a tabbed library screen: computeTabs works out the available tabs from category, index,
 * settings and recording state, rebuildTabs turns them into TextViews, and showTab swaps a
 * matching child fragment into vod_lib_content. openTab, openFolder and onDeepLink put a category
 * id or folder in the pending fields and push a TabEntry when the tab changes; showTab reads and
 * clears those fields, and onBackPressed pops navStack. updateToolbar builds filter chips, and
 * layoutChips places them in the bar or on a second line. onViewCreated must run first: it binds
 * every view field, registers the listeners that onDestroyView removes, and starts or defers
 * forceReload.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingListAdapter;
import studio.daldefen.ottnavigator.recording.RecordingProvider;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.BarIndicatorDrawable;
import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;

/**
 * The overridden callbacks below mostly end in showTab or in moving focus between the tab row and
 * the content screen.
 */
public final class VodLibraryFragment extends BaseFragment implements LibraryCallbacks, BackHandler {

    /**
     * Shared by all instances: showTab stores the tab last shown outside archiveMode, skipping All
     * while it exists only as a fallback, and forceReload passes it to LibraryTabs.selectTab when
     * no pendingTab is set.
     */
    public static LibraryTab lastTab;
    /**
     * Candidate horizontal tab paddings in dp, tried in this order by applyTabPadding in wide
     * layout; the first that lets the row fit, or cuts the edge tab at 30 to 80 percent, is used,
     * and 10 dp is used when none does.
     */
    public static final int[] tabPaddingsDp = {8, 10, 12, 6, 14};
    /**
     * Indexed by LibraryTab ordinal, so the order must follow the ordinals that tabTitle and
     * showTab switch on: 0 home, 1 movies, 2 series, 3 all, 4 from TV, 5 recordings, 6 favorites,
     * 7 folders.
     */
    public static final int[] tabViewIds = {
            R.id.vod_tab_home,
            R.id.vod_tab_movies,
            R.id.vod_tab_series,
            R.id.vod_tab_all,
            R.id.vod_tab_tv,
            R.id.vod_tab_rec,
            R.id.vod_tab_fav,
            R.id.vod_tab_folders
    };

    /**
     * Root view, cast in onViewCreated; showTab, focusCurrentTab and onContentScrolled call
     * expand(0) on it, and updateLayoutMode decides whether it may collapse.
     */
    public CollapsingColumn collapsingColumn;
    public View topBar;
    public ViewGroup tabBar;
    public View backButton;
    public HorizontalScrollView tabsScroll;
    public LinearLayout tabsLayout;
    /**
     * chipsSlot sits inside the tab bar and chipsLineSlot on the separate chips line; layoutChips
     * moves chipsContainer between them and shows chipsLine only when the second slot is used.
     */
    public ViewGroup chipsSlot;
    public View chipsLine;
    public ViewGroup chipsLineSlot;
    /**
     * Created in code by onViewCreated rather than inflated; it holds the chip views that
     * updateToolbar creates.
     */
    public LinearLayout chipsContainer;
    public IconView findIcon;
    public IconView sortIcon;
    public IconView settingsIcon;
    public View loadingView;

    /**
     * Visible tabs in display order. The list is replaced, never edited in place, and reloadTabs
     * and reloadCurrentTab compare a freshly computed list with equals to decide whether the row
     * must be rebuilt.
     */
    public List<? extends LibraryTab> tabs = Collections.emptyList();
    /**
     * Filled by rebuildTabs in the order of tabs; LinkedHashMap keeps that order, so iterating it
     * follows the row's children, which onTabKey and getFocusedTab rely on.
     */
    public final LinkedHashMap<LibraryTab, TextView> tabViews = new LinkedHashMap<>();
    /**
     * Holds the filter-chip views inflated by updateToolbar, in chip order; layoutChips measures
     * them and onTabKey includes them in D-pad movement.
     */
    public final ArrayList<TextView> tabViewList = new ArrayList<>();
    /**
     * Labels of the chips last built; updateToolbar skips rebuilding the chip views when the new
     * labels match and the count is unchanged.
     */
    public List<String> chipLabels = Collections.emptyList();

    /**
     * Back history of tab switches: openTab pushes an entry when it changes tabs and onBackPressed
     * pops the newest; a tab picked with D-pad down, a fallback tab choice or a back press with no
     * matching entry clears it.
     */
    public final ArrayList<TabEntry> navStack = new ArrayList<>();

    public LibraryTab currentTab;
    /**
     * Preferred first tab, read by forceReload and cleared after its first showTab; getScreenType
     * uses it while currentTab is still null.
     */
    public LibraryTab pendingTab;
    /**
     * One-shot inputs for the next showTab: openTab and showFolder set them, the content fragment
     * built by showTab reads them, and showTab nulls all three afterwards so a later switch does
     * not reuse them.
     */
    public String pendingArg;
    public ChapterNode pendingFolder;
    public ChapterNode pendingFolderFilter;
    /**
     * When true the screen serves the archive: computeTabs returns only FromTv and possibly
     * Recordings, startup does not wait for categories, lastTab is not updated, and the settings
     * icon and provider chip are hidden.
     */
    public boolean archiveMode;
    public TextView focusedTab;
    /**
     * True when the window is under 480 dp tall; set by updateLayoutMode and used there to allow
     * the column to collapse.
     */
    public boolean lowHeight;
    /**
     * Set by onDeepLink when a category link needs an All tab that computeTabs would not otherwise
     * offer; while set, computeTabs inserts All, and showTab clears it and rebuilds the row once
     * another tab is shown.
     */
    public boolean allTabFallback;
    /**
     * Copy of showTab's preserveFocus flag; canRestoreFocus returns false only while this is set
     * and the top bar holds focus.
     */
    public boolean focusOnContent;
    /**
     * Guards forceReload so the tab row is built once per view; onViewCreated resets it to false.
     */
    public boolean initialized;
    /**
     * Null until updateLayoutMode first measures the view, then true when the root is under 600 dp
     * wide; applyTabPadding tries the candidate paddings only when it is TRUE, and layoutChips
     * puts chips in the bar only when it is FALSE.
     */
    public Boolean wideLayout;
    /**
     * cacheListener, updateListener and eventListener are registered in onViewCreated and removed
     * in onDestroyView, which also drops any pending refreshRunnable from tabsScroll.
     */
    public final TabsScrollBackTask refreshRunnable = new TabsScrollBackTask(this);
    public final CategoryCacheListener cacheListener = new CategoryCacheListener(this);
    public final UpdateListener updateListener = new UpdateListener(16, this);
    /**
     * Playback changes schedule a reload 1200 ms later instead of rebuilding at once: VOD changes
     * post DelayedRefreshTask, which reloads tabs only if the fragment still has a view, while
     * playlist and provider changes go through scheduleRefresh.
     */
    public final PlaybackListeners.PlaybackListener eventListener = new PlaybackListeners.PlaybackListener() {
        @Override
        public final void onVodChanged() {
            Logger5 handlerHolder = Clock.handler;
            long delay = Integer.valueOf(1200).longValue();
            DelayedRefreshTask task = new DelayedRefreshTask(VodLibraryFragment.this);
            if (delay <= 0L) {
                ((Handler) Clock.handler.getValue()).post(task);
                return;
            }
            ((Handler) Clock.handler.getValue()).postDelayed(task, delay);
        }

        @Override
        public final void onPlaylistChanged() { VodLibraryFragment.scheduleRefresh(VodLibraryFragment.this); }

        @Override
        public final void onProvidersChanged() { VodLibraryFragment.scheduleRefresh(VodLibraryFragment.this); }
    };

    /**
     * Label for a tab chosen by ordinal; Movies and Series use IdGenerator2's root ids instead of
     * string resources, and any other ordinal reaches Joiner.fail() before null is returned.
     */
    public static String tabTitle(LibraryTab tab) {
        switch (tab.ordinal()) {
            case 0:
                return App.appContext.getString(R.string.vod_tab_home);
            case 1:
                return IdGenerator2.getMoviesRootId();
            case 2:
                return IdGenerator2.getSeriesRootId();
            case 3:
                return App.appContext.getString(R.string.vod_catalog_all);
            case 4:
                return App.appContext.getString(R.string.archive_tab_from_tv);
            case 5:
                return App.appContext.getString(R.string.recordings);
            case 6:
                return App.appContext.getString(R.string.category_by_favorite);
            case 7:
                return App.appContext.getString(R.string.vod_catalog_folders);
            default:
                Joiner.fail();
                return null;
        }
    }

    /**
     * Posts a DeferredCheckTask (reloads the tabs) for this fragment after 1200 ms.
     */
    public static final void scheduleRefresh(VodLibraryFragment fragment) {
        Logger5 handlerHolder = Clock.handler;
        long delay = Integer.valueOf(1200).longValue();
        DeferredCheckTask task = new DeferredCheckTask(fragment);
        if (delay <= 0L) {
            ((Handler) Clock.handler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(task, delay);
    }

    /**
     * Flag bits clear arguments before use: 2 drops categoryId, 4 drops parentFolder, 8 drops
     * filterFolder. For example 10 (8+2) keeps only the folder, 12 (8+4) keeps only the category
     * id, and 14 keeps none. The pending fields are set before showTab because showTab reads and
     * then clears them.
     */
    public static void openTab(VodLibraryFragment fragment, LibraryTab tab, String categoryId,
                               ChapterNode parentFolder, ChapterNode filterFolder, int flags) {
        if ((flags & 2) != 0) categoryId = null;
        if ((flags & 4) != 0) parentFolder = null;
        if ((flags & 8) != 0) filterFolder = null;
        LibraryTab current = fragment.currentTab;
        LibraryTab target = LibraryTabs.selectTab(fragment.tabs, tab, current, fragment.getFavoriteCount());
        // A TabEntry is recorded only when a tab was already shown and selectTab's choice differs
        // from it; the entry keeps the folder so onBackPressed can compare it with the folder
        // later on screen.
        if (current != null && current != target) {
            fragment.navStack.add(new TabEntry(current, target, parentFolder));
        }
        fragment.pendingArg = categoryId;
        fragment.pendingFolder = parentFolder;
        fragment.pendingFolderFilter = filterFolder;
        fragment.showTab(target, true, false);
    }

    public final void updateTabStyles() {
        for (Map.Entry<LibraryTab, TextView> entry : tabViews.entrySet()) {
            LibraryTab tab = entry.getKey();
            TextView view = entry.getValue();
            // Only currentTab's view gets the selected state, highlight color and selected
            // typeface; every other tab is reset to the normal style.
            boolean isSelected = tab == currentTab;
            view.setSelected(isSelected);
            view.setTextColor(UiHelper.getCachedColor(
                    isSelected ? R.attr.fg_highlight : R.attr.fg_normal, view.getContext()));
            view.setTypeface(UiHelper.getTypeface(isSelected));
        }
        scrollToCurrentTab();
    }

    public final void reloadTabs() {
        // Before the first build this waits while the category cache is not ready (no cached list,
        // and either not loaded or cache not ready), except in archiveMode; once the check passes,
        // forceReload builds everything.
        if (!initialized) {
            if (!archiveMode) {
                if (CategoryManager.cachedCategories == null
                        && (!CategoryManager.loaded || !CategoryManager.cacheReady)) return;
            }
            forceReload();
            return;
        }
        // After the first build the row is rebuilt only when the computed list differs. The
        // focused tab is read before rebuildTabs removes the old views, then focus returns to that
        // tab or, if it vanished, to the current tab's view. If the current tab itself vanished,
        // history is cleared and selectTab picks a replacement.
        List<LibraryTab> newTabs = computeTabs();
        if (!newTabs.equals(tabs)) {
            Logger5 handlerHolder = Clock.handler;
            LibraryTab focusedBefore = getFocusedTab();
            tabs = newTabs;
            rebuildTabs();
            LibraryTab fragmentTab = currentTab;
            if (fragmentTab == null || !newTabs.contains(fragmentTab)) {
                navStack.clear();
                showTab(LibraryTabs.selectTab(newTabs, null, null, getFavoriteCount()), false, false);
                return;
            }
            if (focusedBefore != null) {
                TextView tab = tabViews.get(focusedBefore);
                if (tab == null) {
                    tab = tabViews.get(fragmentTab);
                    if (tab == null) return;
                }
                focusedTab = tab;
                tab.requestFocus();
            }
        }
    }

    /**
     * Works like reloadTabs after initialization, but it re-shows the current tab every time,
     * which recreates its content fragment, passing whether the top bar has focus as
     * preserveFocus; when the current tab is gone, history is cleared and selectTab picks a
     * replacement.
     */
    public final void reloadCurrentTab() {
        AppState2.store.ensureLoaded();
        List<LibraryTab> newTabs = computeTabs();
        LibraryTab shownTab = currentTab;
        if (!newTabs.equals(tabs)) {
            Logger5 handlerHolder = Clock.handler;
            LibraryTab focusedBefore = getFocusedTab();
            tabs = newTabs;
            rebuildTabs();
            if (focusedBefore != null && shownTab != null && newTabs.contains(shownTab)) {
                TextView tab = tabViews.get(focusedBefore);
                if (tab == null) {
                    tab = tabViews.get(shownTab);
                    if (tab != null) {
                        focusedTab = tab;
                        tab.requestFocus();
                    }
                } else {
                    focusedTab = tab;
                    tab.requestFocus();
                }
            }
        }
        if (shownTab != null && newTabs.contains(shownTab)) {
            LibraryTab tab = currentTab;
            if (tab == null) return;
            showTab(tab, false, topBar.hasFocus());
            return;
        }
        navStack.clear();
        LibraryTab fallback = LibraryTabs.selectTab(newTabs, null, null, getFavoriteCount());
        showTab(fallback, false, topBar.hasFocus());
    }

    public final void forceReload() {
        // Runs once per view. updateLayoutMode must come before rebuildTabs so wideLayout is known
        // when applyTabPadding sets each new tab's padding; pendingTab is consumed by the first
        // showTab and then cleared.
        if (initialized) return;
        initialized = true;
        loadingView.setVisibility(View.GONE);

        tabs = computeTabs();
        updateLayoutMode();
        rebuildTabs();
        showTab(LibraryTabs.selectTab(tabs, pendingTab, lastTab, getFavoriteCount()), false, false);
        pendingTab = null;

        // A DeferredCheckTask is posted 1200 ms after the first build.
        Logger5 handlerHolder = Clock.handler;
        long delay = Integer.valueOf(1200).longValue();
        DeferredCheckTask task = new DeferredCheckTask(this);
        if (delay <= 0L) {
            ((Handler) Clock.handler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(task, delay);
    }

    /**
     * Decides whether the chip row fits beside the tabs by estimating widths from text. Each chip
     * is text plus padding plus 2 px, capped at 220 dp; each tab is the same sum but at least 48
     * dp; both add a 4 dp gap. Example at density 1: a 1000 px bar with 16 px padding, 96 px of
     * visible icons and 500 px of tabs leaves 388 px, so chips totalling 300 px go in the bar.
     */
    public final void layoutChips() {
        ArrayList<TextView> items = tabViewList;
        // With no chips the second line is hidden and the container stays where it is.
        if (items.isEmpty()) {
            chipsLine.setVisibility(View.GONE);
            return;
        }

        int chipsWidth = 0;
        for (TextView chip : items) {
            int textWidth = (int) chip.getPaint().measureText(chip.getText().toString());
            int padding = chip.getPaddingLeft() + chip.getPaddingRight();
            chipsWidth += Math.min(textWidth + padding + 2, UiHelper.dpToPx(220)) + UiHelper.dpToPx(4);
        }
        int tabsWidth = 0;
        for (TextView tab : tabViews.values()) {
            int textWidth = (int) tab.getPaint().measureText(tab.getText().toString());
            int padding = tab.getPaddingLeft() + tab.getPaddingRight();
            tabsWidth += Math.max(textWidth + padding + 2, UiHelper.dpToPx(48)) + UiHelper.dpToPx(4);
        }

        int tabsTotalWidth = tabsLayout.getPaddingLeft() + tabsWidth + tabsLayout.getPaddingRight();

        int iconsWidth = 0;
        for (View icon : Arrays.asList(backButton, findIcon, sortIcon, settingsIcon)) {
            // Only visible icons count, using their layout-param widths, which onViewCreated sets
            // to 48 dp for large touch targets.
            if (icon.getVisibility() == View.VISIBLE) iconsWidth += icon.getLayoutParams().width;
        }

        int availableWidth = tabBar.getWidth() - tabBar.getPaddingLeft()
                - tabBar.getPaddingRight() - iconsWidth - tabsTotalWidth;

        // chips go into the tab bar itself when the layout is not compact and they fit beside the tabs
        boolean fitsInBar = ObjectUtils.equals(wideLayout, Boolean.FALSE)
                && tabBar.getWidth() > 0
                && chipsWidth <= availableWidth;

        ViewGroup targetSlot = fitsInBar ? chipsSlot : chipsLineSlot;

        // The container moves only when its slot changes. A focused chip is found first because
        // removing the container drops its focus. The view must leave its old parent before
        // addView, or Android rejects it, and its height becomes MATCH_PARENT in the bar but
        // WRAP_CONTENT on the chips line.
        if (chipsContainer.getParent() != targetSlot) {
            TextView focus = null;
            int i = 0, size = items.size();
            while (true) {
                if (i >= size) break;
                Object item = items.get(i);
                i++;
                if (((TextView) item).isFocused()) {
                    focus = (TextView) item;
                    break;
                }
            }

            ViewGroup currentParent = chipsContainer.getParent() instanceof ViewGroup
                    ? (ViewGroup) chipsContainer.getParent() : null;
            if (currentParent != null) currentParent.removeView(chipsContainer);
            chipsContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    fitsInBar ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            targetSlot.addView(chipsContainer);
            if (focus != null) focus.requestFocus();
        }

        chipsLine.setVisibility(fitsInBar ? View.GONE : View.VISIBLE);
    }

    /**
     * Saves the old content screen's state, updates currentTab and the tab styles, builds the
     * content fragment for the tab's ordinal from the pending fields, and clears those fields. It
     * then replaces vod_lib_content with commitAllowingStateLoss, which does not throw once state
     * is saved, and logs any exception from the transaction. Does nothing while the fragment is
     * not added.
     */
    public final void showTab(LibraryTab tab, boolean addNav, boolean preserveFocus) {
        if (!isAdded()) return;
        CatalogScreen active = getContentFragment();
        if (active != null) active.saveState();
        focusOnContent = preserveFocus;
        // Leaving the All fallback: the flag is cleared first so computeTabs drops the inserted
        // All tab, and currentTab is set before rebuildTabs so that rebuild's updateTabStyles
        // highlights the new tab.
        if (allTabFallback && tab != LibraryTab.All) {
            allTabFallback = false;
            tabs = computeTabs();
            currentTab = tab;
            rebuildTabs();
        }
        currentTab = tab;
        // lastTab is not updated for archive screens or for the fallback All tab, which is not in
        // the normal tab list.
        if ((!allTabFallback || tab != LibraryTab.All) && !archiveMode) {
            lastTab = tab;
        }
        updateTabStyles();

        Fragment fragment;
        switch (tab.ordinal()) {
            case 0:
                fragment = new VodHomeFragment();
                break;
            case 7: {
                VodScreen screen = new VodScreen();
                fragment = screen;
                // The Folders screen receives the folder to open (pendingFolder) and the filter
                // folder (pendingFolderFilter) before those fields are cleared below.
                ChapterNode folder = screen.pendingCategory = pendingFolder;
                screen.pendingParent = pendingFolderFilter;
                // skipStateSave is true only when a folder was passed and the newest nav entry
                // leads to Folders with a folder, that is, when the screen was reached through
                // openTab with a folder.
                TabEntry nav;
                screen.skipStateSave = folder != null && (nav = CollectionUtils.lastOrNull(navStack)) != null
                        && nav.to == LibraryTab.Folders && nav.folder != null;
                break;
            }
            // From TV: pendingArg either names a ChannelRequest, which parseChannelId matches
            // ignoring case, or has the form More:key. substring(5) removes the five-character
            // prefix, so More:abc gives moreKey abc. Explicit navigation outside archiveMode also
            // sends the pair tab/archive through ErrorReporter.
            case 4: {
                String arg = pendingArg;
                ChannelLoader cl = new ChannelLoader();
                fragment = cl;
                cl.channelId = parseChannelId(arg);
                String moreId;
                if (arg != null) {
                    if (!StringAffixes.startsWith(arg, "More:", false)) {
                        arg = null;
                    }
                    moreId = arg != null ? arg.substring(5) : null;
                } else {
                    moreId = null;
                }
                cl.moreKey = moreId;
                if (!archiveMode && addNav) {
                    ErrorReporter.sendPair("tab", "archive");
                }
                break;
            }
            case 5:
                fragment = new RecordingFragment();
                break;
            // The remaining ordinals 1, 2, 3 and 6 (Movies, Series, All, Favorites) share
            // SortableCatalogScreen, which gets its scope through the scope argument; a requested
            // category id is stored under that scope in LAST_CATEGORY_BY_TYPE before the screen is
            // attached.
            default: {
                CatalogType catScope = tab.getScope();
                String arg = pendingArg;
                fragment = new SortableCatalogScreen();
                if (arg != null) {
                    SortableCatalogScreen.LAST_CATEGORY_BY_TYPE.put(catScope, arg);
                }
                Bundle bundle = new Bundle();
                bundle.putString("scope", catScope.key);
                fragment.setArguments(bundle);
                break;
            }
        }
        // Cleared for every tab, so a folder or category passed to one switch is not carried into
        // the next.
        pendingFolder = null;
        pendingFolderFilter = null;
        pendingArg = null;

        Logger5 handlerHolder = Clock.handler;
        collapsingColumn.expand(0);

        // Skipped only for tabs shown before forceReload runs; forceReload sets initialized before
        // its own showTab, so that call does refresh the header.
        if (initialized) {
            Fragment parent = getParentFragment();
            BrowseFragment browse = parent instanceof BrowseFragment ? (BrowseFragment) parent : null;
            if (browse != null) browse.refreshHeader();
        }

        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.vod_lib_content, fragment);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger5 handlerHolder2 = Clock.handler;
            Clock.logException(e, null);
        }

        View rootView = getView();
        if (rootView != null) {
            rootView.post(new DeferredAction12(5, this));
        }
    }

    /**
     * Does nothing when currentTab has no view in the row; otherwise the scroll is posted to
     * tabsScroll's queue instead of being done inline.
     */
    public final void scrollToCurrentTab() {
        TextView tabView = tabViews.get(currentTab);
        if (tabView == null) return;
        tabsScroll.post(new ViewRunnable(this, tabView, 1));
    }

    /**
     * Discards every tab view and inflates one per entry of tabs, so callers must assign tabs
     * first; the click and key listeners bind each view to its tab, and updateTabStyles then marks
     * currentTab.
     */
    public final void rebuildTabs() {
        tabsLayout.removeAllViews();
        tabViews.clear();

        LayoutInflater inflater = LayoutInflater.from(tabsLayout.getContext());
        for (LibraryTab tab : tabs) {
            TextView tabView = (TextView) inflater.inflate(R.layout.vod_library_tab, tabsLayout, false);
            tabView.setId(tabViewIds[tab.ordinal()]);
            tabView.setText(tabTitle(tab));

            Context ctx = tabView.getContext();
            int bgColor = UiHelper.getCachedColor(R.attr.bg_light, ctx);
            // StateListDrawable uses the first state set that matches, so a focused or pressed tab
            // shows the rounded 18 dp bg_light pill even when selected. A selected tab otherwise
            // shows the bar indicator, and the empty set, added last, is the transparent fallback.
            StateListDrawable stateList = new StateListDrawable();
            GradientDrawable focusedBackground = new GradientDrawable();
            focusedBackground.setCornerRadius(UiHelper.dpToPx(18));
            focusedBackground.setColor(bgColor);
            stateList.addState(new int[]{android.R.attr.state_focused}, focusedBackground);
            GradientDrawable pressedBackground = new GradientDrawable();
            pressedBackground.setCornerRadius(UiHelper.dpToPx(18));
            pressedBackground.setColor(bgColor);
            stateList.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
            stateList.addState(new int[]{android.R.attr.state_selected},
                    new BarIndicatorDrawable(UiHelper.getCachedColor(R.attr.fg_highlight, ctx)));
            stateList.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            tabView.setBackground(stateList);

            applyTabPadding(tabView);
            UiHelper.applyFocusAnimator(tabView);

            tabView.setOnClickListener(new FocusClickListener(tab, this, tabView));
            tabView.setOnKeyListener(new KeyHandler(0, this));

            tabsLayout.addView(tabView);
            tabViews.put(tab, tabView);
        }
        updateTabStyles();
    }

    /**
     * Non-wide layout (wideLayout FALSE or null) always gets 14 dp. Wide layout simulates the row
     * for each candidate: a tab is max(2 × padding + text + 2 px, 48 dp) with 2 dp on each side.
     * Example at density 1, 200 px scroll width, no layout padding, three tabs of 60 px text plus
     * 2 px, padding 8: each is 76 px wide and starts at 2, 82 and 162; the third crosses the edge
     * with 38 of 76 px, 0.5, visible, so 8 dp is chosen.
     */
    public final void applyTabPadding(TextView tabView) {
        int newPadding;
        chosen:
        {
            if (!ObjectUtils.equals(wideLayout, Boolean.TRUE)) {
                newPadding = UiHelper.dpToPx(14);
            } else {
                int scrollWidth = tabsScroll.getWidth();
                if (scrollWidth > 0 && !tabViews.isEmpty()) {
                    ArrayList<Integer> widths = new ArrayList<>(IterableUtils.sizeOf(tabViews.values(), 10));
                    for (TextView tv : tabViews.values()) {
                        widths.add(Integer.valueOf((int) tv.getPaint().measureText(tv.getText().toString()) + 2));
                    }
                    // try the candidate paddings until the tabs fit or the last visible tab is cut clearly
                    for (int i = 0; i < 5; i++) {
                        newPadding = UiHelper.dpToPx(tabPaddingsDp[i]);
                        int itemX = tabsLayout.getPaddingLeft();
                        float worstFit = -1.0f;
                        for (Integer widthValue : widths) {
                            int width = widthValue.intValue();
                            int itemStartX = UiHelper.dpToPx(2) + itemX;
                            int itemWidth = Math.max((newPadding * 2) + width, UiHelper.dpToPx(48));
                            if (itemStartX < scrollWidth && itemStartX + itemWidth > scrollWidth) {
                                worstFit = (float) (scrollWidth - itemStartX) / itemWidth;
                            }
                            itemX = UiHelper.dpToPx(2) + itemStartX + itemWidth;
                        }
                        // Accepted when the whole row plus the right padding fits, or when the tab
                        // straddling the edge shows 30 to 80 percent of its width; worstFit stays
                        // −1 when no tab straddles it.
                        if (tabsLayout.getPaddingRight() + itemX <= scrollWidth
                                || 0.3f <= worstFit && worstFit <= 0.8f) {
                            break chosen;
                        }
                    }
                    // No candidate qualified, or (below) the scroll view is not measured yet or no
                    // tabs are built, so 10 dp is used.
                    newPadding = UiHelper.dpToPx(10);
                } else {
                    newPadding = UiHelper.dpToPx(10);
                }
            }
        }
        // Padding is set only when it changes, since setPadding requests a new layout.
        if (tabView.getPaddingLeft() != newPadding) {
            tabView.setPadding(newPadding, 0, newPadding, 0);
        }
    }

    /**
     * Returns null unless isAdded() holds, a fragment in vod_lib_content has a non-null I, and that
     * fragment is a CatalogScreen.
     */
    public final CatalogScreen getContentFragment() {
        Fragment f = isAdded() ? getChildFragmentManager().findFragmentById(R.id.vod_lib_content) : null;
        Fragment visibleFragment = f != null && f.getView() != null ? f : null;
        return visibleFragment instanceof CatalogScreen ? (CatalogScreen) visibleFragment : null;
    }

    /**
     * Undoes onViewCreated's registrations so the listeners stop reaching a fragment without
     * views, and drops the view maps, whose views belong to the destroyed hierarchy.
     */
    @Override
    public final void onDestroyView() {
        CategoryManager.listeners.remove(cacheListener);
        IconCache.listeners.remove(updateListener);
        PlaybackListeners.removeListener(eventListener);
        tabsScroll.removeCallbacks(refreshRunnable);
        tabViews.clear();
        tabViewList.clear();
        super.onDestroyView();
    }

    @Override
    public final void openFolder(ChapterNode folder) {
        openTab(this, LibraryTab.Folders, null, folder, null, 10);
    }

    @Override
    public final void onDeepLink(RawRow row) {
        String action = row.nextPage;
        if (action == null) return;
        if (action.equals("fav")) {
            openTab(this, LibraryTab.Favorites, null, null, null, 14);
            return;
        }
        // Recordings open in their tab when it exists, otherwise in a BrowserDialog over the
        // activity.
        if (action.equals("rec")) {
            List<? extends LibraryTab> currentTabs = tabs;
            LibraryTab recordingsTab = LibraryTab.Recordings;
            if (currentTabs.contains(recordingsTab)) {
                openTab(this, recordingsTab, null, null, null, 14);
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new BrowserDialog(new RecordingListAdapter(activity), null, null, 6).show2(activity);
            }
            return;
        }
        int countedItems = 0;
        // A tv: link is dropped when there is no FromTv tab; substring(3) strips the prefix.
        if (StringAffixes.startsWith(action, "tv:", false)) {
            List<? extends LibraryTab> currentTabs = tabs;
            LibraryTab tvTab = LibraryTab.FromTv;
            if (currentTabs.contains(tvTab)) {
                openTab(this, tvTab, action.substring(3), null, null, 12);
            }
        } else if (StringAffixes.startsWith(action, "cat:", false)) {
            List<? extends LibraryTab> currentTabs = tabs;
            LibraryTab target = LibraryTab.All;
            picked:
            {
                if (!currentTabs.contains(target)) {
                    ArrayList<ItemState> items = row.items;
                    if (!items.isEmpty()) {
                        for (ItemState item : items) {
                            if (item.node.kind == EntryKind.Show) {
                                ItemKind kind = AppState2.treeIndex.kindOf(item.node);
                                if (kind != ItemKind.Series && kind != ItemKind.Season && kind != ItemKind.Episode) {
                                    continue;
                                }
                            }
                            // Guards the counter against int overflow.
                            if (++countedItems < 0) Checks.throwTooLarge();
                        }
                    }
                    if (1 <= countedItems && countedItems < items.size()
                            && tabs.contains(LibraryTab.Movies) && tabs.contains(LibraryTab.Series)) {
                        target = LibraryTab.All;
                    } else {
                        if (countedItems * 2 > items.size()) {
                            target = LibraryTab.Series;
                            if (tabs.contains(target)) break picked;
                        }
                        target = LibraryTab.Movies;
                        if (!tabs.contains(target)) {
                            target = LibraryTab.Series;
                        }
                    }
                }
            }
            // All is needed but absent, so the fallback flag is set and the row rebuilt first;
            // tabs then contains All when openTab passes the list to selectTab. substring(4)
            // strips the cat: prefix.
            if (target == LibraryTab.All && !tabs.contains(LibraryTab.All)) {
                allTabFallback = true;
                tabs = computeTabs();
                rebuildTabs();
            }
            openTab(this, target, action.substring(4), null, null, 12);
        } else if (StringAffixes.startsWith(action, "dir:", false)) {
            String dirUrl = action.substring(4);
            // The directory url after the dir: prefix is passed to AppState2 inside a
            // SwitchedAction.
            AppState2.submit(AppState2.INSTANCE, new SwitchedAction(dirUrl, this, 7));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (!archiveMode) {
            AppState2.treeIndex.rebuildIndex();
        }

        collapsingColumn = (CollapsingColumn) view;
        topBar = view.findViewById(R.id.vod_lib_top);
        tabBar = (ViewGroup) view.findViewById(R.id.vod_lib_bar);
        backButton = view.findViewById(R.id.vod_lib_back);
        tabsScroll = (HorizontalScrollView) view.findViewById(R.id.vod_lib_tabs_scroll);
        tabsLayout = (LinearLayout) view.findViewById(R.id.vod_lib_tabs);
        chipsSlot = (ViewGroup) view.findViewById(R.id.vod_lib_chips_slot);
        chipsLine = view.findViewById(R.id.vod_lib_chips_line);
        chipsLineSlot = (ViewGroup) view.findViewById(R.id.vod_lib_chips_line_slot);
        findIcon = (IconView) view.findViewById(R.id.vod_lib_find);
        sortIcon = (IconView) view.findViewById(R.id.vod_lib_sort);
        settingsIcon = (IconView) view.findViewById(R.id.vod_lib_settings);
        loadingView = view.findViewById(R.id.vod_lib_loading);

        tabViews.clear();
        tabViewList.clear();
        chipLabels = Collections.emptyList();
        tabs = Collections.emptyList();
        currentTab = null;
        initialized = false;
        wideLayout = null;
        allTabFallback = false;
        navStack.clear();

        collapsingColumn.setExtraOf(new LambdaDispatcher(13, this));

        // chipsContainer starts in the bar slot with MATCH_PARENT height, the same params
        // layoutChips gives it there.
        chipsContainer = new LinearLayout(view.getContext());
        chipsContainer.setOrientation(LinearLayout.HORIZONTAL);
        chipsContainer.setGravity(Gravity.CENTER_VERTICAL);
        chipsContainer.setClipChildren(false);
        chipsContainer.setClipToPadding(false);
        chipsContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chipsSlot.addView(chipsContainer);

        // The top bar background is bg_dark at alpha 102 of 255, about 40 percent opaque;
        // setOutlineProvider(null) keeps the translationZ from casting a shadow.
        topBar.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(
                UiHelper.getCachedColor(R.attr.bg_dark, view.getContext()), 102));
        topBar.setOutlineProvider(null);
        topBar.setTranslationZ(UiHelper.dpToPx(1));

        // Large touch targets make the bar 56 dp tall and the icons 48 dp wide; layoutChips later
        // reads these icon widths.
        if (FeatureFlags.getInstance().settings.largeTouchTargets) {
            ViewGroup.LayoutParams barParams = tabBar.getLayoutParams();
            barParams.height = UiHelper.dpToPx(56);
            tabBar.setLayoutParams(barParams);
            for (View icon : Arrays.asList(findIcon, sortIcon, settingsIcon)) {
                ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
                iconParams.width = UiHelper.dpToPx(48);
                icon.setLayoutParams(iconParams);
            }
        }

        backButton.setOnClickListener(new BackClickListener(5, this));
        findIcon.setIcon(69);
        sortIcon.setIcon(106);
        settingsIcon.setIcon(73);

        UiHelper.applyFocusAnimator(findIcon, sortIcon, settingsIcon);

        // Tooltips are set only on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(findIcon,
                    App.appContext.getString(R.string.vod_catalog_jump));
            androidx.appcompat.widget.TooltipCompat.setTooltipText(settingsIcon,
                    App.appContext.getString(R.string.menu_settings));
        }

        findIcon.setOnClickListener(new ClickActionHandler(2, this));
        sortIcon.setOnClickListener(new ClickDispatcher3(5, this));
        settingsIcon.setOnClickListener(new SettingsClickListener(3, this));

        for (View icon : Arrays.asList(findIcon, sortIcon, settingsIcon)) {
            icon.setOnKeyListener(new KeyHandler(1, this));
        }

        view.addOnLayoutChangeListener(new LayoutChangeListener2(0, this));
        tabsScroll.addOnLayoutChangeListener(new ScrollLayoutListener(this, 2));

        tabsScroll.setOnTouchListener(new TabsTouchListener(this));

        tabsLayout.addOnLayoutChangeListener(new LayoutChangeHandler2(1, this));

        ViewCallbacks.addFocusListener(view, new FocusTracker2(this, view));
        ViewCallbacks.addTreeListener(view, new ViewTreeListener(this, view));

        ViewCallbacks.addTouchModeListener(view, new TouchModeListener2(this, view));

        // These registrations are matched one for one by the removals in onDestroyView.
        CategoryManager.listeners.add(cacheListener);
        IconCache.listeners.add(updateListener);
        PlaybackListeners.addListener(eventListener);
        AppState2.store.ensureLoaded();

        // While categories are not ready, the loading view is shown, a category refresh is
        // requested and LibraryStartTask is posted 2500 ms later, and forceReload is not called
        // here; reloadTabs applies the same readiness check before it calls forceReload.
        if (!archiveMode && CategoryManager.cachedCategories == null
                && (!CategoryManager.loaded || !CategoryManager.cacheReady)) {
            loadingView.setVisibility(View.VISIBLE);
            CategoryManager.refreshIfNeeded();
            Logger5 handlerHolder = Clock.handler;
            long delay = Integer.valueOf(2500).longValue();
            LibraryStartTask task = new LibraryStartTask(this);
            if (delay <= 0L) {
                ((Handler) Clock.handler.getValue()).post(task);
                return;
            }
            ((Handler) Clock.handler.getValue()).postDelayed(task, delay);
            return;
        }
        forceReload();
    }

    @Override
    public final void showFolder(ChapterNode folder) {
        pendingFolder = folder;
        showTab(LibraryTab.Folders, false, false);
    }

    @Override
    public final void updateToolbar() {
        if (!isAdded() || getView() == null) return;
        CatalogScreen content = getContentFragment();
        boolean canSearch = content != null && content.canSearch();
        boolean canSort = content != null && content.hasItems();
        // the focused view is hidden or rebuilt below, so focus goes back to the tabs afterwards
        boolean refocusTabs;
        if (findIcon.isFocused() && !canSearch) {
            refocusTabs = true;
        } else if (sortIcon.isFocused() && !canSort) {
            refocusTabs = true;
        } else {
            refocusTabs = false;
            for (TextView chip : tabViewList) {
                if (chip.isFocused()) {
                    refocusTabs = true;
                    break;
                }
            }
        }
        findIcon.setVisibility(canSearch ? View.VISIBLE : View.GONE);
        sortIcon.setVisibility(canSort ? View.VISIBLE : View.GONE);
        settingsIcon.setVisibility(!archiveMode ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int hint = currentTab == LibraryTab.Folders ? R.string.select_sort_order
                    : R.string.vod_catalog_sort_filter;
            androidx.appcompat.widget.TooltipCompat.setTooltipText(sortIcon, App.appContext.getString(hint));
        }
        Collection collection = (Collection) (content != null ? content.getFilterChips() : Collections.emptyList());
        FilterChip providerChip;
        if (!archiveMode) {
            // Provider chip: the names of accounts whose id is among the enabled ids, joined with
            // a comma and a space. It is absent in archiveMode, when no ids are enabled, or when
            // no account matches.
            int[] ids = AppSettings.getEnabledAccountIds();
            if (ids.length != 0) {
                ArrayList<Account2> matching = new ArrayList<>();
                for (Account2 entry : (Iterable<Account2>) AccountManager.accounts) {
                    if (ArrayUtils.containsInt(entry.id, ids)) {
                        matching.add(entry);
                    }
                }
                ArrayList<String> names = new ArrayList<>(IterableUtils.sizeOf(matching, 10));
                for (Account2 entry : matching) {
                    names.add(entry.name);
                }
                if (!names.isEmpty()) {
                    providerChip = new FilterChip(CollectionUtils.joinToString(names, ", ", null, null, null, 62),
                            new InitTask(this, 0));
                } else {
                    providerChip = null;
                }
            } else {
                providerChip = null;
            }
        } else {
            providerChip = null;
        }
        ArrayList chips = CollectionUtils.plus(collection, (Iterable) Checks.listOfNotNull(providerChip));
        ArrayList<String> labels = new ArrayList<>(IterableUtils.sizeOf(chips, 10));
        for (Object item : chips) {
            labels.add(((FilterChip) item).label);
        }
        // Chip views are rebuilt only when the labels or the count change; each shows its label
        // plus a cross mark, and its content description adds the reset string.
        if (!labels.equals(chipLabels) || tabViewList.size() != chips.size()) {
            chipLabels = labels;
            chipsContainer.removeAllViews();
            tabViewList.clear();
            LayoutInflater inflater = LayoutInflater.from(chipsContainer.getContext());
            for (Object item : chips) {
                FilterChip chip = (FilterChip) item;
                TextView chipView = (TextView) inflater.inflate(R.layout.vod_library_chip, chipsContainer, false);
                chipView.setId(R.id.vod_lib_chip);
                chipView.setText(chip.label + "  \u2715");
                chipView.setContentDescription(chip.label + ": "
                        + App.appContext.getString(R.string.vod_catalog_reset));
                Context ctx = chipView.getContext();
                int bgColor = UiHelper.getCachedColor(R.attr.bg_light, ctx);
                StateListDrawable stateList = new StateListDrawable();
                stateList.addState(new int[]{android.R.attr.state_focused},
                        RoundedDrawables.rounded(15, bgColor, 255));
                stateList.addState(new int[]{android.R.attr.state_pressed},
                        RoundedDrawables.rounded(15, bgColor, 255));
                stateList.addState(new int[]{android.R.attr.state_selected},
                        RoundedDrawables.rounded(15, bgColor, 110));
                stateList.addState(new int[0], RoundedDrawables.rounded(15, bgColor, 110));
                if (FeatureFlags.getInstance().settings.largeTouchTargets) {
                    ViewGroup.LayoutParams params = chipView.getLayoutParams();
                    params.height = UiHelper.dpToPx(48);
                    chipView.setLayoutParams(params);
                    // With large touch targets the chip view is 48 dp tall, but its background is
                    // inset 9 dp (18 / 2) at top and bottom, so the visible pill is 30 dp tall.
                    int inset = UiHelper.dpToPx(18) / 2;
                    chipView.setBackground(new InsetDrawable(stateList, 0, inset, 0, inset));
                } else {
                    chipView.setBackground(stateList);
                }
                UiHelper.applyFocusAnimator(chipView);
                chipView.setOnKeyListener(new KeyHandler(0, this));
                chipsContainer.addView(chipView);
                tabViewList.add(chipView);
            }
        }
        // Click listeners are reattached on every call because chips is a new list each time; each
        // listener gets its chip's index into that list.
        int index = 0;
        for (TextView chipView : tabViewList) {
            chipView.setOnClickListener(new ChipClickListener(index, 0, chips));
            index++;
        }
        layoutChips();
        // Focus returns to the current tab only if a hidden icon or a chip had it, the top bar no
        // longer holds focus, and the device is not in touch mode.
        if (refocusTabs && !topBar.hasFocus()) {
            View rootView = getView();
            if (rootView != null && !rootView.isInTouchMode()) {
                focusCurrentTab();
            }
        }
    }

    /**
     * In archiveMode the archive reports itself as VOD while the Archive section is off. Outside
     * archiveMode, Movies or Series is reported only when the flags are on and matching
     * categories exist. Before the first show, pendingTab stands in for currentTab.
     */
    @Override
    public final ScreenType getScreenType() {
        if (archiveMode) {
            if (!ScreenType.Archive.enabled) {
                return ScreenType.VOD;
            }
            return ScreenType.Archive;
        }
        if (AppFlags.enabled && Settings2.featureToggle.isEnabled(true)) {
            LibraryTab tab = currentTab != null ? currentTab : pendingTab;
            if (tab == LibraryTab.Movies && AppState2.treeIndex.hasMovieCategories()) {
                return ScreenType.Movies;
            }
            tab = currentTab != null ? currentTab : pendingTab;
            if (tab == LibraryTab.Series && AppState2.treeIndex.hasSeriesCategories()) {
                return ScreenType.Series;
            }
        }
        return ScreenType.VOD;
    }

    @Override
    public final boolean canRestoreFocus() {
        return !focusOnContent || !topBar.hasFocus();
    }

    @Override
    public final boolean focusCurrentTab() {
        // Expands the column before focusing; returns false when currentTab has no view or the
        // view refuses focus.
        collapsingColumn.expand(0);
        TextView view = tabViews.get(currentTab);
        return view != null && view.requestFocus();
    }

    @Override
    public final String getLogTag() {
        return "vod_section";
    }

    @Override
    public final boolean hasOwnTitle() {
        return false;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.vod_library_screen;
    }

    @Override
    public final boolean onBackPressed() {
        CatalogScreen fragment = getContentFragment();
        TabEntry navEntry = CollectionUtils.lastOrNull(navStack);
        if (navEntry != null && navEntry.to == currentTab) {
            ChapterNode navFolder = navEntry.folder;
            if (navFolder != null && fragment instanceof VodScreen) {
                VodScreen vodScreen = (VodScreen) fragment;
                ChapterNode shownFolder = vodScreen.currentCategory;
                if (shownFolder != navFolder) {
                    if (ObjectUtils.equals(shownFolder.getPath(), navFolder.getPath())) {
                        int season = navFolder.season;
                        if (season == 0 || vodScreen.currentCategory.season == season) {
                            navStack.remove(navStack.size() - 1);
                            showTab(navEntry.from, false, false);
                            return true;
                        }
                    }
                    if (vodScreen.goBack()) return true;
                }
            }
            navStack.remove(navStack.size() - 1);
            showTab(navEntry.from, false, false);
            return true;
        }
        // No matching entry: history is cleared; with focus in the top bar and not in touch mode,
        // false leaves back to the host, otherwise the content screen's handleBack decides.
        navStack.clear();
        if (topBar.hasFocus()) {
            View rootView = getView();
            if (rootView != null && !rootView.isInTouchMode()) return false;
        }
        return fragment != null && fragment.handleBack();
    }

    /**
     * Archive mode offers only FromTv, plus Recordings while a recording is active. Otherwise the
     * order is fixed: Home, Movies, Series, All, FromTv, Recordings, Favorites, Folders, each with
     * its own check. Example: cached categories present, movie categories only, archive ready, no
     * recording, a non-negative sort flag and a matching root child give Home, Movies, FromTv,
     * Favorites, Folders.
     */
    public final List<LibraryTab> computeTabs() {
        if (archiveMode) {
            LibraryTab recTab = RecordingProvider.INSTANCE.hasActiveRecording() ? LibraryTab.Recordings : null;
            return ArrayUtils.nonNullList(new LibraryTab[]{LibraryTab.FromTv, recTab});
        }
        int[] ids = AppSettings.getEnabledAccountIds();
        TreeIndex index = AppState2.treeIndex;
        // matchesRoot searches the enabled accounts' category roots for the movies and series top
        // folders, using index.hasCategories as the test.
        boolean hasVodCats = matchesRoot(
                index.categoriesFor(ids), "root_vod", IdGenerator2.getMoviesRootId(),
                new ReflectionAccessor(1, index, TreeIndex.class,
                        "hasCategories", "hasCategories(Lstudio/daldefen/ottnavigator/service/vod/VodItem;)Z", 0));
        boolean hasSeriesCats = matchesRoot(
                index.categoriesFor(ids), "root_series", IdGenerator2.getSeriesRootId(),
                new ReflectionAccessor(1, index, TreeIndex.class,
                        "hasCategories", "hasCategories(Lstudio/daldefen/ottnavigator/service/vod/VodItem;)Z", 0));
        // A root child counts when its season is 0, no account ids are enabled, or its season is
        // one of the enabled ids.
        SynchronizedArrayList<ChapterNode> rootChildren = index.root.children;
        boolean hasVodRoot = false;
        for (ChapterNode node : (Iterable<ChapterNode>) (Iterable) rootChildren) {
            int season = node.season;
            if (season == 0 || ids.length == 0 || ArrayUtils.containsInt(season, ids)) {
                hasVodRoot = true;
                break;
            }
        }
        boolean features = (int) Settings2.channelSortFlag.readValue(true) >= 0;
        int favCount = getFavoriteCount();
        boolean archiveEnabled = IconCache.isReady() && ScreenType.Archive.enabled;
        boolean hasRecording = RecordingProvider.INSTANCE.hasActiveRecording();

        ArrayList<LibraryTab> result = new ArrayList<>(7);
        if (favCount > 0) result.add(LibraryTab.Home);
        if (hasVodCats) result.add(LibraryTab.Movies);
        if (hasSeriesCats) result.add(LibraryTab.Series);
        // All appears only when neither Movies nor Series does, and Folders when a root child
        // matched or neither FromTv nor Recordings is offered, so the list always has at least one
        // tab.
        if (!hasVodCats && !hasSeriesCats && hasVodRoot) result.add(LibraryTab.All);
        if (archiveEnabled) result.add(LibraryTab.FromTv);
        if (hasRecording) result.add(LibraryTab.Recordings);
        if (features) result.add(LibraryTab.Favorites);
        if (hasVodRoot || !archiveEnabled && !hasRecording) result.add(LibraryTab.Folders);
        // With the fallback flag, All goes right after the later of Movies and Series; when
        // neither exists both indexOf calls give −1 and All goes first. Example: Home, Movies,
        // FromTv becomes Home, Movies, All, FromTv.
        if (allTabFallback && !result.contains(LibraryTab.All)) {
            int insertPos = Math.max(result.indexOf(LibraryTab.Movies), result.indexOf(LibraryTab.Series)) + 1;
            Collection before = result.subList(0, insertPos);
            return CollectionUtils.plus(CollectionUtils.plusElement(before, LibraryTab.All),
                    (Iterable) result.subList(insertPos, result.size()));
        }
        return result;
    }

    /**
     * Handles key down only, for tabs, chips and icons. Left and right, swapped in RTL, move focus
     * to the neighbour among visible, focusable views ordered tabs, chips, icons; a first left
     * press with no neighbour calls StreamUtils.refreshMainPanel, and right at the end is
     * consumed. Up is always consumed; keys other than the D-pad, menu and search return false.
     */
    public final boolean onTabKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        boolean rtl = tabBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (rtl) direction = 1; else direction = -1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (rtl) direction = -1; else direction = 1;
                break;
            default:
                direction = 0;
                break;
        }

        if (direction != 0) {
            List<View> selectableViews = CollectionUtils.plus(tabViews.values(), tabViewList);
            selectableViews = CollectionUtils.plus(selectableViews,
                    Arrays.asList(findIcon, sortIcon, settingsIcon));

            ArrayList<View> selectableVisible = new ArrayList<>();
            for (Object sv : selectableViews) {
                if (((View) sv).getVisibility() == View.VISIBLE && ((View) sv).isFocusable()) {
                    selectableVisible.add((View) sv);
                }
            }

            // indexOf gives −1 when v is not in the list, so right then lands on the first view
            // and left finds nothing.
            View nextView = (View) CollectionUtils.getOrNull(
                    selectableVisible.indexOf(v) + direction, selectableVisible);
            if (nextView != null) {
                nextView.requestFocus();
                return true;
            }

            if (direction < 0 && event.getRepeatCount() == 0) {
                StreamUtils.refreshMainPanel(this);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event.getRepeatCount() <= 0) {
                LibraryTab tabToOpen = null;
                for (Map.Entry<LibraryTab, TextView> entry : tabViews.entrySet()) {
                    if (entry.getValue() == v) {
                        tabToOpen = entry.getKey();
                        break;
                    }
                }
                if (tabToOpen != null && tabToOpen != currentTab) {
                    navStack.clear();
                    showTab(tabToOpen, true, false);
                    return true;
                }
                closeContentFragment();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu calls PinManager.requestPin with a ClosureTask, but only outside archiveMode
            // and not on repeats.
            if (event.getRepeatCount() == 0 && !archiveMode) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    PinManager.requestPin(new ClosureTask(this, activity, 16), activity);
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            // Search opens the main BrowseFragment's search when it is added with a view;
            // otherwise a SearchDialog is created.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                BrowseFragment browse = UiHelper.getMainController(activity);
                if (browse == null || !browse.isAdded() || browse.getView() == null) {
                    browse = null;
                }
                if (browse != null) {
                    BrowseFragment.openSearch(browse, null, 3);
                    return true;
                }
                new SearchDialog(activity, null, null, null, 30);
                return true;
            }
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            return false;
        }
        return true;
    }

    @Override
    public final void onVisible() {
        // Posts a DispatchRunnable15 on the column only while it is collapsed.
        CollapsingColumn column = collapsingColumn;
        if (column.collapsed) column.post(new DispatchRunnable15(1, column));
    }

    /**
     * Needs a measured root view. Example: a 1280 px wide root at density 2 is 640 dp, so narrow
     * is false; a window under 480 dp tall sets lowHeight. Tab paddings are recomputed only when
     * the narrow result changes.
     */
    public final void updateLayoutMode() {
        View rootView = getView();
        if (rootView == null || rootView.getWidth() <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        boolean narrow = rootView.getWidth() / density < 600.0f;

        Activity activity = getActivity();
        Window window;
        View windowDecorView;
        int windowHeight;
        if (activity != null && (window = activity.getWindow()) != null
                && (windowDecorView = window.getDecorView()) != null) {
            windowHeight = windowDecorView.getHeight();
        } else {
            windowHeight = rootView.getHeight();
        }
        lowHeight = windowHeight / density < 480.0f;
        if (!ObjectUtils.equals(wideLayout, narrow)) {
            wideLayout = narrow;
            for (TextView tab : tabViews.values()) applyTabPadding(tab);
        }
        // The back button hides only when the setting is off, the root is at least 600 dp wide,
        // and it is not taller than wide; the column may collapse only with large touch targets
        // and either a narrow root or low height.
        boolean hideBack = !FeatureFlags.getInstance().settings.showBackButton
                && !narrow && rootView.getHeight() <= rootView.getWidth();
        backButton.setVisibility(hideBack ? View.GONE : View.VISIBLE);
        collapsingColumn.setCollapsing(FeatureFlags.getInstance().settings.largeTouchTargets
                && (ObjectUtils.equals(wideLayout, Boolean.TRUE) || lowHeight));
        int fadeEdge = narrow ? 12 : 24;
        tabsScroll.setFadingEdgeLength(UiHelper.dpToPx(fadeEdge));

        Activity hostActivity;
        TextView timeText;
        // When the parent is a BrowseFragment and the activity's current_time view is visible, the
        // bar's right padding reserves that view's width, at least the width of the sample 00:00
        // AM text with paddings, plus 14 dp; otherwise the padding is 8 dp.
        if (!(getParentFragment() instanceof BrowseFragment) || (hostActivity = getActivity()) == null
                || (timeText = (TextView) hostActivity.findViewById(R.id.current_time)) == null
                || timeText.getVisibility() != View.VISIBLE) {
            timeText = null;
        }
        int newRightPadding;
        if (timeText == null) {
            newRightPadding = UiHelper.dpToPx(8);
        } else {
            newRightPadding = Math.max(timeText.getWidth(),
                    (int) timeText.getPaint().measureText("00:00 AM") + timeText.getPaddingLeft()
                            + timeText.getPaddingRight()) + UiHelper.dpToPx(14);
        }
        ViewGroup viewGroup = tabBar;
        if (viewGroup.getPaddingRight() != newRightPadding) {
            tabBar.setPadding(tabBar.getPaddingLeft(), tabBar.getPaddingTop(),
                    newRightPadding, tabBar.getPaddingBottom());
        }
        layoutChips();
        scrollToCurrentTab();
    }

    public final boolean closeContentFragment() {
        // Moves focus into the content screen; false when there is none or it declines.
        CatalogScreen content = getContentFragment();
        return content != null && content.focusContent();
    }

    @Override
    public final boolean requestContentFocus() {
        // Tries the content first, then the current tab.
        return closeContentFragment() || focusCurrentTab();
    }

    /**
     * Returns the tab whose view holds focus, or null when focus is elsewhere.
     */
    public final LibraryTab getFocusedTab() {
        Map<LibraryTab, TextView> map = tabViews;
        Object obj = null;
        Iterator iterator = map.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            Object element = iterator.next();
            TextView tv = (TextView) ((Map.Entry) element).getValue();
            if (tv.isFocused()) {
                obj = element;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        return entry != null ? (LibraryTab) entry.getKey() : null;
    }

    @Override
    public final void onContentScrolled(int i, boolean fullyVisible) {
        if (fullyVisible && i < 0) collapsingColumn.expand(0);
    }

    /**
     * Size of the cached category list outside archiveMode, else 0; computeTabs adds Home only
     * when this is positive.
     */
    public final int getFavoriteCount() {
        if (!archiveMode) {
            ArrayList cats = CategoryManager.cachedCategories;
            if (cats != null) {
                return cats.size();
            }
        }
        return 0;
    }

    /**
     * One navStack entry: the tab left, the tab reached and the folder passed, if any.
     */
    private static final class TabEntry {
        private final LibraryTab from;
        private final LibraryTab to;
        private final ChapterNode folder;

        public TabEntry(LibraryTab from, LibraryTab to, ChapterNode folder) {
            super();
            this.from = from;
            this.to = to;
            this.folder = folder;
        }
    }

    /** The section kind (ChannelRequest) the tab argument names, ignoring case; null for any other argument ("More:" lists among them). */
    static ChannelRequest parseChannelId(String arg) {
        if (arg != null) {
            for (ChannelRequest request : ChannelRequest.values()) {
                if (request.name().equalsIgnoreCase(arg)) {
                    return request;
                }
            }
        }
        return null;
    }

    /**
     * Whether a source root holds the top folder of the kind (its key is rootKey or rootId) and
     * hasCategories accepts that folder.
     */
    static boolean matchesRoot(List<ChapterNode> roots, String rootKey, String rootId, kotlin.jvm.functions.Function1 hasCategories) {
        // Only direct children of each root are checked, and the first match returns. A null
        // rootId matches by rootKey alone, and any hasCategories result other than Boolean.TRUE
        // counts as no.
        for (ChapterNode root : roots) {
            for (Object child : root.getChildren()) {
                ChapterNode folder = (ChapterNode) child;
                if ((rootKey.equals(folder.key) || rootId != null && rootId.equals(folder.key))
                        && Boolean.TRUE.equals(hasCategories.invoke(folder))) {
                    return true;
                }
            }
        }
        return false;
    }
}
