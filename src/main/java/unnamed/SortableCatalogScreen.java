/*
 * Shows a video-on-demand catalog: a list of categories beside a grid of item tiles, with a sort
 * order, a genre filter, a detail panel and focus handling for remote control and touch. Choosing
 * a category through selectCategory bumps layoutGeneration and posts load tasks. loadItems sorts
 * the ids and hands the result back through Clock.HANDLER, applyCatalogState installs the new
 * state and swaps the item cache when the source changes, and CatalogViews.updateTiles pushes the
 * ids into the grid. refreshVisibleTiles rebinds tiles whose details have arrived, and
 * prefetchAroundFocus asks the cache for the items nearest the focus. The category, scroll
 * position and genre are kept per catalog type in static maps, so they survive recreation of the
 * view.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import android.os.Bundle;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.ScreenSize;
import studio.daldefen.ottnavigator.ui.views.ItemBadges;
import studio.daldefen.ottnavigator.ui.views.CatalogTileView;

public final class SortableCatalogScreen extends BaseFragment implements BackHandler, CatalogScreen {
    /**
     * Maps each sort code to the string resource for its label. The list order is the order of the
     * sort entries in the dialog, and sortLabelOf falls back to the "abc" label for any code not
     * found here.
     */
    public static final List<Pair<String, Integer>> SORT_OPTIONS;
    /**
     * Last selected category id per catalog type. Because the map is static, it outlives this
     * fragment instance and is shared by every instance in the process. selectCategory writes it,
     * and onViewCreated compares it with the saved scroll state.
     */
    public static final HashMap<CatalogType, String> LAST_CATEGORY_BY_TYPE;
    /**
     * Written by saveState and read back in onViewCreated, so state survives recreation of
     * the fragment.
     */
    public static final HashMap<CatalogType, CatalogScrollState> LAST_CATALOG_STATE_BY_TYPE;
    /**
     * Category whose items are shown. It is null until one is chosen and again after
     * onDestroyView. openSort, getFilterChips and the category binder all read it.
     */
    public VodCategory selectedCategory;
    /**
     * saveState and restoreScrollState key on this field rather than on selectedCategory.
     */
    public VodCategory pendingCategory;
    /**
     * Incremented by scheduleRefresh; each ScrollSyncTask receives the value of the call that
     * posted it.
     */
    public int scrollCounter;
    /**
     * Genre name the list is filtered by, or null for no filter. The sort dialog matches it
     * case-insensitively, and the chips show it title-cased.
     */
    public String genreFilter;
    public boolean useWideTiles;
    /**
     * Id of the tile drawn as selected; 0 means none. selectCategory resets it to 0 when the
     * category changes.
     */
    public long focusedItemId;
    /**
     * Row whose details the panel shows; set by setFocusedItem.
     */
    public VodRow focusedItem;
    /**
     * Loaded details for focusedItem. It stays null while the item is not in the cache, and
     * refreshVisibleTiles fills it in when the details arrive. It is cleared when the source
     * changes.
     */
    public ChapterNode focusedChapter;
    /**
     * Makes requestInitialFocus act only once per view; onViewCreated resets it.
     */
    public boolean focusPending;
    /**
     * Checked together with the root view's own touch mode in selectCategory and
     * hasFocusedContent; reset in onViewCreated.
     */
    public boolean touchMode;
    public VodCategory restoredCategory;
    /**
     * Scroll state read in onViewCreated and consumed once by restoreScrollState.
     */
    public CatalogScrollState savedScrollState;
    public CatalogViews views;
    public Boolean filterDialogShown;
    public boolean compactHeight;
    public boolean started;
    public ViewGroup containerView;
    public PosterImageBinder backgroundHelper;
    /**
     * Supplies the catalog type through getCategoryType; the constructor builds it from
     * ActionTask2 bound to this screen.
     */
    public final Logger5 categoryTypeLazy;
    /**
     * Categories for the side list; the list becomes visible only when there are more than one.
     */
    public List<VodCategory> categories;
    public CatalogState catalogState;
    public List<String> genres;
    /**
     * Sorted ids currently on screen. rowAt, saveState, restoreScrollState and the counter read
     * them.
     */
    public int[] itemIds;
    /**
     * Cache of loaded item details for the source in catalogState; replaced whenever a different
     * source is installed.
     */
    public ItemCache itemCache;
    /**
     * True while a load is under way. saveState, restoreScrollState and the empty view skip their
     * work while it is set. It starts as true.
     */
    public boolean loading;
    /** The refresh job waiting to run; cleared when it runs (ObfuscatedTask kind 25). */
    public kotlinx.coroutines.Job pendingJob;
    /**
     * Incremented by beginLoading and onDestroyView; the task posted by beginLoading carries the
     * new value.
     */
    public final AtomicInteger loadGeneration;
    /**
     * Incremented by selectCategory and onDestroyView. selectCategory and scheduleLayoutUpdate
     * hand the current value to the tasks they post.
     */
    public final AtomicInteger layoutGeneration;
    /**
     * Registered in onViewCreated and removed in onDestroyView. Each VOD change posts a
     * CatalogRefreshRunnable for this screen.
     */
    public final PlaybackListeners.PlaybackListener listener;

    static {
        SORT_OPTIONS = Arrays.asList(
                new Pair<String, Integer>("abc", Integer.valueOf(R.string.sort_order_abc)),
                new Pair<String, Integer>("cba", Integer.valueOf(R.string.sort_order_cba)),
                new Pair<String, Integer>("upl", Integer.valueOf(R.string.sort_order_uploaded)),
                new Pair<String, Integer>("prov", Integer.valueOf(R.string.settings_channel_sort_mode_prov)),
                new Pair<String, Integer>("year", Integer.valueOf(R.string.release_date)),
                new Pair<String, Integer>("rate", Integer.valueOf(R.string.highest_rated)));
        LAST_CATEGORY_BY_TYPE = new HashMap<>();
        LAST_CATALOG_STATE_BY_TYPE = new HashMap<>();
    }

    /**
     * Starts with empty categories, state and ids, and with an item cache for the empty source, so
     * none of these fields is ever null. loading is true until a load finishes.
     */
    public SortableCatalogScreen() {
        ActionTask2 mz = new ActionTask2(8, this);
        categoryTypeLazy = new Logger5(mz);
        categories = CollectionsKt.emptyList();
        catalogState = CatalogState.EMPTY;
        genres = CollectionsKt.emptyList();
        itemIds = IntPairList.EMPTY;
        // The cache is bound to the empty source here, so applyCatalogState replaces it when a
        // state with another source arrives.
        itemCache = createItemAdapter(catalogState.source);
        loading = true;
        loadGeneration = new AtomicInteger();
        layoutGeneration = new AtomicInteger();
        listener = new PlaybackListeners.PlaybackListener() {
            @Override
            public final void onVodChanged() {
                // The delay is -1, which is not positive, so the runnable is always posted at once
                // on the shared handler.
                long delay = Integer.valueOf(-1).longValue();
                CatalogRefreshRunnable task = new CatalogRefreshRunnable(SortableCatalogScreen.this);
                if (delay <= 0L) {
                    ((Handler) Clock.HANDLER.getValue()).post(task);
                    return;
                }
                ((Handler) Clock.HANDLER.getValue()).postDelayed(task, delay);
            }
        };
    }

    /**
     * Returns the sort code for a category. Kinds mapped to 1 in SORT_BY_KIND always use "upl",
     * kinds mapped to 2 always use "rate", and every other kind, or a null category, uses the
     * saved sort setting. For example, a null category with no saved setting gives "abc".
     */
    public static String sortOrderOf(VodCategory hs) {
        CatalogType kind;
        if (hs != null) {
            kind = hs.kind;
        } else {
            kind = null;
        }
        int i;
        // A null category or kind maps to -1, so it falls through to the saved setting.
        if (kind == null) {
            i = -1;
        } else {
            i = VodCategory.SORT_BY_KIND[kind.ordinal()];
        }
        if (i != 1) {
            if (i != 2) {
                String s = SettingsDefaults2.catalogSortOrder.get();
                return s == null ? "abc" : s;
            }
            return "rate";
        }
        return "upl";
    }

    /**
     * Turns a sort code into its display label: the resource from SORT_OPTIONS, or the "abc" label
     * for an unknown code. When the first character is lowercase it is titlecased in the default
     * locale. A resource id of 0 yields the empty string, which is returned unchanged.
     */
    public static String sortLabelOf(String str) {
        Pair<String, Integer> yy = null;
        for (Pair<String, Integer> option : SORT_OPTIONS) {
            if (Intrinsics.areEqual(option.getFirst(), str)) {
                yy = option;
                break;
            }
        }
        int i;
        if (yy != null) {
            i = yy.getSecond().intValue();
        } else {
            i = R.string.sort_order_abc;
        }
        String str2;
        if (i == 0) {
            str2 = "";
        } else {
            str2 = App.appContext.getString(i);
        }
        if (str2.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char charArrFirst = str2.charAt(0);
            String titledString = Character.isLowerCase(charArrFirst)
                    ? CharsKt.titlecase(charArrFirst, Locale.getDefault()) : String.valueOf(charArrFirst);
            str2 = StringUtils.appendRest(builder, titledString, str2, 1);
        }
        return str2;
    }

    /**
     * Does nothing before the views exist. Each call takes a new counter value and posts a
     * ScrollSyncTask 250 ms later. The root view is held through a WeakReference, so the pending
     * task does not keep it strongly reachable after the view is torn down.
     */
    public static final void scheduleRefresh(SortableCatalogScreen screen) {
        CatalogViews s0 = screen.views;
        if (s0 == null) {
            return;
        }
        int i = ++screen.scrollCounter;
        long delay = Integer.valueOf(250).longValue();
        View rootView = s0.rootView;
        WeakReference<View> reference = rootView != null ? new WeakReference<>(rootView) : null;
        ScrollSyncTask task = new ScrollSyncTask(reference, i, screen);
        if (delay <= 0L) {
            ((Handler) Clock.HANDLER.getValue()).post(task);
            return;
        }
        ((Handler) Clock.HANDLER.getValue()).postDelayed(task, delay);
    }

    /**
     * The BrowseFragment search is used only when c2.isAdded() holds and c2.getView() is set; otherwise a
     * standalone SearchDialog opens.
     */
    public static final void openFilterDialog(SortableCatalogScreen screen) {
        FragmentActivity activity = screen.getActivity();
        if (activity == null) {
            return;
        }
        BrowseFragment c2 = UiHelper.findBrowseFragment(activity);
        // A browse fragment that is not added, or has no view, is treated as absent.
        if (c2 == null || !c2.isAdded() || c2.getView() == null) {
            c2 = null;
        }
        if (c2 != null) {
            BrowseFragment.openSearch(c2, null, 3);
            return;
        }
        new SearchDialog(activity, null, null, null, 30);
    }

    /**
     * Installs a new catalog state and its sorted ids. Sources are compared by identity. Only a
     * different source object cancels the old item cache and builds a new one, because the cached
     * items belong to the old source. It also drops focusedChapter, which came from that cache.
     * The same source with new ids keeps the cache.
     */
    public static final void applyCatalogState(SortableCatalogScreen screen, CatalogState a0, int[] is) {
        if (a0.source != screen.catalogState.source) {
            screen.itemCache.cancel();
            screen.itemCache = screen.createItemAdapter(a0.source);
            screen.focusedChapter = null;
        }
        screen.catalogState = a0;
        screen.itemIds = is;
    }

    /**
     * Asks the item cache to load the items near the focused tile. It acts only when the grid
     * shows the current source, has ids, and at least one block lacks ready extras. It issues at
     * most one prefetch per call and returns early when nothing is visible or nothing qualifies.
     */
    public static final void prefetchAroundFocus(SortableCatalogScreen screen) {
        CatalogViews s0 = screen.views;
        if (s0 != null) {
            DpadListController x = s0.tileList;
            IntPairList y = s0.tileState;
            int[] c1 = y.values;
            CatalogSource b1 = (CatalogSource) y.resolver;
            // The grid must show the current source, or its positions would index a different
            // catalog.
            if (c1.length != 0 && b1 == screen.catalogState.source) {
                // The margin is one row on each side, and never less than one position.
                int margin = Math.max(1, x.spanCount);
                Iterable<CatalogBlock> blocks = (Iterable) b1.blocks;
                if (!(blocks instanceof Collection) || !((Collection) blocks).isEmpty()) {
                    // The loop returns after the first block whose extras are not ready, so when
                    // every block is ready nothing is fetched.
                    for (CatalogBlock block : blocks) {
                        ItemExtras extras = block.extras;
                        if (extras != null && extras.isReady()) {
                            continue;
                        }
                        IntProgression range = x.getVisibleRange();
                        if (range == null) {
                            return;
                        }
                        // Example: visible positions 10 to 19 with 4 columns give 6 to 23, clamped
                        // to the list. A window that is empty after clamping stops here.
                        int from = range.first - margin;
                        int start = 0;
                        if (from < 0) {
                            from = 0;
                        }
                        int to = range.last + margin;
                        int lastIndex = c1.length - 1;
                        if (to > lastIndex) {
                            to = lastIndex;
                        }
                        if (to < from) {
                            return;
                        }
                        // The current position is clamped into the window and used as the centre
                        // that positions are ordered by.
                        int center = RangesKt.coerceIn(x.getCurrentPosition(), from, to);
                        // nearest positions to the current one come first
                        Iterable iterable = (Iterable) CollectionUtils.sortedWith(new IntRange(from, to, 1), new ByteOrDistanceComparator(center, 1));
                        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        for (Number number : (Iterable<Number>) iterable) {
                            list.add(Integer.valueOf(c1[number.intValue()]));
                        }
                        ArrayList list1 = new ArrayList<>();
                        int size = list.size();
                        int k = 0;
                        while (k < size) {
                            Object o = list.get(k);
                            k++;
                            // Ids at or above extrasStart are extra items, whose details the
                            // source returns directly through extraItem, so only block items are
                            // requested.
                            if (((Number) o).intValue() < b1.extrasStart) {
                                list1.add(o);
                            }
                        }
                        int[] ids = CollectionUtils.toIntArray(list1);
                        // A window holding only extra items needs no prefetch.
                        if (ids.length == 0) {
                            return;
                        }
                        HashSet set = new HashSet<>();
                        // A wider window, 60 positions past each end of the prefetch range and
                        // clamped the same way, collects the ids near the screen. For 6 to 23 in a
                        // 100-item list it covers 0 to 83. This set goes to the cache together
                        // with the ordered ids.
                        from -= 60;
                        if (from >= 0) {
                            start = from;
                        }
                        to += 60;
                        int last = c1.length - 1;
                        if (to > last) {
                            to = last;
                        }
                        if (start <= to) {
                            while (true) {
                                set.add(c1[start]);
                                if (start == to) {
                                    break;
                                }
                                start++;
                            }
                        }
                        screen.itemCache.prefetch(ids, new MultiActionFunction(20, set));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void openSort() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            VodCategory selectedCategoryLocal = selectedCategory;
            if (selectedCategoryLocal != null) {
                int size = this.genres.size();
                boolean select = true;
                List genreList;
                // A single genre offers no choice, so the genre section is left out.
                if (size > 1) {
                    genreList = this.genres;
                } else {
                    genreList = CollectionsKt.emptyList();
                }
                DialogBuilder wr1 = new DialogBuilder(6, null,
                        App.appContext.getString(R.string.vod_catalog_sort_filter), true);
                DeferredAction7 deferredAction7 = new DeferredAction7(this, selectedCategoryLocal, genreList, 12);
                // Computed once, so every sort entry is compared against the same code; the
                // matching entry is passed as checked.
                String sortCodeString = sortOrderOf(selectedCategoryLocal);
                DialogBuilder.addItem(wr1, App.appContext.getString(R.string.vod_catalog_reset), null, null, false, false,
                        null, 110, null, null, null, null, false, null, null, false, null, null, null,
                        new DeferredAction10(this, wr1, deferredAction7, 14), 491454);
                // Categories with a fixed order get no sort section, matching sortOrderOf and
                // getFilterChips.
                if (!selectedCategoryLocal.hasFixedOrder()) {
                    DialogBuilder.addText(wr1, App.appContext.getString(R.string.select_sort_order), null, 2);
                    for (Pair<String, Integer> yy : SORT_OPTIONS) {
                        String str4 = yy.getFirst();
                        int intValue = yy.getSecond().intValue();
                        String r3;
                        if (intValue == 0) {
                            r3 = "";
                        } else {
                            r3 = App.appContext.getString(intValue);
                        }
                        if (r3.length() > 0) {
                            StringBuilder builder = new StringBuilder();
                            char charArrFirst = r3.charAt(0);
                            String titledString = Character.isLowerCase(charArrFirst)
                                    ? CharsKt.titlecase(charArrFirst, Locale.getDefault()) : String.valueOf(charArrFirst);
                            r3 = StringUtils.appendRest(builder, titledString, r3, 1);
                        }
                        DialogBuilder.addItem(wr1, r3, null, null, false, false, null, null, null, null, null,
                                sortCodeString.equals(str4), sortCodeString.equals(str4), null, null, false, null, null,
                                null, new SortOrderAction(str4, this, wr1, deferredAction7), 488446);
                    }
                }
                if (!((Collection) genreList).isEmpty()) {
                    DialogBuilder.addText(wr1, App.appContext.getString(R.string.vod_catalog_genre), null, 2);
                    // The "unsorted" entry is marked when no genre filter is set.
                    DialogBuilder.addItem(wr1, App.appContext.getString(R.string.category_by_unsorted), null, null, false,
                            false, null, null, null, null, null, genreFilter != null ? false : select, false, null, null,
                            false, null, null, null, new BackgroundTask(this, wr1, deferredAction7, 17), 490494);
                    for (String next : (List<String>) genreList) {
                        // Genre entries are marked by a case-insensitive match with the current
                        // filter.
                        DialogBuilder.addItem(wr1, next, null, null, false, false, null, null, null, null, null,
                                StringsKt.equals(next, genreFilter, true), false, null, null, false, null, null, null,
                                new TaskDispatcher3(this, next, wr1, deferredAction7, 7), 490494);
                    }
                }
                wr1.show(activity);
            }
        }
    }

    /**
     * Handles a click on a category. An empty category is selected, or the dialog opens if it is
     * already selected. A category with one item opens that item's menu. Several items open the
     * combined menu only when the cached setting below is off, behind a PIN when any item passes
     * the ancestor check and a PIN is required.
     */
    public final void openCategory(VodCategory hs) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PlayerTask z = new PlayerTask(8, this);
            List<ChapterNode> chapters = hs.items;
            if (chapters.isEmpty()) {
                if (hs.equals(selectedCategory)) {
                    openSort();
                } else {
                    selectCategory(hs, false, false);
                }
                return;
            }
            if (chapters.size() == 1) {
                ChannelUiUtil.showMenu(activity, CollectionUtils.first(chapters), null, z, ContainerType.Catalog, null, 76);
                return;
            }
            // The setting is read once and cached in ActivityExitHelper.cachedEnabled, and later
            // calls reuse the cached value.
            Boolean cached = ActivityExitHelper.cachedEnabled;
            boolean favoritesEnabled;
            if (cached != null) {
                favoritesEnabled = cached;
            } else {
                favoritesEnabled = Settings2.favoritesEnabled.get(true);
                ActivityExitHelper.cachedEnabled = favoritesEnabled;
            }
            if (!favoritesEnabled) {
                Iterable<ChapterNode> iterable = (Iterable) chapters;
                check: {
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator<ChapterNode> iterator = iterable.iterator();
                        ChapterNode product;
                        do {
                            if (!iterator.hasNext()) {
                                break check;
                            }
                            product = iterator.next();
                        } while (!ChannelUiUtil.anyAncestor(product, new ConfigValueProvider(11)));
                        // at least one entry is protected, so the PIN is asked first
                        if (PinManager.isRequired(1)) {
                            // The task given to the PIN request carries the same activity,
                            // category, items and menu task. Returning here keeps the menu from
                            // also being opened directly.
                            PinManager.requestPin(1, new TaskRunnable3(activity, hs, chapters, z, 4), activity);
                            return;
                        }
                    }
                }
                ChannelUiUtil.showMultiMenu(activity, hs.title, chapters, z);
            }
        }
    }

    @Override
    public final List<MenuEntry> getMenuItems() {
        // This screen contributes no menu entries.
        return CollectionsKt.emptyList();
    }

    /**
     * Builds an item cache that reads from the given source and sets a CallbackTask3 bound to this
     * screen as its listener. It is called with the empty source in the constructor and again in
     * applyCatalogState whenever the source changes.
     */
    public final ItemCache createItemAdapter(CatalogSource itemInfo) {
        ItemCache adfAppCommon2 = new ItemCache(new EventFlusher(7, itemInfo), new ActionDispatcher2(9),
                new PlayerMenuFunction(17));
        adfAppCommon2.listener = new CallbackTask3(adfAppCommon2, this, 14);
        return adfAppCommon2;
    }

    /** Redraws the tile list, as CatalogRefreshRunnable does. */
    public final void refresh() {
        if (this.views != null) {
            this.views.tileList.refresh();
        }
    }

    /**
     * Takes ids whose details have become available. It rebinds the matching tiles near the
     * visible range that belong to blocks without ready extras. If the focused row is among the
     * ids and its details were still missing, it fills in the detail panel and the background.
     * Nothing happens unless the grid shows the current source.
     */
    public final void refreshVisibleTiles(int[] is) {
        CatalogViews s0 = this.views;
        if (s0 != null) {
            SortableCatalogScreen as = s0.outer();
            DpadListController x = s0.tileList;
            IntPairList y = s0.tileState;
            CatalogSource b1 = (CatalogSource) y.resolver;
            if (b1 == catalogState.source) {
                HashSet set = new HashSet<>(MapsKt.mapCapacity(is.length));
                int i = 0;
                for (int id : is) {
                    set.add(id);
                }
                IntProgression range = x.getVisibleRange();
                if (range != null) {
                    // This margin is wider than the one used for prefetching: two rows plus ten
                    // positions on each side. For example, 5 columns give 20.
                    int margin = Math.max(1, x.spanCount) * 2 + 10;
                    int from = range.first - margin;
                    if (from >= 0) {
                        i = from;
                    }
                    int to = range.last + margin;
                    int last = y.values.length - 1;
                    if (to > last) {
                        to = last;
                    }
                    if (i <= to) {
                        while (true) {
                            int id = y.values[i];
                            if (set.contains(id)) {
                                int block = b1.blockOf(id);
                                if (block >= 0) {
                                    ItemExtras extras = b1.blocks.get(block).extras;
                                    // Tiles in blocks with ready extras are drawn from block data,
                                    // so only the other tiles need a rebind.
                                    if (extras == null || !extras.isReady()) {
                                        x.notifyItemChangedAt(i);
                                    }
                                }
                            }
                            if (i == to) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                VodRow k0 = this.focusedItem;
                if (k0 != null) {
                    int rank = k0.rank;
                    // Only when no details were shown yet, so a panel already filled is not
                    // redrawn.
                    if (focusedChapter == null && set.contains(rank)) {
                        ChapterNode chapter = itemCache.get(rank);
                        if (chapter != null) {
                            VodRow current = as.focusedItem;
                            // The focus may have moved on since the load began, so the panel is
                            // updated only if the same row is still focused.
                            if (current == k0 || Intrinsics.areEqual(current, k0)) {
                                as.focusedChapter = chapter;
                                s0.showDetails(k0, chapter);
                                as.backgroundHelper.bindItem(chapter, null);
                                TaskRunnable3 jx1 = new TaskRunnable3(as, k0, chapter, s0, 2);
                                Clock.runLater(Integer.valueOf(1).longValue(), new ArgTask(chapter, jx1, 21));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects a category and starts its load. The first flag chooses a 200 ms delay instead of 1
     * ms before LoadTask3 runs, and the second forces a reload of a category that is already
     * selected. On such a reload, the selected tile and, outside touch mode, a focus flag are
     * passed to LoadTask3.
     */
    public final void selectCategory(VodCategory hs, boolean z, boolean z1) {
        boolean same = Intrinsics.areEqual(hs, selectedCategory);
        if (same && !z1) {
            return;
        }
        CatalogViews s0;
        DpadListController x;
        VodRow focused;
        if (same && (s0 = this.views) != null && (x = s0.tileList) != null) {
            focused = (VodRow) x.getSelectedItem();
        } else {
            focused = null;
        }
        int delay = 1;
        CatalogViews s01;
        View rootView;
        boolean z2;
        if (same && !touchMode && (s01 = this.views) != null && (rootView = s01.rootView) != null
                && !rootView.isInTouchMode()) {
            z2 = true;
        } else {
            z2 = false;
        }
        // A new category drops the genre filter. The exception is the first selection when it
        // matches the saved scroll state's category, which keeps the genre restored in
        // onViewCreated.
        if (!same) {
            if (selectedCategory == null) {
                CatalogScrollState saved = this.savedScrollState;
                if (!Intrinsics.areEqual(saved != null ? saved.categoryId : null, hs.id)) {
                    genreFilter = null;
                }
            } else {
                genreFilter = null;
            }
            focusedItemId = 0L;
            if (!Intrinsics.areEqual(restoredCategory, hs)) {
                restoredCategory = null;
            }
        }
        selectedCategory = hs;
        CatalogType categoryType = getCategoryType();
        String id = hs.id;
        // Remembered per type, so onViewCreated can match it against the saved scroll state later.
        LAST_CATEGORY_BY_TYPE.put(categoryType, id);
        CatalogViews s02 = this.views;
        if (s02 != null) {
            DpadListController<VodCategory> v = s02.categoryList;
            v.notifyItemsChanged();
            // In touch mode the category list is also asked to select the new category explicitly.
            if (s02.rootView.isInTouchMode()) {
                VodCategory current = s02.outer().selectedCategory;
                if (current != null) {
                    v.findAndSelect(current, null);
                }
            }
        }
        // Each selection gets a new generation value, and both tasks below carry it.
        int generation = layoutGeneration.incrementAndGet();
        setLoadingVisible(true);
        // DelayedLoad runs only on a real change of category, and only after 400 ms.
        if (!same) {
            long wait = Integer.valueOf(400).longValue();
            DelayedLoad task = new DelayedLoad(generation, this, hs);
            if (wait <= 0L) {
                ((Handler) Clock.HANDLER.getValue()).post(task);
            } else {
                ((Handler) Clock.HANDLER.getValue()).postDelayed(task, wait);
            }
        }
        Clock.runLater(Integer.valueOf(z ? 200 : delay).longValue(), new LoadTask3(generation, this, hs, focused, z2));
    }

    /**
     * Moves focus into the screen at most once per view, and only outside touch mode. When a
     * search host exists but does not want focus, nothing is focused. Otherwise the tiles are
     * tried, then the categories, and if both fail the search host, if present, is asked.
     */
    public final void requestInitialFocus() {
        CatalogViews s0 = this.views;
        if (s0 != null && !focusPending) {
            focusPending = true;
            if (!s0.rootView.isInTouchMode()) {
                SearchHost host = SearchHosts.find(this);
                if ((host == null || host.wantsFocus()) && !s0.focusTiles() && !s0.focusCategories()) {
                    SearchHost host1 = SearchHosts.find(this);
                    if (host1 != null) {
                        host1.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Sorts the items for the request, works out whether the catalog is mostly imageless, and
     * optionally collects the genre names. The result is handed over through Clock.HANDLER; the
     * delay below is -1, so the SortedItemsTask is always posted without delay.
     */
    public final void loadItems(int i, VodCategory hs, CatalogState nu, VodRow uy, boolean z, boolean z1) {
        // The filter is read once, so sorting uses a single value throughout.
        String genreFilter = this.genreFilter;
        System.currentTimeMillis();
        // The ids are ordered by the category's sort code, with the genre filter passed in. The
        // image count and the genre list below use the state's own ids instead.
        int[] is = CatalogSorter.sort(nu, sortOrderOf(hs), genreFilter);
        CatalogSource source = nu.source;
        List<CatalogBlock> blocks = source.blocks;
        int extrasStart = source.extrasStart;
        List<ChapterNode> extraItems = source.extraItems;
        int[] ids = nu.ids;
        // true when fewer than a third of the items have an image
        boolean z2;
        if (ids.length != 0) {
            int length = ids.length;
            int i1 = 0;
            int withImage = 0;
            while (true) {
                // z2 serves as the per-item image flag inside the loop and is reset here. After
                // the loop it is true until the ratio test below.
                z2 = true;
                if (i1 >= length) {
                    break;
                }
                int id = ids[i1];
                int block = source.blockOf(id);
                Boolean hasImage;
                if (block < 0) {
                    // An extra item has an image when its poster URL is non-empty.
                    String poster = extraItems.get(id - extrasStart).metadata.posterUrl;
                    hasImage = !(poster == null || poster.length() == 0);
                } else {
                    ItemExtras extras = blocks.get(block).extras;
                    if (extras != null) {
                        if (!extras.isReady()) {
                            extras = null;
                        }
                        if (extras != null) {
                            int local = id - source.blockStarts[block];
                            ByteBuffer buffer = extras.buffer;
                            int table = extras.imageTable;
                            // The image table holds one int offset per item. Equal offsets for
                            // this item and the next mean an empty URL, and an index outside the
                            // table counts as no image.
                            if (table >= 0 && local >= 0 && local < extras.count) {
                                int pos = local * 4 + table;
                                if (buffer.getInt(pos) == buffer.getInt(pos + 4)) {
                                    z2 = false;
                                }
                            } else {
                                z2 = false;
                            }
                            hasImage = z2;
                        } else {
                            hasImage = null;
                        }
                    } else {
                        hasImage = null;
                    }
                }
                // Unknown results, where extras are missing or not ready, count as having an
                // image, so they work against the imageless result.
                if (!Intrinsics.areEqual(hasImage, Boolean.FALSE)) {
                    withImage++;
                }
                i1++;
            }
            // Example: 9 ids with 2 images give 6, which is less than 9, so the flag stays true.
            // With 3 images, 9 >= 9 clears it.
            if (withImage * 3 >= ids.length) {
                z2 = false;
            }
        } else {
            z2 = false;
        }
        List list;
        // Genres are collected only when asked for. Block items OR their per-item bit masks into
        // one mask per block, and extra items add their genre names directly.
        if (z) {
            int size = blocks.size();
            long[] masks = new long[size];
            CatalogNameIndex index = new CatalogNameIndex();
            for (int id : ids) {
                int block = source.blockOf(id);
                if (block >= 0) {
                    masks[block] |= blocks.get(block).columns.genreMasks[source.indexInBlock(id, block)];
                } else {
                    List<String> names = extraItems.get(id - extrasStart).metadata.getGenresOrEmpty();
                    if (names != null) {
                        for (String s : names) {
                            index.add(s);
                        }
                    }
                }
            }
            // Each set bit selects the name at that index; for example, a block mask of 0b101 adds
            // names 0 and 2.
            for (int b = 0; b < size; b++) {
                String[] names = blocks.get(b).columns.genreNames;
                int length = names.length;
                for (int bit = 0; bit < length; bit++) {
                    if ((masks[b] & 1L << bit) != 0L) {
                        index.add(names[bit]);
                    }
                }
            }
            // The collected names are sorted case-insensitively for the dialog.
            list = CollectionUtils.sortedWith((Iterable) index.index.values(), String.CASE_INSENSITIVE_ORDER);
        } else {
            list = CollectionsKt.emptyList();
        }
        long delay = Integer.valueOf(-1).longValue();
        SortedItemsTask task = new SortedItemsTask(i, this, hs, nu, is, z2, z, list, z1, uy);
        if (delay <= 0L) {
            ((Handler) Clock.HANDLER.getValue()).post(task);
            return;
        }
        ((Handler) Clock.HANDLER.getValue()).postDelayed(task, delay);
    }

    /**
     * Clears the genre filter and resets the saved sort setting to "abc", unless the category has
     * a fixed order, then requests a layout update. The sort setting is shared by all categories
     * whose order is not fixed.
     */
    public final void clearFilters() {
        genreFilter = null;
        VodCategory b = this.selectedCategory;
        if (b == null || !b.hasFixedOrder()) {
            SettingsDefaults2.catalogSortOrder.set("abc");
        }
        CatalogViews s02 = this.views;
        // With no filter left, updateTiles hides the chip, so focus moves to the tiles first
        // rather than staying on a hidden view.
        if (s02 != null && s02.chipView.isFocused()) {
            s02.focusTiles();
        }
        scheduleLayoutUpdate();
    }

    /**
     * Returns a row for a position in the sorted ids, or null outside 0 to length - 1. The row is
     * built from the id and the source's key for that id.
     */
    public final VodRow rowAt(int p0) {
        int[] ints = itemIds;
        Number number;
        if (p0 >= 0 && p0 < ints.length) {
            number = ints[p0];
        } else {
            number = null;
        }
        if (number != null) {
            int id = number.intValue();
            return new VodRow(id, catalogState.source.keyOf(id));
        }
        return null;
    }

    public final void setLoadingVisible(boolean z) {
        this.loading = z;
        CatalogViews s0 = this.views;
        if (s0 != null) {
            View busy = s0.busyIndicator;
            if (busy != null) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                busy.setVisibility(z ? 0 : 8);
            }
        }
    }

    /**
     * Runs the action with the item's loaded details. Extra items and items already cached run at
     * once. Otherwise a FileScanner is created for the activity, and the cache is asked to load
     * the item, with ChapterLoadedCallback holding the action. Nothing happens unless the grid
     * shows the current source.
     */
    public final void withItem(VodRow kzVar, Function1<? super ChapterNode, Unit> function1) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            CatalogViews s0 = this.views;
            if (s0 != null) {
                IntPairList intPairList = s0.tileState;
                if (intPairList != null) {
                    CatalogSource b1 = (CatalogSource) intPairList.resolver;
                    if (b1 == catalogState.source) {
                        int rank = kzVar.rank;
                        ChapterNode chapter = b1.extraItem(rank);
                        if (chapter == null) {
                            chapter = itemCache.get(rank);
                        }
                        if (chapter != null) {
                            function1.invoke(chapter);
                            return;
                        }
                        FileScanner dialog = new FileScanner(activity, Integer.valueOf(150).longValue());
                        itemCache.load(rank, new ChapterLoadedCallback(dialog, this, function1, activity));
                    }
                }
            }
        }
    }

    /**
     * saveState must run first, because it needs views and itemIds, which are cleared below.
     * Both generation counters are incremented so that tasks carrying earlier values are outdated.
     */
    @Override
    public final void onDestroyView() {
        saveState();
        PlaybackListeners.removeListener(listener);
        loadGeneration.incrementAndGet();
        layoutGeneration.incrementAndGet();
        views = null;
        categories = CollectionsKt.emptyList();
        selectedCategory = null;
        pendingCategory = null;
        catalogState = CatalogState.EMPTY;
        itemIds = IntPairList.EMPTY;
        // The cache is cancelled but kept. catalogState is reset to the empty source above, and
        // applyCatalogState replaces the cache when a different source arrives.
        itemCache.cancel();
        genres = CollectionsKt.emptyList();
        focusedItemId = 0L;
        focusedItem = null;
        focusedChapter = null;
        super.onDestroyView();
    }

    @Override
    public final boolean handleBack() {
        CatalogViews p0 = views;
        return p0 != null && !p0.rootView.isInTouchMode() && p0.categoryRecycler.getVisibility() == 0
                && p0.tileRecycler.hasFocus() && p0.focusCategories();
    }

    @Override
    public final void openItemMenu() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int[] itemIdsLocal = itemIds;
            CatalogSource catalogStateLocal = catalogState.source;
            if (itemIdsLocal.length != 0) {
                CatalogJumpEntries gVar = new CatalogJumpEntries(catalogStateLocal, itemIdsLocal);
                VodCategory selectedCategoryLocal2;
                new LetterSearchDialog(gVar, (selectedCategoryLocal2 = selectedCategory) != null ? selectedCategoryLocal2.title : null,
                        new MultiFunction2(this, itemIdsLocal, catalogStateLocal, 5)).show(activity);
            }
        }
    }

    @Override
    public final void saveState() {
        CatalogViews s0l = views;
        if (s0l != null) {
            DpadListController<VodRow> x = s0l.tileList;
            VodCategory b0 = pendingCategory;
            if (b0 != null && !loading && itemIds.length != 0) {
                Pair3 pVar = x.getFirstItemOffset();
                int first = ((Number) pVar.first).intValue();
                int offset = ((Number) pVar.second).intValue();
                CatalogType categoryType = getCategoryType();
                CatalogScrollState state = new CatalogScrollState(b0.id, genreFilter,
                        !s0l.isPlainTheme ? x.getCurrentPosition() : first, offset, itemIds.length);
                LAST_CATALOG_STATE_BY_TYPE.put(categoryType, state);
            }
        }
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        containerView = (ViewGroup) rootView.findViewById(R.id.vod_cat_host);
        backgroundHelper = new PosterImageBinder((ImageView) rootView.findViewById(R.id.vod_list_bg),
                rootView.findViewById(R.id.background_cover),
                rootView.findViewById(R.id.vod_list_bgcl_drop));
        views = null;
        filterDialogShown = null;
        focusPending = false;
        touchMode = false;
        CatalogScrollState zr = LAST_CATALOG_STATE_BY_TYPE.get(getCategoryType());
        savedScrollState = zr;
        if (zr != null && Intrinsics.areEqual(zr.categoryId, LAST_CATEGORY_BY_TYPE.get(getCategoryType()))) {
            genreFilter = zr.genre;
        }
        rootView.addOnLayoutChangeListener(new LayoutChangeHandler(this, 1));
        ViewCallbacks.addWindowFocusListener(rootView, new WindowFocusListener2(1, this));
        ViewCallbacks.addFocusListener(rootView, new FocusTracker4(this));
        ViewCallbacks.addAttachListener(rootView, new CatalogDetachHandler(rootView, this, 0));
        PlaybackListeners.addListener(listener);
        AppState2.store.ensureLoaded();
        beginLoading();
    }

    @Override
    public final boolean hasFocusedContent() {
        CatalogViews s0 = this.views;
        return s0 != null && (touchMode && s0.focusCategories() || s0.focusTiles() || s0.focusCategories()
                || s0.focusHeader());
    }

    @Override
    public final List<FilterChip> getFilterChips() {
        if (catalogState.ids.length == 0) {
            return CollectionsKt.emptyList();
        }
        VodCategory selectedCategoryLocal = selectedCategory;
        String str = sortOrderOf(selectedCategoryLocal);
        FilterChip sortChip = selectedCategoryLocal != null && selectedCategoryLocal.hasFixedOrder() || str.equals("abc")
                ? null : new FilterChip(sortLabelOf(str), new CatalogChipAction(this, CatalogChipAction.SORT));
        String genreFilter = this.genreFilter;
        return ArraysKt.filterNotNull(new FilterChip[]{sortChip,
                genreFilter != null ? new FilterChip(NameUtils.titleCase(genreFilter), new CatalogChipAction(this, CatalogChipAction.GENRE)) : null});
    }

    @Override
    public final ScreenType getScreenType() {
        boolean shouldRun = AppFlags.sectionsEnabled;
        ScreenType mediaContentTypeDefault = ScreenType.VOD;
        if (shouldRun && Settings2.separateSections.get(true)) {
            if (getCategoryType() == CatalogType.Movies) {
                return ScreenType.Movies;
            }
            if (getCategoryType() == CatalogType.Series) {
                return ScreenType.Series;
            }
        }
        return mediaContentTypeDefault;
    }

    @Override
    public final String getLogTag() {
        int ordinal = getCategoryType().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return "vod_all";
                    }
                    throw new NoWhenBranchMatchedException();
                }
                return "vod_fav";
            }
            return "series";
        }
        return "movies";
    }

    @Override
    public final boolean shouldRequestFocusOnResume() {
        return false;
    }

    @Override
    public final boolean hasItems() {
        return !(itemIds.length == 0);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.vod_catalog_screen;
    }

    @Override
    public final boolean usesBackStack() {
        // Delegates to handleBack, so calling it can also move focus to the categories.
        return handleBack();
    }

    @Override
    public final int getHeaderHeight() {
        CatalogViews s0 = views;
        if (s0 != null) {
            if (!s0.narrowLayout || s0.categoryRecycler.getVisibility() != 0) {
                s0 = null;
            }
            if (s0 != null) {
                View rootView = s0.categoryRecycler;
                if (rootView != null) {
                    return rootView.getHeight();
                }
            }
        }
        return 0;
    }

    /**
     * Posts a DelayedPostTask3 after 1 ms, with a snapshot of the catalog state, the selected
     * category, the genre filter and the current layout generation. Unlike selectCategory it does
     * not increment the generation, so the posted value equals that of the latest selection.
     * Nothing happens without a selected category.
     */
    public final void scheduleLayoutUpdate() {
        VodCategory loadRequestLocal = selectedCategory;
        if (loadRequestLocal == null) {
            return;
        }
        CatalogState selectedCat = catalogState;
        int r9 = layoutGeneration.get();
        String genreFilter = this.genreFilter;
        Clock.runLater(Integer.valueOf(1).longValue(),
                new DelayedPostTask3(selectedCat, this, loadRequestLocal, genreFilter, r9));
    }

    @Override
    public final boolean focusContent() {
        return hasFocusedContent();
    }

    public final CatalogType getCategoryType() {
        return (CatalogType) this.categoryTypeLazy.getValue();
    }

    /**
     * Applies the saved scroll state at most once: it is cleared as soon as it is read, even when
     * it does not match. The scroll happens only after loading, when the saved category is the
     * pending one and the item count is unchanged. For example, a state saved with 120 items is
     * dropped if the category now has 118.
     */
    public final void restoreScrollState() {
        CatalogViews s0 = this.views;
        if (s0 != null && !loading) {
            CatalogScrollState zVar = savedScrollState;
            if (zVar != null) {
                this.savedScrollState = null;
                String str = zVar.categoryId;
                VodCategory b0 = this.pendingCategory;
                if (Intrinsics.areEqual(str, b0 != null ? b0.id : null) && zVar.itemCount == itemIds.length) {
                    s0.scrollTo(zVar.position, zVar.offset);
                }
            }
        }
    }

    @Override
    public final boolean hasCategories() {
        // True only when the catalog is non-empty and a category is selected.
        return catalogState.ids.length > 0 && selectedCategory != null;
    }

    /**
     * Starts a full load: takes a new load generation, shows the busy indicator, and posts
     * LoadTaskCallback with that generation after 1 ms.
     */
    public final void beginLoading() {
        int gen = loadGeneration.incrementAndGet();
        setLoadingVisible(true);
        Clock.runLater(Integer.valueOf(1).longValue(), new LoadTaskCallback(this, gen));
    }

    /**
     * Holds the inflated views of one screen and its two D-pad lists, and renders the grid,
     * header, counter and detail panel from the outer fragment's state. The fragment drops this
     * object in onDestroyView.
     */
    public final class CatalogViews {
        /**
         * Last mode applied by updateLayout. It starts at 0, a value updateLayout never produces,
         * so the first measured layout always applies insets.
         */
        public int lastLayoutMode;
        public final View rootView;
        public final boolean narrowLayout;
        public final boolean compactMode;
        public final boolean isPlainTheme;
        public final boolean hasSearchHost;
        public final View descriptionPanel;
        public final boolean showDescription;
        public final TextView titleView;
        public final TextView metaView;
        public final TextView descriptionText;
        public final View headerView;
        public final View backButton;
        public final TextView categoryTitle;
        public final TextView counterView;
        public final View busyIndicator;
        public final TextView chipView;
        public final IconView jumpButton;
        public final IconView sortButton;
        public final TextView emptyView;
        public final boolean showSortIcons;
        public final int tileWidth;
        public final IntPairList tileState;
        public final DpadListController<VodCategory> categoryList;
        public final RecyclerView categoryRecycler;
        public final DpadListController<VodRow> tileList;
        public final RecyclerView tileRecycler;
        /**
         * Position last passed to scrollTo; -1 until then.
         */
        public int focusedIndex;
        public final SortableCatalogScreen screen = SortableCatalogScreen.this;

        /**
         * Finds and configures the views once. The first flag selects the narrow layout, and the
         * second selects the compact width for the category column.
         */
        public CatalogViews(View view, boolean z, boolean z2) {
            rootView = view;
            narrowLayout = z;
            compactMode = z2;
            // The plain style is the touch one: lists scroll without a selected tile.
            boolean plain = !DeviceProfiles.useTvInterface();
            isPlainTheme = plain;
            boolean searchHost;
            if (SearchHosts.find(SortableCatalogScreen.this) != null) {
                searchHost = true;
            } else {
                searchHost = false;
            }
            hasSearchHost = searchHost;
            descriptionPanel = view.findViewById(R.id.vod_cat_desc);
            boolean description;
            if (descriptionPanel != null && !plain) {
                description = true;
            } else {
                description = false;
            }
            showDescription = description;
            titleView = (TextView) view.findViewById(R.id.vod_cat_desc_title);
            metaView = (TextView) view.findViewById(R.id.vod_cat_desc_meta);
            descriptionText = (TextView) view.findViewById(R.id.vod_cat_desc_text);
            headerView = view.findViewById(R.id.vod_cat_header);
            backButton = view.findViewById(R.id.vod_cat_back);
            categoryTitle = (TextView) view.findViewById(R.id.vod_cat_title);
            TextView counter;
            // With a search host, the counter sits in the description panel and is used only when
            // that panel is shown. Without one, it sits in the header, which is visible in that
            // case.
            if (searchHost) {
                if (descriptionPanel != null) {
                    counter = (TextView) descriptionPanel.findViewById(R.id.vod_cat_counter);
                    if (counter == null || !description) {
                        counter = null;
                    }
                } else {
                    counter = null;
                }
            } else {
                counter = (TextView) headerView.findViewById(R.id.vod_cat_counter);
            }
            counterView = counter;
            // The busy indicator's id depends on whether a search host is present.
            busyIndicator = view.findViewById(searchHost ? R.id.vod_cat_busy : R.id.vod_cat_loading);
            TextView chip = (TextView) view.findViewById(R.id.vod_cat_chip_narrow);
            // When the layout has a narrow chip, that chip is used and the wide one is hidden.
            if (chip != null) {
                view.findViewById(R.id.vod_cat_chip).setVisibility(8);
            } else {
                chip = (TextView) view.findViewById(R.id.vod_cat_chip);
            }
            chipView = chip;
            jumpButton = (IconView) view.findViewById(R.id.vod_cat_jump);
            sortButton = (IconView) view.findViewById(R.id.vod_cat_sort);
            emptyView = (TextView) view.findViewById(R.id.vod_cat_empty);
            // Tile details need both the description panel and the tile-details setting.
            showSortIcons = description && SettingsDefaults2.tileDetails.isEnabled();
            // Tile width in dp: 104 for the TV style, and in the plain style 132 on large screens
            // and 96 otherwise. The value is converted to pixels.
            int width = !plain ? 104 : ScreenSize.isLarge(SortableCatalogScreen.this.requireActivity()) ? 132 : 96;
            tileWidth = UiHelper.dpToPx(width);
            // Starts on the empty source. The tile binders read their source from here, and
            // updateTiles moves it to a new source.
            tileState = new IntPairList(CatalogState.EMPTY.source, IntPairList.EMPTY);
            if (descriptionPanel != null) {
                descriptionPanel.setVisibility(description ? 0 : 8);
            }
            if (!description) {
                // Without the panel there is no detail background, so any loaded image is cleared.
                SortableCatalogScreen.this.backgroundHelper.loadUrl(null);
            }
            headerView.setVisibility(!searchHost ? 0 : 8);
            if (counterView != null) {
                counterView.setVisibility(0);
            }
            RecyclerView categoryView = (RecyclerView) view.findViewById(R.id.vod_cat_categories);
            // Outside the narrow layout, the category list is a side column 160 dp wide in compact
            // mode and 200 dp otherwise. updateLayout subtracts the same widths.
            if (!z) {
                ViewGroup.LayoutParams layoutParams = categoryView.getLayoutParams();
                layoutParams.width = UiHelper.dpToPx(z2 ? 160 : 200);
                categoryView.setLayoutParams(layoutParams);
            }
            // Binds category rows, which are chips in the narrow layout: title, selected state
            // with highlight colour and typeface, dimming, and the click and long-click handlers.
            final class CategoryBinder extends AbstractViewBinder<CategoryHolder, VodCategory> {
                public CategoryBinder() {
                    super(CatalogViews.this.narrowLayout ? R.layout.vod_catalog_chip : R.layout.vod_catalog_category,
                            view -> new CategoryHolder((View) view));
                }

                @Override
                public final void bind(RecyclerView.ViewHolder d1, Object object8) {
                    CategoryHolder holder = (CategoryHolder) d1;
                    VodCategory hs = (VodCategory) object8;
                    CatalogViews views = CatalogViews.this;
                    SortableCatalogScreen as = views.outer();
                    boolean selected = Intrinsics.areEqual(hs, as.selectedCategory);
                    TextView label = holder.label;
                    String title = hs.title;
                    List<ChapterNode> items = hs.items;
                    label.setText(title);
                    holder.itemView.setSelected(selected);
                    TextView label2 = holder.label;
                    Context context = holder.itemView.getContext();
                    int attr = selected ? R.attr.fg_highlight : R.attr.fg_normal;
                    label2.setTextColor(UiHelper.getCachedColor(attr, context));
                    label2.setTypeface(UiHelper.getTypeface(selected));
                    // categories whose items are all locked are dimmed
                    float alpha;
                    l1: {
                        // Empty categories stay at full opacity. Otherwise the search stops at the
                        // first unlocked item, and alpha drops to 0.4 only when every item is
                        // locked.
                        if (!((Collection) items).isEmpty()) {
                            Iterable<ChapterNode> iterable = (Iterable) items;
                            l2: {
                                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                    Iterator<ChapterNode> iterator = iterable.iterator();
                                    ChapterNode chapter;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break l2;
                                        }
                                        chapter = iterator.next();
                                    } while (AppState2.store.isLocked(chapter));
                                    alpha = 1.0F;
                                    break l1;
                                }
                            }
                            alpha = 0.4F;
                        } else {
                            alpha = 1.0F;
                        }
                    }
                    label2.setAlpha(alpha);
                    holder.itemView.setOnClickListener(new ClickDispatcher(views, hs, as, 2));
                    holder.itemView.setOnLongClickListener(new LongClickListener(as, hs));
                }
            }
            CategoryBinder binder = new CategoryBinder();
            KeyEventHandler2 focusHandler = new KeyEventHandler2(this, SortableCatalogScreen.this, 1);
            categoryList = new DpadListController(categoryView, binder, null, focusHandler,
                    new CategorySelectHandler(this, SortableCatalogScreen.this, 8), null, null, 0, new CategoryDiff(10), 0,
                    0, null, 7396);
            categoryRecycler = categoryList.recyclerView;
            categoryList.setLayoutMode(!z ? 1 : 0, false);
            categoryList.hasPendingState = true;
            categoryList.onKeyNavigation = new LambdaDispatcher2(this, SortableCatalogScreen.this, 21);
            // Binds one grid tile, either from loaded item details or from the block's column
            // data.
            final class TileBinder extends AbstractViewBinder<CatalogTileView, VodRow> {
                public TileBinder() {
                    super(R.layout.vod_catalog_tile, new TileHolderFactory(14, CatalogViews.this));
                }

                @Override
                public final void bind(RecyclerView.ViewHolder d1, Object obj) {
                    CatalogTileView tile = (CatalogTileView) d1;
                    VodRow row = (VodRow) obj;
                    CatalogViews views = CatalogViews.this;
                    CatalogSource source = (CatalogSource) views.tileState.resolver;
                    int rank = row.rank;
                    SortableCatalogScreen as = views.outer();
                    ChapterNode chapter;
                    // Cached details are used only when the grid shows the current source; a tile
                    // from an older source falls back to that source's own data.
                    if (source == as.catalogState.source) {
                        chapter = as.itemCache.get(rank);
                    } else {
                        chapter = null;
                    }
                    boolean wide = as.useWideTiles;
                    boolean details = views.showSortIcons;
                    ItemBadges badges = tile.badges;
                    int block = source.blockOf(rank);
                    boolean z = true;
                    // For extra items, missing cached details fall back to extraItem; if that
                    // gives nothing too, the tile is left unbound apart from selection and
                    // handlers.
                    if (block < 0) {
                        if (chapter != null || (chapter = source.extraItem(rank)) != null) {
                            tile.bindTile(chapter.metadata.posterUrl, TileFormat.titleOf(chapter),
                                    chapter.metadata.rating, wide, details, new SimpleAction(28, chapter));
                            badges.bindItem(chapter);
                        }
                    } else {
                        CatalogBlock item = source.blocks.get(block);
                        ItemExtras extras = item.extras;
                        // Extras that exist but are not ready are treated as absent.
                        if (extras == null || !extras.isReady()) {
                            extras = null;
                        }
                        // Loaded details are used only while the block's extras are not ready.
                        // Otherwise the title, rating and image come from the block columns, and
                        // there is no image while extras are missing.
                        if (extras == null && chapter != null) {
                            tile.bindTile(chapter.metadata.posterUrl, TileFormat.titleOf(chapter),
                                    chapter.metadata.rating, wide, details, new SimpleAction(28, chapter));
                            badges.bindItem(chapter);
                        } else {
                            int local = source.indexInBlock(rank, block);
                            ItemColumns columns = item.columns;
                            String image = extras != null ? extras.imageUrl(local) : null;
                            tile.bindTile(image, TileFormat.blockTitleOf(columns, local), columns.ratings[local], wide,
                                    details, new BlockTileAction(local, 1, item));
                            badges.bindState(AppState2.store.stateOf(item, local), new TileStateCallback(tile, item, local));
                        }
                    }
                    View itemView = tile.itemView;
                    long selectedId = as.focusedItemId;
                    // The tile is selected only when focusedItemId is non-zero and equals this
                    // row's vodId.
                    itemView.setSelected(selectedId == 0L || row.vodId != selectedId ? false : z);
                    tile.itemView.setOnClickListener(new ClickDispatcher2(as, row, 5));
                    tile.itemView.setOnLongClickListener(new ViewLongClickListener(as, row, 3));
                }

                /**
                 * A partial rebind that refreshes only the badges and the selected state, using
                 * the same source checks as bind. The poster, title and click handlers are left as
                 * they are.
                 */
                @Override
                public final void bindDefault(RecyclerView.ViewHolder d1, Object obj) {
                    CatalogTileView tile = (CatalogTileView) d1;
                    VodRow row = (VodRow) obj;
                    CatalogViews views = CatalogViews.this;
                    CatalogSource source = (CatalogSource) views.tileState.resolver;
                    int rank = row.rank;
                    SortableCatalogScreen as = views.outer();
                    ChapterNode chapter;
                    if (source == as.catalogState.source) {
                        chapter = as.itemCache.get(rank);
                    } else {
                        chapter = null;
                    }
                    ItemBadges badges = tile.badges;
                    int block = source.blockOf(rank);
                    boolean z = true;
                    // For extra items, a missing cached entry falls back to extraItem; if that
                    // gives nothing too, no badges are bound.
                    if (block < 0) {
                        if (chapter == null) {
                            chapter = source.extraItem(rank);
                            if (chapter != null) {
                                badges.bindItem(chapter);
                            }
                        } else {
                            badges.bindItem(chapter);
                        }
                    } else {
                        CatalogBlock item = source.blocks.get(block);
                        // Cached details drive the badges only while the block's extras are not
                        // ready. This branch sets the selected state itself and returns.
                        if (chapter != null) {
                            ItemExtras extras = item.extras;
                            if (extras == null || !extras.isReady()) {
                                badges.bindItem(chapter);
                                View itemView = tile.itemView;
                                long selectedId = as.focusedItemId;
                                itemView.setSelected(selectedId == 0L || row.vodId != selectedId ? false : z);
                                return;
                            }
                        }
                        int local = source.indexInBlock(rank, block);
                        badges.bindState(AppState2.store.stateOf(item, local), new TileStateCallback(tile, item, local));
                    }
                    View itemView = tile.itemView;
                    long selectedId = as.focusedItemId;
                    itemView.setSelected(selectedId == 0L || row.vodId != selectedId ? false : z);
                }

                @Override
                public final void onRecycle(RecyclerView.ViewHolder d1) {
                    // Cancels the Coil image request on the recycled tile's poster, so a late
                    // result does not land on a reused view.
                    coil.util.CoilUtils.dispose(((CatalogTileView) d1).posterView);
                }
            }
            // tileState is passed to the grid controller; both binders and prefetchAroundFocus
            // read their source from it.
            tileList = new DpadListController((RecyclerView) view.findViewById(R.id.vod_cat_grid), new TileBinder(), null,
                    new KeyHandler(2, this), new CallbackTask3(this, SortableCatalogScreen.this, 15),
                    new TileSelectHandler(10, this), new TileKeyHandler(21, this), 0, new TileDiff(18, this), 0, 0,
                    tileState, 2436);
            tileRecycler = tileList.recyclerView;
            tileList.setLayoutMode(2, false);
            tileList.hasPendingState = true;
            tileList.onKeyNavigation = new TaskInvoker(this, SortableCatalogScreen.this, 10);
            tileRecycler.addOnScrollListener(new ScrollListener(SortableCatalogScreen.this));
            tileRecycler.addOnLayoutChangeListener(new LayoutChangeHandler2(3, this));
            // The first pass uses the width of the fragment's root view instead of the grid's own
            // width.
            updateLayout(true);
            // The back button shows only without a search host, and then only in the plain style
            // or in touch mode.
            backButton.setVisibility(!searchHost && (plain || UiHelper.isTouchMode(view)) ? 0 : 8);
            backButton.setOnClickListener(new BackClickListener(9, SortableCatalogScreen.this));
            jumpButton.setIcon(69);
            sortButton.setIcon(106);
            UiHelper.setupFocusables(backButton, jumpButton, sortButton, chipView);
            Integer jumpLabel = R.string.vod_catalog_jump;
            Pair jumpPair = new Pair(jumpButton, jumpLabel);
            Integer sortLabel = R.string.vod_catalog_sort_filter;
            for (Pair pair : Arrays.asList(new Pair[]{jumpPair, new Pair(sortButton, sortLabel)})) {
                IconView button = (IconView) pair.getFirst();
                int labelRes = ((Number) pair.getSecond()).intValue();
                // Tooltips are set only on API 26 and later.
                if (Build.VERSION.SDK_INT >= 26) {
                    String s;
                    if (labelRes == 0) {
                        s = "";
                    } else {
                        s = App.appContext.getString(labelRes);
                    }
                    androidx.appcompat.widget.TooltipCompat.setTooltipText(button, s);
                }
            }
            jumpButton.setOnClickListener(new JumpClickListener(9, SortableCatalogScreen.this));
            sortButton.setOnClickListener(new ActionClickListener(4, SortableCatalogScreen.this));
            Context context = rootView.getContext();
            int color = UiHelper.getCachedColor(R.attr.bg_light, context);
            // The focused and pressed states draw the same rounded shape at alpha 255, and the
            // selected and default states at 110.
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_focused}, RoundedDrawables.rounded(18, color, 255));
            drawable.addState(new int[]{android.R.attr.state_pressed}, RoundedDrawables.rounded(18, color, 255));
            drawable.addState(new int[]{android.R.attr.state_selected}, RoundedDrawables.rounded(18, color, 110));
            drawable.addState(new int[0], RoundedDrawables.rounded(18, color, 110));
            chipView.setBackground(drawable);
            // Clicking the chip clears all filters.
            chipView.setOnClickListener(v -> SortableCatalogScreen.this.clearFilters());
            SortableCatalogScreen screen = SortableCatalogScreen.this;
            for (View header : Arrays.asList(new View[]{backButton, chipView, jumpButton, sortButton})) {
                header.setOnKeyListener(new HeaderKeyListener(header, this, screen));
            }
            // keep the header clear of the clock shown by the host screen
            if (!showDescription) {
                Fragment fragment = SortableCatalogScreen.this;
                if (fragment.getParentFragment() instanceof BrowseFragment) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        View clock = activity.findViewById(R.id.current_time);
                        if (clock != null) {
                            if (clock.getVisibility() != 0) {
                                clock = null;
                            }
                            if (clock != null) {
                                View header = this.headerView;
                                int paddingLeft = header.getPaddingLeft();
                                int paddingTop = this.headerView.getPaddingTop();
                                int paddingRight = this.headerView.getPaddingRight();
                                int clockWidth;
                                // The clock may not be measured yet, in which case 64 dp is
                                // assumed. The right padding becomes at least the clock width plus
                                // 12 dp; for example, at 2 px per dp, a 150 px clock gives 174 px.
                                if (clock.getWidth() > 0) {
                                    clockWidth = clock.getWidth();
                                } else {
                                    clockWidth = UiHelper.dpToPx(64);
                                }
                                header.setPadding(paddingLeft, paddingTop,
                                        Math.max(paddingRight, UiHelper.dpToPx(12) + clockWidth),
                                        this.headerView.getPaddingBottom());
                            }
                        }
                    }
                }
            }
            focusedIndex = -1;
        }

        /**
         * Returns the header button i steps away from the given one. Only buttons that are visible
         * and direct children of the header count, in the order back, chip, jump, sort; past
         * either end the result is null. A view not in that list has index -1, so i = 1 returns
         * the first visible button.
         */
        public final View headerNeighbour(int i, View view) {
            Iterable iterable = (Iterable) Arrays.asList(new View[]{backButton, chipView, jumpButton, sortButton});
            ArrayList list = new ArrayList<>();
            for (Object o : iterable) {
                View candidate = (View) o;
                if (candidate.getVisibility() == 0 && candidate.getParent() == headerView) {
                    list.add(o);
                }
            }
            return (View) CollectionUtils.getOrNull(list.indexOf(view) + i, list);
        }

        /**
         * Fills the detail panel. Without loaded details for a row, the title and meta line come
         * from the block columns and the description is cleared; an extra item without details
         * leaves the panel unchanged. With details, or with no row, the title, meta and
         * description come from the details and are empty when absent.
         */
        public final void showDetails(VodRow row, ChapterNode chapter) {
            TextView description = descriptionText;
            Fragment fragment = SortableCatalogScreen.this;
            TextView meta = this.metaView;
            TextView title = this.titleView;
            String s = "";
            if (chapter == null && row != null) {
                int rank = row.rank;
                CatalogSource source = (CatalogSource) tileState.resolver;
                int block = source.blockOf(rank);
                if (block >= 0) {
                    CatalogBlock item = source.blocks.get(block);
                    int local = source.indexInBlock(rank, block);
                    if (title != null) {
                        title.setText(TileFormat.blockTitleOf(item.columns, local));
                    }
                    if (meta != null) {
                        Resources resources = fragment.getResources();
                        ItemColumns columns = item.columns;
                        ItemExtras extras = item.extras;
                        ItemKind kind = ((ItemKind[]) ItemKind.VALUES.getValue())[columns.kinds[local]];
                        String[] genreNames = columns.genreNames;
                        int minutes;
                        // The duration is read only for items of kind Show, and only when extras
                        // exist.
                        if (kind == ItemKind.Show && extras != null) {
                            minutes = extras.durationMinutes(local);
                        } else {
                            minutes = 0;
                        }
                        long mask = columns.genreMasks[local];
                        ArrayList list = new ArrayList<>();
                        if (mask != 0L) {
                            int length = genreNames.length;
                            for (int bit = 0; bit < length; bit++) {
                                if ((mask & 1L << bit) != 0L) {
                                    String genre = genreNames[bit];
                                    // Genres in the hidden set are skipped; the rest are cleaned
                                    // and title-cased.
                                    if (((Set) GenreFilters.HIDDEN.getValue()).contains(genre)) {
                                        genre = null;
                                    }
                                    if (genre != null) {
                                        String cleaned = StringUtils2.clean(genre);
                                        if (cleaned != null) {
                                            list.add(NameUtils.titleCase(cleaned));
                                        }
                                    }
                                }
                            }
                        }
                        int labelIndex = columns.labelIndex(local);
                        Number number = labelIndex;
                        if (labelIndex < 0) {
                            number = null;
                        }
                        if (number != null) {
                            String label = (String) ArrayUtils.getOrNull(number.intValue(), columns.labels);
                            if (label != null) {
                                String cleaned = StringUtils2.clean(label);
                                if (cleaned != null) {
                                    list.add(cleaned);
                                }
                            }
                        }
                        short year = columns.years[local];
                        Integer yearValue = (int) year;
                        if (year <= 0) {
                            yearValue = null;
                        }
                        String yearText = yearValue != null ? String.valueOf(yearValue.intValue()) : null;
                        int age;
                        // Adult items always show 18. Otherwise the age is one unsigned byte per
                        // item from the age table, with 0 meaning none.
                        if (columns.isAdult(local)) {
                            age = 18;
                        } else if (extras != null) {
                            int ageTable = extras.ageTable;
                            if (ageTable >= 0 && local >= 0 && local < extras.count) {
                                age = extras.buffer.get(ageTable + local) & 0xff;
                            } else {
                                age = 0;
                            }
                        } else {
                            age = 0;
                        }
                        Number ageNumber = age;
                        if (age <= 0) {
                            ageNumber = null;
                        }
                        String ageText = ageNumber != null ? StringConcat.concatIntString(ageNumber.intValue(), "+") : null;
                        String durationText = minutes >= 1 ? TimeFormatUtils.formatDuration(resources, minutes * 60) : null;
                        float rating = columns.ratings[local];
                        Number ratingNumber = rating;
                        // Ratings of 1.0 or less are omitted.
                        if (!(rating > 1.0F)) {
                            ratingNumber = null;
                        }
                        String ratingText;
                        if (ratingNumber != null) {
                            float value = ratingNumber.floatValue();
                            ratingText = TextConcat.concat("\u2605 ", CatalogTileView.RATING_FORMAT.format(value));
                        } else {
                            ratingText = null;
                        }
                        if (list.isEmpty()) {
                            list = null;
                        }
                        // The parts are the year, the age with "+", the duration, the rating with
                        // a star, and the genres and label joined by " · ". Missing parts are
                        // dropped and the rest joined with three spaces; for example, year 2019,
                        // age 16 and genres A and B give "2019   16+   A · B".
                        meta.setText(CollectionUtils.joinToString(ArraysKt.filterNotNull(new String[]{yearText, ageText, durationText, ratingText,
                                list != null ? CollectionUtils.joinToString(list, " \u00b7 ", null, null, null, 62) : null}), "   ", null,
                                null, null, 62));
                    }
                    if (description != null) {
                        description.setText("");
                        return;
                    }
                }
            } else {
                if (title != null) {
                    String text;
                    if (chapter != null) {
                        text = TileFormat.titleOf(chapter);
                        if (text == null) {
                            text = "";
                        }
                    } else {
                        text = "";
                    }
                    title.setText(text);
                }
                if (meta != null) {
                    meta.setText(TileFormat.metaOf(chapter, fragment.getResources()));
                }
                if (description != null) {
                    EpgProgram metadata;
                    String text;
                    if (chapter != null && (metadata = chapter.metadata) != null) {
                        text = metadata.description;
                    } else {
                        text = null;
                    }
                    String cleaned = StringUtils2.clean(text);
                    description.setText(cleaned != null ? cleaned : s);
                }
            }
        }

        /**
         * In the TV style, when a position is known, this shows the 1-based position over the
         * total; for example, position 4 of 40 is passed to CounterText as 5 and 40. The plain
         * style, or an unknown position, shows just the total. A total of 0 or less shows nothing.
         */
        public final void updateCounter(int i, int total) {
            TextView counter = this.counterView;
            if (counter != null) {
                counter.setText(total <= 0 ? "" : !isPlainTheme && i >= 0 ? CounterText.format(i + 1, total, " / ")
                        : String.valueOf(total));
            }
        }

        /**
         * Updates the detail panel and background for the focused row, but only when the panel is
         * shown. It is skipped when the row is unchanged, unless forced. Details come from
         * extraItem, or from the cache when the grid shows the current source. Without details the
         * background uses the block's image URL, or null when extras are missing. For a non-null
         * row, a FocusDetailsTask follows 350 ms later, with the root view held weakly.
         */
        public final void setFocusedItem(VodRow row, boolean force) {
            if (showDescription) {
                SortableCatalogScreen as = SortableCatalogScreen.this;
                if (!Intrinsics.areEqual(row, as.focusedItem) || force) {
                    IntPairList state = this.tileState;
                    CatalogSource source = (CatalogSource) state.resolver;
                    ChapterNode chapter;
                    if (row != null) {
                        int rank = row.rank;
                        chapter = source.extraItem(rank);
                        if (chapter == null) {
                            if (source == as.catalogState.source) {
                                chapter = as.itemCache.get(rank);
                            } else {
                                chapter = null;
                            }
                        }
                    } else {
                        chapter = null;
                    }
                    as.focusedItem = row;
                    as.focusedChapter = chapter;
                    showDetails(row, chapter);
                    if (chapter == null && row != null) {
                        int rank = row.rank;
                        PosterImageBinder background = as.backgroundHelper;
                        CatalogSource current = (CatalogSource) state.resolver;
                        int block = current.blockOf(rank);
                        String url;
                        ItemExtras extras;
                        if (block >= 0 && (extras = current.blocks.get(block).extras) != null) {
                            url = extras.imageUrl(current.indexInBlock(rank, block));
                        } else {
                            url = null;
                        }
                        background.loadUrl(url);
                    } else {
                        as.backgroundHelper.bindItem(chapter, null);
                    }
                    if (row != null) {
                        long delay = Integer.valueOf(350).longValue();
                        View root = this.rootView;
                        WeakReference<View> reference = root != null ? new WeakReference<>(root) : null;
                        FocusDetailsTask task = new FocusDetailsTask(reference, as, row, this);
                        if (delay <= 0L) {
                            ((Handler) Clock.HANDLER.getValue()).post(task);
                            return;
                        }
                        ((Handler) Clock.HANDLER.getValue()).postDelayed(task, delay);
                        return;
                    }
                }
            }
        }

        /**
         * Derives the column count, grid insets and panel padding from the available width. When
         * forced, or when the grid is unmeasured, the width is the root view's width minus the
         * category column when that column is shown beside the grid.
         */
        public final void updateLayout(boolean z) {
            View grid = this.tileRecycler;
            int width = grid.getWidth();
            SortableCatalogScreen as = SortableCatalogScreen.this;
            int mode = 1;
            if (width <= 0 || z) {
                View view = as.getView();
                if (view == null) {
                    return;
                }
                int screenWidth = view.getWidth();
                int side;
                if (!narrowLayout && as.categories.size() > 1) {
                    side = UiHelper.dpToPx(compactMode ? 160 : 200);
                } else {
                    side = 0;
                }
                width = screenWidth - side;
            }
            // Example: a 1000 px inner width with 208 px tiles gives 4 columns, and 30 ids give 8
            // rows. The row height is 1000 / 4 = 250, times 1.5 = 375, plus 6 dp.
            int inner = width - grid.getPaddingLeft() - grid.getPaddingRight();
            if (inner > 0) {
                int columns;
                if (as.useWideTiles) {
                    columns = Math.max(1, inner / UiHelper.dpToPx(168));
                } else {
                    columns = Math.max(2, inner / tileWidth);
                }
                DpadListController<VodRow> x = this.tileList;
                x.setSpanCount(columns);
                int rows = (as.itemIds.length + columns - 1) / columns;
                int rowHeight;
                if (as.useWideTiles) {
                    rowHeight = UiHelper.dpToPx(70);
                } else {
                    int tileHeight = (int) (inner / columns * 1.5F);
                    rowHeight = tileHeight + UiHelper.dpToPx(6);
                }
                int height = grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom();
                int fits;
                // Mode 1 when two rows fit. Otherwise mode 2 if the rows overflow the height, and
                // mode 3 if they all fit. For example, a height of 700 with a row height of 387
                // fits fewer than two rows, and 8 rows overflow, so the mode is 2.
                if (height >= rowHeight * 2) {
                    fits = 1;
                } else {
                    fits = 0;
                }
                boolean overflow;
                if (rows * rowHeight > height) {
                    overflow = true;
                } else {
                    overflow = false;
                }
                if (fits == 0) {
                    if (overflow) {
                        mode = 2;
                    } else {
                        mode = 3;
                    }
                }
                // Insets change only when the grid has a height and the mode differs from the last
                // one applied.
                if (grid.getHeight() > 0 && mode != lastLayoutMode) {
                    lastLayoutMode = mode;
                    if (fits != 0) {
                        x.resetInsets();
                    } else {
                        x.setInsets(grid.getPaddingTop(), 0, overflow);
                    }
                }
                View panel = descriptionPanel;
                if (panel != null) {
                    // The panel's end padding is 36% of the width, for example 360 px for 1000 px,
                    // and is set only when it changes.
                    int end = (int) (width * 0.36F);
                    if (panel.getPaddingEnd() != end) {
                        panel.setPaddingRelative(panel.getPaddingStart(), panel.getPaddingTop(), end,
                                panel.getPaddingBottom());
                    }
                }
            }
        }

        /**
         * Focuses the first visible button among jump, sort and back. With a search host it always
         * returns false, because the header is hidden then.
         */
        public final boolean focusHeader() {
            if (!hasSearchHost) {
                Iterator iterator = ((Iterable) Arrays.asList(new View[]{jumpButton, sortButton, backButton})).iterator();
                Object o;
                do {
                    if (!iterator.hasNext()) {
                        o = null;
                        break;
                    }
                    o = iterator.next();
                } while (((View) o).getVisibility() != 0);
                View view = (View) o;
                return view != null && view.requestFocus();
            }
            return false;
        }

        /**
         * Only when the category list is visible: the selected category is found and selected in
         * the list before the list is asked for initial focus.
         */
        public final boolean focusCategories() {
            if (categoryRecycler.getVisibility() == 0) {
                VodCategory hs = SortableCatalogScreen.this.selectedCategory;
                DpadListController<VodCategory> v = this.categoryList;
                if (hs != null) {
                    v.findAndSelect(hs, null);
                }
                return v.requestInitialFocus();
            }
            return false;
        }

        /**
         * Returns false for an empty grid without trying to focus it.
         */
        public final boolean focusTiles() {
            DpadListController x = tileList;
            return x.items.size() > 0 && x.requestInitialFocus();
        }

        /**
         * Positions outside the list are ignored. The plain theme restores the saved offset,
         * matching what saveState stores for it.
         */
        public final void scrollTo(int selPos, int offset) {
            if (selPos >= 0 && selPos < SortableCatalogScreen.this.itemIds.length) {
                focusedIndex = selPos;
                boolean plainTheme = isPlainTheme;
                DpadListController<VodRow> x = this.tileList;
                if (plainTheme) {
                    x.scheduleScrollTo(selPos, offset);
                    return;
                }
                x.selectPosition(selPos);
            }
        }

        /**
         * Hides the category list when there is one category or none. It reuses the items when the
         * list is the same and replaces them otherwise, then reselects the current category when
         * the list is visible. It ends with a relayout, since the side column's width changes the
         * grid width.
         */
        public final void updateCategories() {
            SortableCatalogScreen as = SortableCatalogScreen.this;
            int size = as.categories.size();
            int i = 1;
            if (size <= 1) {
                i = 0;
            }
            int visibility = i != 0 ? 0 : 8;
            categoryRecycler.setVisibility(visibility);
            List<VodCategory> list = as.categories;
            DpadListController<VodCategory> v = this.categoryList;
            if (v.isSameItems((List) list)) {
                v.notifyItemsChanged();
            } else {
                v.setItems((List) as.categories, false);
            }
            if (i != 0) {
                VodCategory hs = as.selectedCategory;
                if (hs != null) {
                    v.findAndSelect(hs, null);
                }
            }
            updateLayout(false);
        }

        /**
         * Pushes the sorted ids to the grid and refreshes everything that depends on them: the
         * title, empty text, focus fallback, header buttons, chip, detail panel and counter. It
         * then schedules a scroll sync.
         */
        public final void updateTiles(VodRow row, boolean z) {
            View grid = this.tileRecycler;
            updateLayout(grid.getWidth() <= 0);
            SortableCatalogScreen as = SortableCatalogScreen.this;
            VodCategory hs = as.selectedCategory;
            boolean narrow = this.narrowLayout;
            String s = null;
            String title;
            // The title is the category's own when the side column lists at least two categories;
            // otherwise it is a title per catalog type.
            if (!narrow && as.categories.size() >= 2 && hs != null) {
                title = hs.title;
            } else {
                int ordinal = as.getCategoryType().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            title = CatalogTitles.allTitle();
                        } else {
                            title = App.appContext.getString(R.string.category_by_favorite);
                        }
                    } else {
                        title = CatalogTitles.seriesTitle();
                    }
                } else {
                    title = CatalogTitles.moviesTitle();
                }
            }
            categoryTitle.setText(title);
            boolean hasFocus = grid.hasFocus();
            IntPairList data = new IntPairList(as.catalogState.source, as.itemIds);
            DpadListController x = this.tileList;
            // An incremental update keeps the current selection when it is asked for and the grid
            // has items. Otherwise the items are replaced and the given row is reselected, or
            // position 0 when that row is gone.
            if (z && x.items.size() > 0) {
                x.updateItems(data);
            } else {
                x.setItems(data, false);
                if (row == null || x.findAndSelect(row, null) == null) {
                    x.selectPosition(0);
                }
            }
            IntPairList state = this.tileState;
            CatalogSource current = (CatalogSource) state.resolver;
            CatalogSource next = (CatalogSource) data.resolver;
            // tileState moves to the new source only when the number of ids is unchanged.
            if (current != next) {
                int length = state.values.length;
                int[] values = data.values;
                if (length == values.length) {
                    state.resolver = next;
                    state.values = values;
                }
            }
            int length = as.itemIds.length;
            int gone = 8;
            // The empty message shows only once loading has finished and there are no ids.
            int emptyVisibility = length == 0 && !as.loading ? 0 : 8;
            TextView empty = this.emptyView;
            empty.setVisibility(emptyVisibility);
            if (empty.getVisibility() == 0) {
                int textRes = as.getCategoryType() == CatalogType.Favorites ? R.string.vod_catalog_favorites_empty
                        : R.string.vod_catalog_empty;
                empty.setText(App.appContext.getString(textRes));
            }
            grid.setFocusable(!(as.itemIds.length == 0));
            // If the grid had focus and is now empty, focus goes to the categories, then the
            // search host, then the header.
            if (hasFocus && as.itemIds.length == 0 && !as.loading && !focusCategories()) {
                SearchHost host = SearchHosts.find(as);
                if (host != null) {
                    host.requestFocus();
                } else {
                    focusHeader();
                }
            }
            // The jump button shows only when there are sorted ids, while the sort button depends
            // on the unfiltered ids.
            int jumpVisibility = (as.itemIds.length == 0 ? 1 : 0) == 0 ? 0 : 8;
            jumpButton.setVisibility(jumpVisibility);
            int sortVisibility = as.catalogState.ids.length > 0 ? 0 : 8;
            sortButton.setVisibility(sortVisibility);
            VodCategory selected = as.selectedCategory;
            String order = SortableCatalogScreen.sortOrderOf(selected);
            // The sort text follows the same rule as the sort chip in getFilterChips.
            String sortText = selected != null && selected.hasFixedOrder() || order.equals("abc") ? null
                    : SortableCatalogScreen.sortLabelOf(order);
            String genreFilter = as.genreFilter;
            Collection collection = ArraysKt.filterNotNull(new String[]{sortText, genreFilter != null ? NameUtils.titleCase(genreFilter) : s});
            int chipVisibility = !hasSearchHost && !collection.isEmpty() && as.catalogState.ids.length > 0 ? 0 : gone;
            TextView chip = this.chipView;
            chip.setVisibility(chipVisibility);
            if (!collection.isEmpty()) {
                // The chip text is the parts joined by " · ", followed by two spaces and a cross.
                chip.setText(CollectionUtils.joinToString(collection, " \u00b7 ", null, null, null, 62).concat("  \u2715"));
            }
            // Falls back to the first row, so the panel shows something even when nothing is
            // selected.
            VodRow focused = (VodRow) x.getSelectedItem();
            if (focused == null) {
                focused = as.rowAt(0);
            }
            setFocusedItem(focused, true);
            updateCounter(focused == null ? -1 : Math.max(0, x.getCurrentPosition()), as.itemIds.length);
            SortableCatalogScreen.scheduleRefresh(as);
        }

        /**
         * Gives the binders and callbacks access to the enclosing fragment.
         */
        final SortableCatalogScreen outer() {
            return SortableCatalogScreen.this;
        }
    }
}
