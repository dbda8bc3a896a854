/*
 * A fragment that browses a tree of ChapterNode categories. Sub-folders go to an optional folder
 * grid and entries to a poster or list item view. The screen runs either standalone under a Host
 * or embedded in a StreamHost. Navigation passes through openCategory, which routes search groups,
 * symlink groups and adult categories, then loadCategory, which sets currentCategory, clears the
 * lists and submits a BrowseLoadTask. Results return through postItems as LoadItemsRunnable tasks
 * on the main handler. Every posted task checks currentCategory before touching views. The static
 * lastState carries the position between instances.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.Host;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.IconWithText;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class VodScreen extends BaseFragment implements BackHandler, CatalogScreen {
    /**
     * Shared by all instances. It holds the last embedded screen's category, selection and scroll,
     * and is restored by the next embedded screen that has no pendingCategory.
     */
    public static VodScreenState lastState;
    /**
     * The category a new instance opens in place of any saved state. restoreSelf sets it before
     * the screen is shown, and onViewCreated reads it.
     */
    public ChapterNode pendingCategory;
    /**
     * The anchor passed with the first standalone open in onViewCreated, then cleared.
     */
    public ChapterNode pendingParent;
    /**
     * Set by the library when the screen is opened through openTab with a folder: its state is
     * then not kept in lastState.
     */
    public boolean skipStateSave;
    /**
     * Hides the view options' layout row (FlagPredicate2 kind 1). Nothing in this copy sets it, so
     * the row shows.
     */
    public boolean hidden;
    public IconWithText filterGenresButton;
    public IconWithText searchButton;
    public IconWithText sortButton;
    public IconWithText configButton;
    public SortOrderMenu sortOptions;
    public TextView dirNameView;
    public TextView pathView;
    public ShowDescriptionView descriptionView;
    public TextView itemCounterView;
    public View slimLine;
    public TextView slimPathView;
    public TextView slimCountView;
    /** Whether the folder list (rather than the item list) holds the selection; the keys move focus by it. */
    public boolean dirMode;
    /**
     * Filter text set by setSearchQuery and cleared by loadCategory. While it is non-null, a
     * search chip is added and chips stay available even with no entries.
     */
    public String searchQuery;
    /**
     * Scroll index and offset taken from lastState, set on TV only. LoadItemsRunnable applies it
     * to the next batch and clears it.
     */
    public Pair3<Integer, Integer> pendingScroll;
    public LayoutStateListener layoutListener;
    public RecyclerView listView;
    public DpadListController<ChapterNode> itemList;
    public View dirListHolder;
    public RecyclerView dirList;
    public DpadListController<ChapterNode> dirAdapter;
    public PosterImageBinder backgroundHolder;
    public TextView emptyView;
    /**
     * Starts as the tree root. When currentCategory is this node, back navigation treats the
     * screen as at the top, and saveState stores the tree root instead.
     */
    public ChapterNode rootCategory;
    /**
     * The category on screen. Posted tasks compare their own category to it by identity and give
     * up when it differs.
     */
    public ChapterNode currentCategory;
    public final boolean isHorizontalLayout;
    public final boolean isVertLayout;
    public final boolean isCompactLayout;
    public final boolean hidePosterTitles;
    public final SortOptions settings;
    public final Logger5 directoriesEnabled;

    public VodScreen() {
        currentCategory = rootCategory = AppState2.controller.root;
        Settings2<String> layoutSetting = AppSettings.vodLayout;
        String layoutMode = layoutSetting.getString(true);
        // The layout mode comes from vodLayout. "hor" and "vert" both count as horizontal, and
        // "vert" becomes the vertical layout only when the TV flag is on.
        boolean isHor = Comparisons.equal(layoutMode, "hor") || Comparisons.equal(layoutMode, "vert");
        isHorizontalLayout = isHor;
        boolean isVert;
        if (isHor) {
            isVert = Comparisons.equal(layoutMode, "vert") && DeviceProfiles.isTvFlagEnabled();
        } else {
            isVert = false;
        }
        isVertLayout = isVert;
        // Compact applies on TV when the mode is none of card, card_s, hor or vert, the modes that
        // getItemLayout maps to their own layouts.
        isCompactLayout = DeviceProfiles.isTvFlagEnabled() && !CollectionUtils.containsItem((Iterable) java.util.Arrays.asList(new String[]{"card", "card_s", "hor", "vert"}), layoutSetting.getString(true));
        // Poster titles can be hidden only on non-phone devices, in the horizontal but not
        // vertical layout, with dynamicEnabled on. The item binder also requires a poster and a
        // playable entry.
        hidePosterTitles = !DeviceProfiles.resolveMode().isPhone && isHor && !isVert && SettingsDefaults2.dynamicEnabled.isEnabled();
        SortOptions sortOpt = new SortOptions();
        sortOpt.sortKey = SettingsDefaults2.sortKeyDefault.getString();
        sortOpt.sortDescending = SettingsDefaults2.sortOrderDefault.isEnabled();
        settings = sortOpt;
        // Read as a Boolean through getValue() wherever the folder grid matters. When it is false,
        // no dirAdapter is built and folders mix into the item list.
        directoriesEnabled = new Logger5(new DirectoryModeInit(3, this));
    }

    /**
     * Bit 1 replaces the category with the tree root and bit 2 drops the parent anchor; other bits
     * have no effect here. Example: flags 4 keeps both, while flags 6 opens the category with a
     * null parent. The open is never treated as back navigation.
     */
    public static void openCategoryDefault(VodScreen screen, ChapterNode category, ChapterNode parent, int flags) {
        if ((flags & 1) != 0) {
            category = AppState2.controller.root;
        }
        screen.openCategory(category, (flags & 2) != 0 ? null : parent, false);
    }

    /**
     * Returns true when target is view itself or one of its ancestors, climbing getParent() until
     * a parent that is not a View ends the chain.
     */
    public static boolean isViewDescendant(View view, View target) {
        while (view != null) {
            if (view == target) {
                return true;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return false;
    }

    /**
     * Focus is requested only when there is no host or the host is active, and not in touch mode.
     * A missing root view counts as not in touch mode, and a null list is skipped.
     */
    public static final void requestFocusIfNeeded(VodScreen screen, DpadListController list) {
        StreamHost host = StreamUtils.getHostAs(screen);
        if (host == null || host.isActive()) {
            View root = screen.getView();
            if ((root == null || !root.isInTouchMode()) && list != null) {
                list.requestInitialFocus();
            }
        }
    }

    /**
     * Makes two passes over the set. The first looks for the position of an identical or equal
     * entry. Failing that, the second takes the first entry with the same kind, season and title
     * prefix, so a distinct node sharing those three fields still matches. A null target gives -1.
     */
    public static final int indexOfCategory(VodScreen screen, LinkedHashSet set, ChapterNode target) {
        if (target != null) {
            Iterator iterator = set.iterator();
            int index = 0;
            int exact = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    exact = -1;
                    break;
                }
                Object entry = iterator.next();
                if (exact < 0) {
                    Checks.throwIndexOverflow();
                    throw null;
                }
                ChapterNode item = (ChapterNode) entry;
                if (item == target || Comparisons.equal(item, target)) {
                    break;
                }
                exact++;
            }
            if (exact >= 0) {
                return exact;
            }
            // no identical entry: fall back to the same kind, provider and title
            for (Object entry : set) {
                if (index < 0) {
                    Checks.throwIndexOverflow();
                    throw null;
                }
                ChapterNode item = (ChapterNode) entry;
                if (item.kind == target.kind && item.season == target.season && Comparisons.equal(item.metadata.prefix, target.metadata.prefix)) {
                    return index;
                }
                index++;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final void openSort() {
        // Does nothing when the sort menu's settings object has no activity; otherwise the menu
        // task is posted to run 1 ms later.
        SortOrderMenu menu = this.sortOptions;
        FragmentActivity activity = menu.settings.getActivity();
        if (activity == null) {
            return;
        }
        Clock.postDelayed(1L, new TaskInvoker2(menu, activity, 19));
    }

    /**
     * Returns folders first, then items, in a new list built from the controllers' copies. With no
     * folder grid, only items are returned.
     */
    public final ArrayList getAllItems() {
        DpadListController<ChapterNode> dirs = this.dirAdapter;
        Collection collection = (Collection) (dirs != null ? dirs.getItemsCopy() : EmptyLists.INSTANCE);
        return CollectionUtils.plus(collection, (Iterable) itemList.getItemsCopy());
    }

    @Override
    public final List<MenuEntry> getMenuItems() {
        return sortOptions.getMenuItems();
    }

    /**
     * Opens the context menu for an entry, with the current category as context; the choice is
     * handled by ContextMenuHandler.
     */
    public final void showMenu(ChapterNode item) {
        ChannelUiUtil.showMenu(requireActivity(), item, currentCategory, new ContextMenuHandler(this, item, 1), null, null, 104);
    }

    /**
     * At the top, meaning the tree root or rootCategory, an embedded screen returns false so its
     * host handles back, and a standalone screen under a Host pops itself. Otherwise the parent is
     * opened as back navigation, with the current category as the previous one. A node without a
     * parent returns false.
     */
    public final boolean goBack() {
        ChapterNode current = this.currentCategory;
        if (Comparisons.equal(current, AppState2.controller.root) || this.currentCategory == rootCategory) {
            if (isAttachedToHost()) {
                return false;
            }
            Fragment parentHost = this.getParentFragment();
            Host host;
            if (parentHost instanceof Host) {
                host = (Host) parentHost;
            } else {
                host = null;
            }
            if (host != null) {
                host.popScreen();
                return true;
            }
        }
        // This is also reached at the top when there is no Host parent; then the node's parent
        // decides the result.
        ChapterNode from = this.currentCategory;
        ChapterNode parent = from.parent;
        if (parent == null) {
            return false;
        }
        openCategory(parent, from, true);
        return true;
    }

    /**
     * Decides by kind how to open before anything loads. backNavigation matters only for search
     * groups.
     */
    public final void openCategory(ChapterNode category, ChapterNode previous, boolean backNavigation) {
        EntryKind kind = category.kind;
        if (kind == EntryKind.SearchGroup) {
            // Going back through a search group continues to its parent, or to the tree root when
            // it has none, so the search prompt is not shown again.
            if (backNavigation) {
                ChapterNode parent = category.parent;
                if (parent == null) {
                    parent = AppState2.controller.root;
                }
                openCategory(parent, previous, true);
                return;
            }
            String query = category.altTitle;
            // A search group with altTitle first asks for text. The dialog result goes to
            // ParserLambda together with the category, altTitle and previous. A group without
            // altTitle loads directly.
            if (query != null) {
                new TextInputDialog(App.appContext.getString(R.string.menu_search), false, null, null, 30)
                        .show(requireActivity(), null, new ParserLambda(this, category, query, previous, 2));
                return;
            }
            loadCategory(category, previous);
            return;
        }
        if (kind == EntryKind.SymlinkGroup) {
            String path = category.altTitle;
            if (path != null) {
                // altTitle is split on "/" into path segments, which SymlinkOpenTask handles in
                // the background with its own FileScanner. A symlink group without altTitle does
                // nothing.
                List segments = StringUtils.split(path, new String[]{"/"}, 0, 6);
                FileScanner scanner = new FileScanner(getActivity());
                AppState2.submit(AppState2.INSTANCE, new SymlinkOpenTask(segments, category, scanner, this, 7));
            }
            return;
        }
        // Adult categories are not loaded here but handed to loadCategory one step later.
        if (Comparisons.equal(category.adult, Boolean.TRUE)) {
            FragmentActivity activity = requireActivity();
            PinManager.requestPin(1, new DeferredAction9(this, category, previous, 19), activity);
            return;
        }
        loadCategory(category, previous);
    }

    /**
     * The order matters. currentCategory is switched before the views are cleared and the task is
     * submitted, so any task still queued for the old category sees the mismatch and drops out.
     * Without an activity nothing happens and currentCategory stays unchanged.
     */
    public final void loadCategory(ChapterNode category, ChapterNode previous) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FileScanner scanner = new FileScanner(activity);
        this.currentCategory = category;
        searchQuery = null;
        String title = category.metadata.prefix;
        setPathText(title, false);
        TextView path = pathView;
        // Breadcrumbs are the ancestors' formatted names, skipping nulls, joined with " » ".
        // Example: ancestors named Movies and Action, in that order, give "Movies » Action".
        Iterable<ChapterNode> groupChain = this.currentCategory.getAncestors();
        ArrayList<String> breadcrumbs = new ArrayList<>();
        for (ChapterNode node : groupChain) {
            String formatted = StringUtils2.formatName(node.metadata.prefix);
            if (formatted != null) {
                breadcrumbs.add(formatted);
            }
        }
        path.setText(CollectionUtils.joinToString(breadcrumbs, " \u00bb ", null, null, null, 62));
        itemList.clearItems();
        DpadListController<ChapterNode> dirs = this.dirAdapter;
        if (dirs != null) {
            dirs.clearItems();
        }
        // The slim count is blanked here and refilled by updateCounter once items arrive.
        slimCountView.setText("");
        emptyView.setVisibility(8);
        StreamHost host = StreamUtils.getHostAs(this);
        if (host != null) {
            host.notifyChanged();
        }
        AppState2.submit(AppState2.INSTANCE, new BrowseLoadTask(category, this, previous, scanner, title, 1));
    }

    /**
     * With reload, the current category is reopened in place with flags 6, dropping the parent
     * anchor. Otherwise a posted task hands the category to the StreamHost; a standalone screen
     * instead opens a new VodScreen under the Host, with the category as its pendingCategory.
     */
    public final void restoreSelf(boolean reload) {
        if (reload) {
            openCategoryDefault(this, currentCategory, null, 6);
            return;
        }
        long delay = -1L;
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                VodScreen screen = VodScreen.this;
                try {
                    StreamHost host = StreamUtils.getHostAs(screen);
                    if (host != null) {
                        host.open(screen.currentCategory);
                        return;
                    }
                    Fragment parentHost = screen.getParentFragment();
                    Host mainHost;
                    if (parentHost instanceof Host) {
                        mainHost = (Host) parentHost;
                    } else {
                        mainHost = null;
                    }
                    if (mainHost != null) {
                        VodScreen newScreen = new VodScreen();
                        newScreen.pendingCategory = screen.currentCategory;
                        mainHost.openScreen("vod", newScreen, false, new Host.ScreenOptions());
                    }
                } catch (Exception e) {
                    Clock.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
    }

    @SuppressLint("SetTextI18n")
    public final void updateCounter() {
        TextView counter = this.itemCounterView;
        if (counter != null) {
            // The selected position is zero-based, hence the +1: index 4 of 30 rows shows "5/30".
            int position = itemList.getDpadSelectedPosition() + 1;
            counter.setText(position + "/" + itemList.items.size());
        }
        if (!isAttachedToHost()) {
            return;
        }
        // Example: 30 rows on a touch device with index 4 selected and dirMode off passes 5, 30
        // and "/" to formatPosition. On TV the text is just "30".
        int total = itemList.items.size();
        int selected = itemList.getDpadSelectedPosition();
        TextView countView = slimCountView;
        String text;
        // Slim count rules: empty when there are no items, "position/total" on touch devices with
        // a selection while dirMode is false, and the bare total in every other case.
        if (total <= 0) {
            text = "";
        } else if (!DeviceProfiles.isTvFlagEnabled() && selected >= 0 && !dirMode) {
            selected++;
            text = FormatUtils.formatPosition(selected, total, "/");
        } else {
            text = String.valueOf(total);
        }
        countView.setText(text);
    }

    /**
     * Returns false and posts nothing for an empty list, so callers can tell whether anything
     * reached the screen. fromSearch becomes LoadItemsRunnable's replace flag: true swaps in the
     * whole list, false appends and restores the selection around anchor.
     */
    public final boolean postItems(ChapterNode category, ChapterNode anchor, FileScanner scanner, List<ChapterNode> items, boolean fromSearch) {
        long delay = -1L;
        if (items.isEmpty()) {
            return false;
        }
        if (!fromSearch) {
            // While the description panel is visible, its background binding is cleared (bindItem
            // with a null item) before a non-replacing batch is applied.
            if (descriptionView.getVisibility() == 0) {
                Runnable clearTask = new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            VodScreen screen = VodScreen.this;
                            screen.backgroundHolder.bindItem(null, screen.currentCategory);
                        } catch (Exception e) {
                            Clock.logError(e, null);
                        }
                    }
                };
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(clearTask);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(clearTask, delay);
                }
            }
        }
        RecyclerView view = this.listView;
        WeakReference<View> viewRef = new WeakReference<>(view);
        LoadItemsRunnable poster = new LoadItemsRunnable(viewRef, this, category, scanner, items, fromSearch, anchor);
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(poster);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(poster, delay);
        }
        return true;
    }

    /**
     * A true singleLine truncates the title in the middle on one line; false lets it wrap.
     * Embedded screens also get the slim breadcrumb line, which is shown only below the top level.
     */
    public final void setPathText(String title, boolean singleLine) {
        dirNameView.setSingleLine(singleLine);
        dirNameView.setEllipsize(singleLine ? TextUtils.TruncateAt.MIDDLE : null);
        dirNameView.setText(title);
        if (isAttachedToHost()) {
            ChapterNode current = this.currentCategory;
            boolean nested = current != this.rootCategory && current != AppState2.controller.root;
            slimLine.setVisibility(nested ? 0 : 8);
            if (nested) {
                ArrayList<String> names = new ArrayList<>();
                ChapterNode node = this.currentCategory.parent;
                int depth = 0;
                // Walks up from the parent until the tree root, rootCategory or 64 steps. Example:
                // current C under B under A under the root collects B and A, reverses them to A, B
                // and appends C's title, giving "A » B » C".
                while (node != null && node != this.rootCategory) {
                    if (node == AppState2.controller.root) {
                        break;
                    }
                    int next = depth + 1;
                    // walk at most 64 levels up
                    if (depth >= 64) {
                        break;
                    }
                    String name = StringUtils2.formatName(node.metadata.prefix);
                    if (name != null) {
                        names.add(name);
                    }
                    node = node.parent;
                    depth = next;
                }
                Collections.reverse(names);
                names.add(title);
                slimPathView.setText(CollectionUtils.joinToString(names, " \u00bb ", null, null, null, 62));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // saveState reads getView() and the list's scroll, so it runs before super.onDestroyView.
        saveState();
        layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public final boolean handleBack() {
        return goBack();
    }

    @Override
    public final void showJumpList() {
        // Offers every folder and item by title in LetterSearchDialog; nothing opens when there
        // are no entries or no activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayList all = getAllItems();
            ArrayList<kotlin.Pair> entries = new ArrayList<>(CollectionUtils.sizeOrDefault(all, 10));
            int size = all.size();
            int i = 0;
            while (i < size) {
                Object entry = all.get(i);
                i++;
                ChapterNode record = (ChapterNode) entry;
                String name = record.metadata.prefix;
                entries.add(new kotlin.Pair(name, record));
            }
            if (!entries.isEmpty()) {
                new LetterSearchDialog(entries, currentCategory.metadata.prefix, new CallbackDispatcher4(23, this)).show(activity);
            }
        }
    }

    @Override
    public final void saveState() {
        // Only embedded screens save state, and not when skipStateSave is set or the view is gone.
        if (isAttachedToHost() && !skipStateSave) {
            DpadListController<ChapterNode> items = this.itemList;
            if (items != null && getView() != null) {
                Pair3<Integer, Integer> scroll = items.getFirstItemOffset();
                int scrollIndex = ((Number) scroll.first).intValue();
                int scrollOffset = ((Number) scroll.second).intValue();
                ChapterNode category = this.currentCategory;
                // rootCategory is stored as the tree root, so the parent-chain check in
                // onViewCreated reaches the root at once.
                if (category == rootCategory) {
                    category = AppState2.controller.root;
                }
                ChapterNode selected = null;
                // While dirMode is set, the selection is read from the directory list instead
                // of the item list.
                if (this.dirMode) {
                    DpadListController<ChapterNode> dirs = this.dirAdapter;
                    if (dirs != null) {
                        selected = (ChapterNode) dirs.getSelectedItem();
                    }
                } else {
                    selected = (ChapterNode) itemList.getSelectedItem();
                }
                lastState = new VodScreenState(category, selected, scrollIndex, scrollOffset);
            }
        }
    }

    /**
     * "hor" and "vert" share the horizontal item layout; null and unknown modes use the list
     * layout.
     */
    private static int getItemLayout(String mode) {
        if (mode != null) {
            switch (mode) {
                case "card_s":
                    return R.layout.vod_screen_item_small;
                case "hor":
                    return R.layout.vod_screen_item_hor;
                case "card":
                    return R.layout.vod_screen_item;
                case "vert":
                    return R.layout.vod_screen_item_hor;
                default:
                    return R.layout.vod_screen_item_list;
            }
        }
        return R.layout.vod_screen_item_list;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        filterGenresButton = (IconWithText) view.findViewById(R.id.filter_by_genres);
        searchButton = (IconWithText) view.findViewById(R.id.vod_search);
        sortButton = (IconWithText) view.findViewById(R.id.vod_sort);
        configButton = (IconWithText) view.findViewById(R.id.vod_config);
        dirNameView = (TextView) view.findViewById(R.id.vod_dir_name);
        pathView = (TextView) view.findViewById(R.id.vod_path_to_dir);
        dirListHolder = view.findViewById(R.id.vod_dir_list_holder);
        dirList = (RecyclerView) view.findViewById(R.id.vod_dir_list);
        // The vertical layout uses vod_list_vert, "hor" uses vod_list_hor, and other modes use
        // vod_list. A "vert" setting off TV also keeps vod_list_vert, but without the vertical
        // adjustments below.
        int listId = R.id.vod_list_vert;
        boolean vertical = this.isVertLayout;
        if (!vertical) {
            Settings2<String> layoutSetting = AppSettings.vodLayout;
            if (Comparisons.equal(layoutSetting.getString(true), "hor")) {
                listId = R.id.vod_list_hor;
            } else if (!Comparisons.equal(layoutSetting.getString(true), "vert")) {
                listId = R.id.vod_list;
            }
        }
        (this.listView = (RecyclerView) view.findViewById(listId)).setVisibility(0);
        // In the vertical layout the holder gets height 0 with its top tied to top_block, so its
        // constraints size it. The list and its parent fill that space (-1 is MATCH_PARENT), with
        // 8 dp padding on the sides and top.
        if (vertical) {
            View holder = view.findViewById(R.id.vod_list_hor_holder);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getLayoutParams();
            params.height = 0;
            params.topToBottom = R.id.top_block;
            holder.setLayoutParams(params);
            View listParent = (View) listView.getParent();
            listParent.getLayoutParams().height = -1;
            listParent.setPadding(UiHelper.dpToPx(8), UiHelper.dpToPx(8), UiHelper.dpToPx(8), 0);
            ViewGroup.MarginLayoutParams listParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
            listParams.height = -1;
            listParams.bottomMargin = 0;
        }
        ImageView bgImageView = (ImageView) view.findViewById(R.id.vod_list_bg);
        View coverView = view.findViewById(R.id.background_cover);
        View dropView = view.findViewById(R.id.vod_list_bgcl_drop);
        backgroundHolder = new PosterImageBinder(bgImageView, coverView, dropView);
        emptyView = (TextView) view.findViewById(R.id.vod_empty);
        boolean horizontal = this.isHorizontalLayout;
        // The row counter exists only in the horizontal, non-vertical layout; elsewhere
        // updateCounter skips it.
        this.itemCounterView = horizontal && !vertical ? (TextView) view.findViewById(R.id.item_counter_hor) : null;
        (this.descriptionView = (ShowDescriptionView) view.findViewById(horizontal ? R.id.item_desc_hor
                : R.id.item_desc_r)).setVisibility(0);
        ShowDescriptionView.applyCompact(descriptionView, false, 1);
        if (horizontal) {
            descriptionView.setPosterAllowed(false);
            descriptionView.setPosterAllowedAlways(false);
        }
        descriptionView.setCollapsed(false);
        if (vertical) {
            descriptionView.setVisibility(8);
        }
        // Outside the horizontal layout the description is never shown on TV. Otherwise it is
        // always shown with touch layout "yes", never with "no", and in any other case only when
        // the touch UI is not in use.
        if (!horizontal) {
            int visibility;
            if (DeviceProfiles.isTvFlagEnabled()) {
                visibility = 8;
            } else {
                Settings2<String> touchSettings = AppSettings.touchLayoutSetting;
                visibility = Comparisons.equal(touchSettings.getString(true), "yes") || !Comparisons.equal(touchSettings.getString(true), "no") && !UiHelper.usesTouchUi(UiHelper.instance) ? 0 : 8;
            }
            descriptionView.setVisibility(visibility);
        }
        slimLine = view.findViewById(R.id.vod_slim_line);
        slimPathView = (TextView) view.findViewById(R.id.vod_slim_path);
        slimCountView = (TextView) view.findViewById(R.id.vod_slim_count);
        // On an embedded screen the whole top block is hidden. Any panel constrained below
        // top_block is re-anchored below the slim line, which setPathText fills instead. The row
        // counter is dropped, so updateCounter skips it.
        if (isAttachedToHost()) {
            for (Iterator iterator = ListUtils.listOf(new Integer[]{R.id.top_block,
                    R.id.vod_back, R.id.vod_dir_name,
                    R.id.vod_path_to_dir,
                    R.id.filter_by_genres,
                    R.id.vod_search, R.id.vod_sort,
                    R.id.vod_config}).iterator(); iterator.hasNext();) {
                Number id = (Number) iterator.next();
                view.findViewById(id.intValue()).setVisibility(8);
            }
            for (Iterator iterator = ListUtils.listOf(new Integer[]{R.id.vod_list_holder,
                    R.id.vod_empty, R.id.item_desc_hor,
                    R.id.item_desc_r,
                    R.id.vod_dir_list_holder,
                    R.id.vod_list_hor_holder}).iterator(); iterator.hasNext();) {
                Number id = (Number) iterator.next();
                View item = view.findViewById(id.intValue());
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) item.getLayoutParams();
                if (params.topToBottom == R.id.top_block) {
                    params.topToBottom = R.id.vod_slim_line;
                    item.setLayoutParams(params);
                }
            }
            View counter = this.itemCounterView;
            if (counter != null) {
                counter.setVisibility(8);
                this.itemCounterView = null;
            }
        } else if (getParentFragment() instanceof Host) {
            // Standalone under a Host: if the activity shows its clock, the top block's end margin
            // is widened to clear it.
            Activity activity = getActivity();
            if (activity != null) {
                TextView clock = (TextView) activity.findViewById(R.id.current_time);
                if (clock != null) {
                    if (clock.getVisibility() != 0) {
                        clock = null;
                    }
                    if (clock != null) {
                        // keep the top block clear of the clock shown by the activity
                        View topBlock = view.findViewById(R.id.top_block);
                        // The clock's footprint is the larger of its width and the padded width of
                        // "00:00 AM", plus 16 dp. Example: width 110, paddings 10 each and text
                        // width 100 give max(110, 120) + 16 dp. The end margin never drops below
                        // the original left margin.
                        int clockWidth = clock.getWidth();
                        int textWidth = (int) clock.getPaint().measureText("00:00 AM");
                        int padded = clock.getPaddingLeft() + textWidth;
                        int maxWidth = Math.max(clockWidth, clock.getPaddingRight() + padded);
                        int targetEnd = UiHelper.dpToPx(16) + maxWidth;
                        ViewGroup.MarginLayoutParams blockLp = (ViewGroup.MarginLayoutParams) topBlock.getLayoutParams();
                        int origLeft = blockLp.leftMargin;
                        blockLp.setMarginStart(origLeft);
                        blockLp.setMarginEnd(Math.max(origLeft, targetEnd));
                        topBlock.setLayoutParams(blockLp);
                    }
                }
            }
        }
        filterGenresButton.setIcon_QDZElBA(103);
        if (!UiHelper.isTouchModeDefault(UiHelper.instance)) {
            filterGenresButton.setLabel(App.appContext.getString(R.string.category_by_categories), true);
        }
        UiHelper.applyFocusAnimator(filterGenresButton);
        filterGenresButton.setOnClickListener(new ClickDispatcher3(9, this));
        filterGenresButton.setVisibility(8);
        searchButton.setIcon_QDZElBA(69);
        if (!UiHelper.isTouchMode(null)) {
            searchButton.setLabel(App.appContext.getString(R.string.menu_search), true);
        }
        UiHelper.applyFocusAnimator(searchButton);
        searchButton.setOnClickListener(new CodecsClickListener(7, this));
        sortButton.setIcon_QDZElBA(102);
        if (!UiHelper.isTouchMode(null)) {
            sortButton.setLabel(App.appContext.getString(R.string.select_sort_order), true);
        }
        sortOptions = new SortOrderMenu(this);
        UiHelper.applyFocusAnimator(sortButton, configButton);
        sortButton.setOnClickListener(new SortClickHandler(8, this));
        configButton.setIcon_QDZElBA(73);
        if (!UiHelper.isTouchMode(null)) {
            configButton.setLabel(App.appContext.getString(R.string.menu_settings), true);
        }
        configButton.setOnClickListener(new ClickActionHandler(12, this));
        UiHelper.applyFocusAnimator(dirNameView);
        dirNameView.setOnClickListener(new ClickActionHandler(12, this));
        // Each of these five header controls gets a KeyNavigationListener built with the whole
        // list and the control itself.
        List<View> focusItems = Arrays.asList(new View[]{dirNameView, filterGenresButton, searchButton, sortButton, configButton});
        for (View focusItem : focusItems) {
            focusItem.setOnKeyListener(new KeyNavigationListener(focusItems, focusItem, this, 1));
        }
        // Without directories no dirAdapter is built and it stays null, which every use of the
        // folder grid checks; the grid holder is hidden.
        if ((Boolean) directoriesEnabled.getValue()) {
            RecyclerView dirRecycler = this.dirList;
            final class BrowseDirAdapter extends AbstractViewBinder<DirViewHolder, ChapterNode> {
                public BrowseDirAdapter() {
                    super(R.layout.vod_screen_dir_item, view -> new DirViewHolder((View) view));
                }

                @Override
                public final void bind(RecyclerView.ViewHolder holder, Object item) {
                    DirViewHolder dirHolder = (DirViewHolder) holder;
                    ChapterNode record = (ChapterNode) item;
                    String posterUrl = record.metadata.posterUrl;
                    // A missing poster disposes any pending Coil request and hides the image, so a
                    // recycled cell does not keep another folder's poster.
                    int hidden = 8;
                    if (posterUrl != null) {
                        dirHolder.poster.setVisibility(0);
                        ImageView posterView = dirHolder.poster;
                        String url = record.metadata.posterUrl;
                        coil.ImageLoader loader = ImageLoaderHolder.get(posterView.getContext());
                        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(posterView.getContext());
                        request.data(url);
                        request.target(posterView);
                        request.crossfade(true);
                        loader.enqueue(request.build());
                    } else {
                        coil.util.CoilUtils.dispose(dirHolder.poster);
                        dirHolder.poster.setVisibility(8);
                    }
                    MaterialIconView icon = dirHolder.posterNone;
                    TextView counter = dirHolder.counter;
                    TextView title = dirHolder.title;
                    icon.setIcon(record.getIconCode());
                    title.setText(record.metadata.prefix);
                    // The badge is shown only for folders that have children. Entries that
                    // isFiltered reports are drawn at 40% alpha rather than hidden.
                    counter.setVisibility(record.getChildCount() > 0 ? 0 : hidden);
                    counter.setText(UiHelper.formatCount(UiHelper.instance, Integer.valueOf(record.getChildCount())));
                    float alpha;
                    if (AppState2.controller.isFiltered(record)) {
                        alpha = 0.4F;
                    } else {
                        alpha = 1.0F;
                    }
                    title.setAlpha(alpha);
                    dirHolder.poster.setAlpha(alpha);
                    VodScreen screen = VodScreen.this;
                    dirHolder.itemView.setOnClickListener(new ClickDispatcher4(screen, record, 5));
                    dirHolder.itemView.setOnLongClickListener(new LongClickHandler4(screen, record, 4));
                }
            }
            BrowseDirAdapter binder = new BrowseDirAdapter();
            KeyHandler3 dpadHandler = new KeyHandler3(this, 0);
            FocusTrapHandler focusHandler = new FocusTrapHandler(this, 0);
            StableIdStrategy idStrategy = new StableIdStrategy(15);
            (this.dirAdapter = new DpadListController(dirRecycler, binder, null, dpadHandler, focusHandler, null, null, 0, idStrategy, 0, 0, null, 7652)).setSpanCount(2);
            DpadListController<ChapterNode> adapter = this.dirAdapter;
            if (adapter != null) {
                adapter.onSelectionChanged = new DirSelectionListener(23, this);
            }
        } else {
            dirListHolder.setVisibility(8);
        }
        String layoutMode;
        if (vertical) {
            layoutMode = "vert";
        } else {
            layoutMode = AppSettings.vodLayout.getString(true);
        }
        RecyclerView itemRecycler = this.listView;
        final class BrowseItemAdapter extends AbstractViewBinder<PosterViewHolder, ChapterNode> {
            public BrowseItemAdapter() {
                // The item layout comes from the raw setting through getItemLayout, while
                // layoutMode above is forced to "vert" for the vertical layout.
                super(getItemLayout(AppSettings.vodLayout.getString(true)), view -> new PosterViewHolder((View) view));
            }

            @Override
            public final void bind(RecyclerView.ViewHolder holder, Object item) {
                PosterViewHolder posterHolder = (PosterViewHolder) holder;
                ChapterNode record = (ChapterNode) item;
                String posterUrl = record.metadata.posterUrl;
                int hidden = 8;
                if (posterUrl != null) {
                    posterHolder.poster.setVisibility(0);
                    ImageView posterView = posterHolder.poster;
                    String url = record.metadata.posterUrl;
                    coil.ImageLoader loader = ImageLoaderHolder.get(posterView.getContext());
                    coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(posterView.getContext());
                    request.data(url);
                    request.target(posterView);
                    request.crossfade(true);
                    loader.enqueue(request.build());
                } else {
                    coil.util.CoilUtils.dispose(posterHolder.poster);
                    posterHolder.poster.setVisibility(8);
                }
                MaterialIconView icon = posterHolder.posterNone;
                TextView counter = posterHolder.counter;
                TextView title = posterHolder.title;
                icon.setIcon(record.getIconCode());
                VodScreen screen = VodScreen.this;
                EpgProgram metadata;
                // The title is hidden only with hidePosterTitles on and a playable entry that has
                // a poster. A non-playable entry whose title equals the current category's shows
                // formatTitle() instead.
                if (screen.hidePosterTitles && (metadata = record.metadata).posterUrl != null && metadata.isPlayable()) {
                    title.setVisibility(8);
                } else {
                    title.setVisibility(0);
                    title.setText(!record.metadata.isPlayable() && Comparisons.equal(record.metadata.prefix, screen.currentCategory.metadata.prefix) ? record.metadata.formatTitle() : record.metadata.prefix);
                }
                posterHolder.badges.bind(record);
                counter.setVisibility(record.getChildCount() > 0 ? 0 : hidden);
                counter.setText(UiHelper.formatCount(UiHelper.instance, Integer.valueOf(record.getChildCount())));
                posterHolder.itemView.setOnLongClickListener(new LongClickHandler4(screen, record, 4));
                posterHolder.itemView.setOnClickListener(new ClickDispatcher4(screen, record, 5));
            }
        }
        BrowseItemAdapter binder2 = new BrowseItemAdapter();
        KeyHandler3 dpadHandler2 = new KeyHandler3(this, 1);
        FocusTrapHandler focusHandler2 = new FocusTrapHandler(this, 1);
        ProgressAwareBinder idStrategy2 = new ProgressAwareBinder(14);
        // The spacing flag is 1 only for modes that are neither card nor compact: "hor" anywhere,
        // or list mode off TV. Column width is the card dimension for card, card_s and vert, 300
        // dp for compact, and 0 otherwise.
        boolean cardLayout = CollectionUtils.containsItem((Iterable) java.util.Arrays.asList(new String[]{"card", "card_s", "vert"}), layoutMode);
        boolean compact = this.isCompactLayout;
        int spacingFlag = !cardLayout && !compact ? 1 : 0;
        int columnWidth;
        if (Comparisons.equal(layoutMode, "card")) {
            columnWidth = getResources().getDimensionPixelSize(R.dimen.vod_card_w);
        } else if (Comparisons.equal(layoutMode, "card_s")) {
            columnWidth = getResources().getDimensionPixelSize(R.dimen.vod_card_w_small);
        } else if (Comparisons.equal(layoutMode, "vert")) {
            columnWidth = getResources().getDimensionPixelSize(R.dimen.vod_card_w_hor);
        } else if (compact) {
            columnWidth = UiHelper.dpToPx(300);
        } else {
            columnWidth = 0;
        }
        DpadListController controller = new DpadListController(itemRecycler, binder2, null, dpadHandler2, focusHandler2, null, null, 0, idStrategy2, spacingFlag, columnWidth, null, 4580);
        this.itemList = controller;
        RecyclerView recyclerView = controller.recyclerView;
        this.listView = recyclerView;
        controller.onSelectionChanged = new ItemSelectionListener(19, this);
        recyclerView.addOnScrollListener(new ScrollListener(this));
        // The card and row modes get setSpanCount(4). List mode and a null mode get setSpanCount(2).
        if (layoutMode != null) {
            switch (layoutMode) {
                case "card_s":
                case "hor":
                case "card":
                case "vert":
                    itemList.setSpanCount(4);
                    break;
                default:
                    itemList.setSpanCount(2);
                    break;
            }
        } else {
            itemList.setSpanCount(2);
        }
        ViewCallbacks.addWindowFocusListener(view, new WindowFocusListener(this));
        this.layoutListener = new LayoutStateListener(this);
        itemList.hasPendingState = true;
        DpadListController<ChapterNode> dirs = this.dirAdapter;
        if (dirs != null) {
            dirs.hasPendingState = true;
        }
        ViewCallbacks.addAttachListener(view, new ScreenAttachListener(this));
        LayoutStateListener listener = this.layoutListener;
        if (listener != null) {
            ViewCallbacks.addTreeListener(view, listener);
        }
        VodScreenState state;
        restore: {
            // Saved state is used only by an embedded screen with no pendingCategory, and only if
            // its category still reaches the tree root within 64 parent steps.
            if (isAttachedToHost() && pendingCategory == null) {
                state = lastState;
                if (state != null) {
                    ChapterNode scan;
                    ChapterNode saved = scan = state.category;
                    int depth = 0;
                    while (scan != null) {
                        int next = depth + 1;
                        if (depth >= 64) {
                            break;
                        }
                        if (scan == AppState2.controller.root) {
                            int[] enabled = AppSettings.getEnabledIndexes();
                            int season = saved.season;
                            // At the root, a saved category with a non-zero season missing from a
                            // non-empty enabled list is discarded. Example: season 5 with enabled
                            // [1, 2] is dropped; with an empty enabled list it is kept.
                            if (season != 0 && enabled.length != 0 && !ArrayUtils.containsInt(season, enabled)) {
                                break;
                            }
                            break restore;
                        }
                        scan = scan.parent;
                        depth = next;
                    }
                }
            }
            state = null;
        }
        if (state != null) {
            // The saved scroll is carried into pendingScroll only on TV.
            if (DeviceProfiles.isTvFlagEnabled()) {
                Integer scrollIndex = state.scrollIndex;
                Integer scrollOffset = state.scrollOffset;
                pendingScroll = new Pair3(scrollIndex, scrollOffset);
            }
        }
        // pendingCategory takes precedence over the saved state's category; with neither, target
        // stays null until the standalone path substitutes the root.
        ChapterNode target = pendingCategory;
        if (target == null) {
            if (state != null) {
                target = state.category;
            } else {
                target = null;
            }
        }
        // A standalone screen opens the target, or the root, at once with flags 4 so the parent
        // anchor is kept. pendingParent is consumed only here. Attached screens restore through
        // the restore task (DeferredAction10 kind 17).
        if (!isAttachedToHost()) {
            if (target == null) {
                target = AppState2.controller.root;
            }
            openCategoryDefault(this, target, pendingParent, 4);
            pendingParent = null;
            return;
        }
        AppState2.submit(AppState2.INSTANCE, new DeferredAction10(this, target, state, 17));
    }

    /**
     * Tries the folder grid first when it holds the selection and has visible entries, then the
     * items, then the folders. With neither items nor folders, a standalone screen focuses the
     * folder name and an embedded one returns false.
     */
    @Override
    public final boolean focusList() {
        if (dirMode && hasDirs()) {
            DpadListController<ChapterNode> dirs = this.dirAdapter;
            if (dirs == null || !dirs.requestInitialFocus()) {
                return false;
            }
        } else {
            if (itemList.items.size() > 0) {
                return itemList.requestInitialFocus();
            }
            if (!hasDirs()) {
                if (isAttachedToHost()) {
                    return false;
                }
                return dirNameView.requestFocus();
            }
            DpadListController<ChapterNode> dirs = this.dirAdapter;
            if (dirs == null || !dirs.requestInitialFocus()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final List<FilterChip> getFilterChips() {
        String sortKey = settings.sortKey;
        // The sort chip appears only for a key other than "abc" and only when the screen has
        // entries. Its label comes from the sort options pairs, falling back to sort_order_abc for
        // a key not listed, and its first letter is title-cased.
        boolean defaultOrder = Comparisons.equal(sortKey, "abc");
        FilterChip searchChip = null;
        if (defaultOrder || getAllItems().isEmpty()) {
            sortKey = null;
        }
        FilterChip sortChip;
        if (sortKey != null) {
            Iterator iterator = ((Iterable) sortOptions.sortOptions).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Comparisons.equal(((Pair3) found).first, sortKey));
            Pair3 order = (Pair3) found;
            int labelId;
            if (order != null) {
                labelId = ((Number) order.second).intValue();
            } else {
                labelId = R.string.sort_order_abc;
            }
            String label;
            if (labelId == 0) {
                label = "";
            } else {
                label = App.appContext.getString(labelId);
            }
            if (label.length() > 0) {
                StringBuilder builder = new StringBuilder();
                char first = label.charAt(0);
                label = StringHelper.appendRest(builder,
                        Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first), label,
                        1);
            }
            SortChipAction sortAction = new SortChipAction(4, this);
            sortChip = new FilterChip(label, sortAction);
        } else {
            sortChip = null;
        }
        String query = this.searchQuery;
        if (query != null) {
            String label = TextCase.normalize(query);
            SearchChipAction searchAction = new SearchChipAction(1, this);
            searchChip = new FilterChip(label, searchAction);
        }
        // Null chips are removed, so the result holds zero, one or two chips.
        return kotlin.collections.ArraysKt.filterNotNull(new FilterChip[]{sortChip, searchChip});
    }

    @Override
    public final ScreenType getScreenType() {
        return ScreenType.VOD;
    }

    @Override
    public final String getLogTag() {
        return "vod";
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final boolean hasItems() {
        return itemList != null && !getAllItems().isEmpty();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.vod_screen;
    }

    @Override
    public final boolean onBackPressed() {
        return goBack();
    }

    @Override
    public final int getHeaderHeight() {
        // The header height counts only the slim line of an embedded screen while that line is
        // visible; otherwise it is 0.
        if (isAttachedToHost()) {
            View line = this.slimLine;
            if (line != null) {
                if (line.getVisibility() == 0) {
                    return slimLine.getHeight();
                }
            }
        }
        return 0;
    }

    /**
     * The category is captured now and the search runs 1 ms later; if the user has moved on by
     * then, showSearch ignores it.
     */
    public final void setSearchQuery(String query) {
        this.searchQuery = query;
        ChapterNode category = this.currentCategory;
        Clock.postDelayed(1L, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
            showSearch(category, query);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Lists the category's entries whose title holds the query or that have it as a genre (both
     * ignoring case), through filterItems, in place of the list. Without a query the category is
     * loaded again. Dropped when the screen has moved to another category or has no activity.
     */
    public final void showSearch(ChapterNode category, String query) {
        FragmentActivity activity = getActivity();
        if (activity == null || category == null || category != currentCategory) {
            return;
        }
        if (query == null) {
            loadCategory(category, null);
            return;
        }
        // A title matches by substring, but a genre must match whole. Example: the query " Drama "
        // becomes "drama", which matches the title "Dramatic Days" or the genre "drama " but not
        // the genre "Melodrama".
        String needle = StringUtils.trim(query).toString().toLowerCase(Locale.ROOT);
        ArrayList<ChapterNode> found = new ArrayList<>();
        for (Object child : category.getChildren()) {
            ChapterNode item = (ChapterNode) child;
            String title = item.metadata.prefix;
            boolean match = title != null && title.toLowerCase(Locale.ROOT).contains(needle);
            if (!match) {
                for (String genre : item.metadata.getGenresOrEmpty()) {
                    if (StringUtils.trim(genre).toString().toLowerCase(Locale.ROOT).equals(needle)) {
                        match = true;
                        break;
                    }
                }
            }
            if (match) {
                found.add(item);
            }
        }
        itemList.clearItems();
        List items = filterItems(category, found);
        // The empty text is set here because postItems posts nothing for an empty result; a
        // non-empty result is posted in replace mode.
        emptyView.setVisibility(items.isEmpty() ? 0 : 8);
        postItems(category, null, new FileScanner(activity), items, true);
    }

    public final boolean hasDirs() {
        DpadListController<ChapterNode> dirs = this.dirAdapter;
        // Folders count only when the grid has entries and its holder is visible.
        if (dirs != null && dirs.items.size() > 0) {
            if (dirListHolder.getVisibility() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list. While toggled, isFiltered is not applied. At the root, entries whose
     * non-zero season is missing from a non-empty getEnabledIndexes() are removed.
     */
    public final ArrayList filterItems(ChapterNode category, List list) {
        ArrayList result;
        if (AppState2.controller.toggled) {
            result = new ArrayList<>((Collection) list);
        } else {
            ArrayList visible = new ArrayList<>();
            for (Object entry : (Iterable) list) {
                ChapterNode record = (ChapterNode) entry;
                if (!AppState2.controller.isFiltered(record)) {
                    visible.add(entry);
                }
            }
            result = new ArrayList<>(visible);
        }
        if (Comparisons.equal(category, AppState2.controller.root)) {
            ArrayList enabledOnly = new ArrayList<>();
            int size = result.size();
            int i = 0;
            while (i < size) {
                Object entry = result.get(i);
                i++;
                ChapterNode record = (ChapterNode) entry;
                int[] enabled = AppSettings.getEnabledIndexes();
                int season = record.season;
                if (season != 0 && enabled.length != 0 && !ArrayUtils.containsInt(season, enabled)) {
                    continue;
                }
                enabledOnly.add(entry);
            }
            result = new ArrayList<>(enabledOnly);
        }
        // Virtual entries are added only to a non-empty list at the root of a standalone screen.
        // Favorite is added when channelSortFlag reads 0 or more, Suggest when suggestSetting
        // reads 0, and RecentlyAdded when hasRecent is set.
        if (!result.isEmpty()) {
            TreeIndex controller = AppState2.controller;
            if (Comparisons.equal(category, controller.root) && !isAttachedToHost()) {
                int favoritesSetting = (int) AppSettings.channelSortFlag.read(true);
                if (favoritesSetting >= 0) {
                    ChapterNode favRecord = new ChapterNode(controller.root, EntryKind.Favorite);
                    EpgProgram favMeta = favRecord.metadata;
                    favMeta.prefix = App.appContext.getString(R.string.category_by_favorite);
                    result.add(favRecord);
                }
                if ((int) AppSettings.suggestSetting.read(true) == 0) {
                    ChapterNode historyRecord = new ChapterNode(controller.root, EntryKind.Suggest);
                    EpgProgram historyMeta = historyRecord.metadata;
                    historyMeta.prefix = App.appContext.getString(R.string.cat_vr_continue);
                    result.add(historyRecord);
                }
                if (controller.hasRecent) {
                    ChapterNode recentRecord = new ChapterNode(controller.root, EntryKind.RecentlyAdded);
                    EpgProgram recentMeta = recentRecord.metadata;
                    recentMeta.prefix = App.appContext.getString(R.string.category_recently_added);
                    result.add(recentRecord);
                }
                SynchronizedArrayList<ChapterNode> children = category.getChildren();
                if (children == null || !children.isEmpty()) {
                    // The three discover entries are added once, at the first child whose kind is
                    // not enabled and whose season is 0 or whose provider is not an Importer.
                    Iterator<ChapterNode> iterator = children.iterator();
                    while (iterator.hasNext()) {
                        ChapterNode child = iterator.next();
                        if (child.kind.enabled) {
                            continue;
                        }
                        if (child.season != 0) {
                            if (AccountManager.providerOfEntry(child) instanceof Importer) {
                                continue;
                            }
                        }
                        TreeIndex discoverController = AppState2.controller;
                        result.add(TreeIndex.createDiscoverEntry());
                        ChapterNode topRated = new ChapterNode(discoverController.root, EntryKind.DiscoverTopRating);
                        topRated.setName(App.appContext.getString(R.string.highest_rated));
                        result.add(topRated);
                        ChapterNode random = new ChapterNode(discoverController.root, EntryKind.DiscoverRandom);
                        random.setName(App.appContext.getString(R.string.random_selection));
                        result.add(random);
                        break;
                    }
                }
            }
            // Adult filtering is skipped only when a PIN is set and hideAdult is off. The setting
            // is read once and then cached in AdultContentCache.
            if (PinManager.isPinSet()) {
                Boolean cached = AdultContentCache.hideAdult;
                boolean hideAdult;
                if (cached != null) {
                    hideAdult = cached;
                } else {
                    hideAdult = AppSettings.hideAdultContent.get(true);
                    AdultContentCache.hideAdult = hideAdult;
                }
                if (!hideAdult) {
                    return result;
                }
            }
            // This pass also covers the virtual entries above. Example: a group with children
            // [adult, adult] is dropped, while one with [adult, other] is kept. Entries with a
            // fileRef are judged by their own flag only.
            ArrayList safeList = new ArrayList<>();
            int size = result.size();
            int i = 0;
            entries: while (i < size) {
                Object entry = result.get(i);
                i++;
                ChapterNode record = (ChapterNode) entry;
                if (Comparisons.equal(record.adult, Boolean.TRUE)) {
                    continue;
                }
                // a group whose children are all adult is dropped as well
                if (record.fileRef == null && !record.getChildren().isEmpty()) {
                    SynchronizedArrayList<ChapterNode> children = record.getChildren();
                    if (children != null && children.isEmpty()) {
                        continue;
                    }
                    Iterator<ChapterNode> iterator = children.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            continue entries;
                        }
                    } while (Comparisons.equal(iterator.next().adult, Boolean.TRUE));
                }
                safeList.add(entry);
            }
            return new ArrayList<>(safeList);
        }
        return result;
    }

    @Override
    public final boolean focusContent() {
        return focusList();
    }

    public final List<String> getGenres() {
        // Genres are keyed by their trimmed lower-case text, so "drama" and "Drama " count once.
        // TextCase.isPreferred decides whether a later spelling replaces the stored label. Blank
        // genres are skipped, and the labels come back sorted ignoring case.
        HashMap<String, String> map = new HashMap<>();
        Iterator<ChapterNode> iterator = currentCategory.getChildren().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return CollectionUtils.sortedWith((Iterable) map.values(), String.CASE_INSENSITIVE_ORDER);
            }
            List<String> genres = iterator.next().metadata.getGenresOrEmpty();
            if (genres != null) {
                for (String genre : genres) {
                    String key = StringUtils.trim(genre).toString().toLowerCase(Locale.ROOT);
                    if (key.length() == 0) {
                        continue;
                    }
                    String label = TextCase.normalize(genre);
                    String existing = map.get(key);
                    if (existing != null && !TextCase.isPreferred(label, existing)) {
                        continue;
                    }
                    map.put(key, label);
                }
            }
        }
    }

    /**
     * Embedded mode means only that a StreamHost is found; many layout, focus and state branches
     * depend on it.
     */
    public final boolean isAttachedToHost() {
        return StreamUtils.getHostAs(this) != null;
    }

    @Override
    public final boolean canShowChips() {
        // Chips are offered when there are entries or a search query is active, even if the search
        // found nothing.
        return itemList != null && (!getAllItems().isEmpty() || searchQuery != null);
    }

    /**
     * Returns the current category only when the item list exists and the category is neither the
     * tree root nor rootCategory, its kind is not enabled and it is not a search group; otherwise
     * null.
     */
    public final ChapterNode getNavigableCategory() {
        ChapterNode category = this.currentCategory;
        if (itemList != null) {
            if (category != AppState2.controller.root && category != rootCategory) {
                EntryKind kind = category.kind;
                if (!kind.enabled && kind != EntryKind.SearchGroup) {
                    return category;
                }
            }
        }
        return null;
    }
}
