/*
 * Shows a vertical scroll of category rows, each a horizontal list of tiles. rebuildRows creates
 * the rows from CategoryManager.cachedCategories, or refreshes them in place when the keys match.
 * Rows start empty: loadRow fills a row's list from buildItems when the row nears the viewport,
 * and updateVisibleRows empties rows far away, keeping their position in savedPosition. Focusing a
 * tile goes through focusRow and focusRowItem to loadBackground, which fills the description at
 * once and schedules a DeferredBind for the image. saveState, run in onDestroyView, copies the
 * scroll, the focus row and each row's position into the static savedState, which the next first
 * build reads back.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.os.Bundle;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.ui.views.CatalogTileView;
import studio.daldefen.ottnavigator.ui.views.WideTileView;

public final class VodHomeFragment extends BaseFragment implements CatalogScreen {
    public NestedScrollView scrollView;
    public LinearLayout rowContainer;
    public View loadingView;
    public View descView;
    public TextView descTitle;
    public TextView descMeta;
    public TextView descText;
    public PosterImageBinder backgroundViews;
    /**
     * One holder per category, in the order of CategoryManager.cachedCategories; rebuildRows
     * refills it, and onDestroyView and onViewCreated clear it.
     */
    public final ArrayList<RowHolder> rows = new ArrayList<>();
    /**
     * Key of the row that last took focus. It is used to restore focus after a rebuild, it is
     * stored in SavedState, and it exempts that row from being released in updateVisibleRows.
     */
    public String focusKey;
    /**
     * Tile whose description is shown. DeferredBind compares against it by reference to drop image
     * requests for tiles that lost focus.
     */
    public TileItem focusedItem;
    /**
     * False until the first full rebuild after view creation; that first build may request focus
     * even when the container had none.
     */
    public boolean firstBindDone;
    /**
     * Makes the recordSeen call in rebuildRows happen once per view, and only for the first
     * non-empty category list.
     */
    public boolean homeLoaded;
    public boolean dataLoaded;
    public boolean rowsReady;
    public boolean pendingRefresh;
    /**
     * Passed to image requests and to createTileDetails; loadBackground clears it whenever focus
     * moves to a different tile.
     */
    public Object pendingArg;
    /**
     * While false, loadBackground does nothing, so neither the description nor the background
     * changes; shouldShowDetails also requires it.
     */
    public boolean detailsEnabled;
    /** Catalog tiles hide their titles while set (CallbackDispatcher4 kind 19); nothing in this copy sets it. */
    public boolean suppressed;
    /**
     * Tile widths and list heights in pixels, used by the tile binders, by updateRowSize and by
     * the row layout arithmetic in rebuildRows.
     */
    public int catalogTileWidth;
    public int wideTileWidth;
    public int defaultRowHeight;
    public int expandedRowHeight;
    public int savedRowCount;
    /**
     * Read once from the device profile. It controls the title arrow for rows with a "show all"
     * tile, whether rebuildRows restores the saved scroll, and whether getSavedScroll records the
     * first visible or the selected position.
     */
    public final boolean useNewLayout;
    /**
     * Added to CategoryManager.listeners in onViewCreated and removed in onDestroyView; removal
     * needs this same instance.
     */
    public final ActionTask2 contentListener;
    public final ActivityHost rowCallbacks;
    public final HomeScrollListener scrollListener;

    /**
     * Static, so it outlives this fragment's view and instance; saveState writes it, and
     * rebuildRows reads it only while rows is empty.
     */
    public static SavedState savedState;

    /** Where the home screen was left: its scroll, the focused row and each row's position, by row key. */
    public static final class SavedState {
        public final int scrollY;
        public final String focusKey;
        public final Map<String, Integer> positions;

        public SavedState(int scrollY, String focusKey, Map<String, Integer> positions) {
            this.scrollY = scrollY;
            this.focusKey = focusKey;
            this.positions = positions;
        }
    }

    public final Logger5 scrollOffset;

    public VodHomeFragment() {
        FeatureFlags.instance.getClass();
        this.useNewLayout = DeviceProfiles.resolveMode().tvFlag.enabled;
        this.contentListener = new ActionTask2(9, this);
        this.scrollListener = new HomeScrollListener(this);
        // The row container's own bottom padding, read once: the padding added for scrolling
        // never goes below what the layout gives.
        this.scrollOffset = new Logger5((kotlin.jvm.functions.Function0<Integer>) () -> rowContainer.getPaddingBottom());
        // Gives sources a way back into the host: setListener forwards to the StreamHost if there
        // is one, and isReady tells whether the fragment is added and still has a view.
        rowCallbacks = new ActivityHost() {
            @Override
            public final void setListener(ChapterNode item) {
                StreamHost callbacks = StreamUtils.getHostAs(VodHomeFragment.this);
                if (callbacks != null) {
                    callbacks.open(item);
                }
            }

            @Override
            public final boolean isReady() {
                Fragment fragment = VodHomeFragment.this;
                return fragment.isAdded() && fragment.getView() != null;
            }

            @Override
            public final FragmentActivity getActivity() {
                return VodHomeFragment.this.getActivity();
            }
        };
    }

    /**
     * The "show all" tile has no video and opens the whole row as a category through the host.
     * Nothing happens if the host offers no StreamHost. Any other tile is opened by the source
     * that owns its video.
     */
    public static final void handleItemClick(VodHomeFragment fragment, TileItem item) {
        ItemState video = item.video;
        RawRow row = item.row;
        if (video == null) {
            StreamHost callbacks = StreamUtils.getHostAs(fragment);
            if (callbacks != null) {
                callbacks.openCategory(row);
            }
            return;
        }
        CopyOnWriteArrayList providers = CategoryManager.providers;
        CategoryManager.sourceFor(video).onTileClick(fragment.rowCallbacks, row, video);
    }

    /**
     * Wraps every item of the row in a TileItem, in order, and may append a "show all" tile with a
     * null video. That tile is added only when the row has a next page and either holds 20 or more
     * items or has flag bit 2 set. Example: 20 items with a next page give 21 tiles; 19 items
     * without flag 2 give 19.
     */
    public static ArrayList buildItems(RawRow row) {
        ArrayList items = row.items;
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object o = items.get(i);
            i++;
            list.add(new TileItem(row, (ItemState) o));
        }
        // a trailing "show all" tile is added for rows that can be opened as a full category
        return CollectionUtils.plus(list,
                (Iterable) Checks.listOfNotNull(row.nextPage != null && (row.items.size() >= 20 || (row.flags & 2) != 0) ? new TileItem(row, null) : null));
    }

    @Override
    public final boolean isHorizontal() {
        return false;
    }

    @Override
    public final boolean canSearch() {
        return false;
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }

    @Override
    public final boolean shouldRequestFocusOnResume() {
        return false;
    }

    @Override
    public final String getLogTag() {
        return "vod_home";
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final int getLayoutResId() {
        return studio.daldefen.ottnavigator.R.layout.vod_home_screen;
    }

    @Override
    public final List<FilterChip> getFilterChips() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<DialogConfig> getMenuItems() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void onStop() {
    }

    /**
     * saveState must run first, while rows still holds its holders and scrollView is set; after
     * rows.clear() it would return early and save nothing.
     */
    @Override
    public final void onDestroyView() {
        saveState();
        CopyOnWriteArrayList providers = CategoryManager.providers;
        ActionTask2 t0 = contentListener;
        CategoryManager.listeners.remove(t0);
        rows.clear();
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
    }

    /**
     * Binds the views and resets the load and focus flags, so the next rebuildRows treats the view
     * as new; focusKey is kept. contentListener is registered and refreshIfNeeded is called only
     * after every view and listener exists.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        scrollView = (NestedScrollView) view.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_scroll);
        rowContainer = (LinearLayout) view.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_rows);
        loadingView = view.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_loading);
        descView = view.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_desc);
        descTitle = (TextView) view.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_desc_title);
        descMeta = (TextView) view.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_desc_meta);
        descText = (TextView) view.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_desc_text);
        backgroundViews = new PosterImageBinder((ImageView) view.findViewById(studio.daldefen.ottnavigator.R.id.vod_list_bg), view.findViewById(studio.daldefen.ottnavigator.R.id.background_cover), view.findViewById(studio.daldefen.ottnavigator.R.id.vod_list_bgcl_drop));
        rows.clear();
        dataLoaded = false;
        firstBindDone = false;
        homeLoaded = false;
        focusedItem = null;
        view.addOnLayoutChangeListener(new LayoutChangeListener3(2, this));
        ViewCallbacks.setInsetsListener(view, new ContentChangeListener(this));
        ViewCallbacks.setFocusListener(view, new FocusChangeListener(1, this));
        HomeScrollListener listener = this.scrollListener;
        ViewCallbacks.setScrollListeners(scrollView, new SwitchLambda(21, listener), new ScrollStateListener(13, listener));
        ViewCallbacks.setTouchListener(view, new TouchListener(view, this, 1));
        CopyOnWriteArrayList providers = CategoryManager.providers;
        ActionTask2 t0 = contentListener;
        CategoryManager.listeners.add(t0);
        CategoryManager.refreshIfNeeded();
    }

    /**
     * Focuses the row matching focusKey, or the first row when none matches. Returns false if that
     * row is missing, has no tiles or refuses initial focus.
     */
    @Override
    public final boolean focusContent() {
        ArrayList<RowHolder> arrayList = rows;
        int size = arrayList.size();
        int i = -1;
        for (int i2 = 0; i2 < size; i2++) {
            if (ObjectUtils.equal(arrayList.get(i2).row.key, focusKey)) {
                i = i2;
                break;
            }
        }
        if (i < 0) {
            i = 0;
        }
        return focusRow(i, false);
    }

    /**
     * Stores the scroll offset, the focus key and, per row key, getSavedScroll for each row.
     * Nothing is written when there are no rows, so an earlier snapshot stays in place.
     */
    @Override
    public final void saveState() {
        if (rows.isEmpty()) {
            return;
        }
        String key = focusKey;
        ArrayList<RowHolder> arrayList = rows;
        int size = CollectionUtils.collectionSizeOrDefault(arrayList, 10);
        int i = MapUtils.capacityFor(size);
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(i);
        int i2 = 0;
        int size2 = arrayList.size();
        while (i2 < size2) {
            RowHolder holder = arrayList.get(i2);
            linkedHashMap.put(holder.row.key, holder.getSavedScroll());
            i2++;
        }
        // The LinkedHashMap keeps the positions in row order.
        VodHomeFragment.savedState = new SavedState(scrollView.getScrollY(), key, linkedHashMap);
    }

    /**
     * With a null category list only the loading view is shown and the method returns. When z is
     * false and the rows have the same keys in the same order, they are refreshed in place.
     * Otherwise every row view is discarded and rebuilt, and selections carry over by row key.
     */
    public final void rebuildRows(boolean z) {
        CopyOnWriteArrayList providers = CategoryManager.providers;
        ArrayList categories = CategoryManager.cachedCategories;
        // 8 is View.GONE and 0 is View.VISIBLE, so the loading view shows only while categories
        // are null.
        loadingView.setVisibility(categories != null ? 8 : 0);
        if (categories == null) {
            return;
        }
        // Reported once per view and only for a non-empty list, so an empty first answer does not
        // use up the report.
        if (!homeLoaded && !categories.isEmpty()) {
            homeLoaded = true;
            RecommendationCache recommendationCache = RecommendationCache.INSTANCE;
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(categories, 10));
            Iterator it = categories.iterator();
            while (it.hasNext()) {
                arrayList.add(((RawRow) it.next()).key);
            }
            RecommendationCache.recordSeen(arrayList);
        }
        if (!z && rows.size() == categories.size()) {
            // the same categories in the same order only need their contents refreshed
            IntRange indices = Checks.indicesOf(rows);
            boolean sameRows = true;
            // Empty rows with an equal size means no categories either; the loop is skipped and
            // sameRows stays true.
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator it = indices.iterator();
                while (((IntProgressionIterator) it).hasNext) {
                    int intValue = ((IntIteratorNext) it).nextInt();
                    if (!ObjectUtils.equal(rows.get(intValue).row.key, ((RawRow) categories.get(intValue)).key)) {
                        sameRows = false;
                        break;
                    }
                }
            }
            if (sameRows) {
                ArrayList<RowHolder> arrayList2 = rows;
                int i = 0;
                for (RowHolder rowHolder : arrayList2) {
                    int i2 = i + 1;
                    rowHolder.row = (RawRow) categories.get(i);
                    bindRowTitle(rowHolder);
                    // Only loaded rows hold items to refresh. Released rows already have the new
                    // row assigned above and build from it on their next loadRow.
                    if (rowHolder.expanded) {
                        ArrayList buildItems = buildItems((RawRow) categories.get(i));
                        DpadListController dpadListController = rowHolder.adapter;
                        if (dpadListController.isSameItems(buildItems)) {
                            dpadListController.setItems(buildItems, !rowHolder.isWide());
                        } else {
                            dpadListController.updateItems(buildItems);
                            dpadListController.notifyItemsChanged();
                        }
                        updateRowSize(rowHolder);
                    }
                    i = i2;
                }
                ArrayList<RowHolder> arrayList3 = rows;
                int size3 = arrayList3.size();
                RowHolder rowHolder2 = null;
                for (int i3 = 0; i3 < size3; i3++) {
                    RowHolder candidate = arrayList3.get(i3);
                    if (ObjectUtils.equal(candidate.row.key, focusKey)) {
                        rowHolder2 = candidate;
                        break;
                    }
                }
                // After an in-place refresh the description is redrawn with force, because the
                // tile data may have changed, but only while the focused row's list still holds
                // focus.
                if (rowHolder2 != null) {
                    DpadListController<TileItem> dpadListController6 = rowHolder2.adapter;
                    if (dpadListController6.recyclerView.hasFocus()) {
                        loadBackground((TileItem) dpadListController6.getSelectedItem(), true);
                        return;
                    }
                }
                return;
            }
        }
        // Saved state applies only when building the first set of rows; later rebuilds keep the
        // live positions instead.
        SavedState restoredState = rows.isEmpty() ? savedState : null;
        boolean hasFocus = rowContainer.hasFocus();
        // A focus key already set in this view takes precedence over the saved one.
        if (restoredState != null && focusKey == null) {
            focusKey = restoredState.focusKey;
        }
        String key = focusKey;
        ArrayList<RowHolder> arrayList4 = rows;
        // Loaded rows remember their selected tile and released rows their saved index. Both maps
        // are keyed by row key, so the data survives reordered or inserted categories.
        ArrayList<RowHolder> arrayList5 = new ArrayList<>();
        for (RowHolder rowHolder3 : arrayList4) {
            if (rowHolder3.expanded) {
                arrayList5.add(rowHolder3);
            }
        }
        int capacityFor = MapUtils.capacityFor(CollectionUtils.collectionSizeOrDefault(arrayList5, 10));
        if (capacityFor < 16) {
            capacityFor = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor);
        for (RowHolder rowHolder4 : arrayList5) {
            linkedHashMap.put(rowHolder4.row.key, rowHolder4.adapter.getSelectedItem());
        }
        ArrayList<RowHolder> arrayList6 = rows;
        ArrayList<RowHolder> arrayList7 = new ArrayList<>();
        for (RowHolder rowHolder : arrayList6) {
            if (!rowHolder.expanded) {
                arrayList7.add(rowHolder);
            }
        }
        int capacityFor2 = MapUtils.capacityFor(CollectionUtils.collectionSizeOrDefault(arrayList7, 10));
        if (capacityFor2 < 16) {
            capacityFor2 = 16;
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacityFor2);
        for (RowHolder rowHolder5 : arrayList7) {
            linkedHashMap2.put(rowHolder5.row.key, rowHolder5.savedPosition);
        }
        // The scroll is restored from SavedState only with useNewLayout; otherwise the current
        // offset is kept. Example: first build after returning, useNewLayout true, saved scrollY
        // 900, gives i2 = 900 even though the fresh container sits at 0.
        int i2 = (restoredState == null || !this.useNewLayout) ? scrollView.getScrollY() : restoredState.scrollY;
        rowContainer.removeAllViews();
        rows.clear();
        LayoutInflater from = LayoutInflater.from(requireContext());
        Iterator it4 = categories.iterator();
        while (it4.hasNext()) {
            RawRow current = (RawRow) it4.next();
            View inflate = from.inflate(studio.daldefen.ottnavigator.R.layout.vod_home_row, rowContainer, false);
            RowHolder holder = new RowHolder(current, inflate, (TextView) inflate.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_row_title));
            bindRowTitle(holder);
            RecyclerView listView = (RecyclerView) inflate.findViewById(studio.daldefen.ottnavigator.R.id.vod_home_row_list);
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // List height is the tile height for the row kind plus the list's top and bottom
            // padding.
            int i3 = (holder.isWide() ? expandedRowHeight : defaultRowHeight) + listView.getPaddingTop();
            layoutParams.height = listView.getPaddingBottom() + i3;
            listView.setLayoutParams(layoutParams);
            rowContainer.addView(inflate);
            AbstractViewBinder tileAdapter = holder.isWide() ? new WideTileAdapter() : new CatalogTileAdapter();
            RowItemListener itemListener = new RowItemListener(this, holder);
            DpadListController adapter = new DpadListController(listView, tileAdapter, null, itemListener, new ActionTask(holder, this, 12), null, new DispatchingLambda(17, this), 0, new AncestorAdder(13, this), 0, 0, null, 7332);
            holder.adapter = adapter;
            adapter.hasPendingState = true;
            adapter.setFocusMode(2, false);
            holder.adapter.ignoredPositions = Collections.singleton(studio.daldefen.ottnavigator.R.id.vod_tile_more);
            // Position priority: the previously selected tile found again by key equality in the
            // new items, else a released row's index, else the SavedState index, else 0. A
            // selected tile that no longer exists falls through to the next source.
            TileItem tileItem = (TileItem) linkedHashMap.get(current.key);
            Integer num = null;
            if (tileItem != null) {
                int indexOf = buildItems(current).indexOf(tileItem);
                if (indexOf >= 0) {
                    num = indexOf;
                }
            }
            if (num == null) {
                Integer num2 = (Integer) linkedHashMap2.get(current.key);
                if (num2 == null && restoredState != null) {
                    num2 = (Integer) restoredState.positions.get(current.key);
                }
                num = num2 == null ? 0 : num2;
            }
            holder.savedPosition = num;
            rows.add(holder);
        }
        // z2 is true only on the first build of this view and is passed to focusRow as
        // requestFocus.
        boolean wasBound = firstBindDone;
        boolean z2 = !wasBound;
        firstBindDone = true;
        View view = getView();
        int focusIndex = -1;
        // A row to focus is picked only outside touch mode. It is picked if the container already
        // had focus, or on the first build while the host is active or absent.
        if (view == null || !view.isInTouchMode()) {
            boolean pickRow = hasFocus;
            if (!pickRow && !wasBound) {
                StreamHost callbacks = StreamUtils.getHostAs(this);
                pickRow = callbacks == null || callbacks.isActive();
            }
            if (pickRow) {
                ArrayList<RowHolder> arrayList8 = rows;
                int focusIndex2 = -1;
                int size4 = arrayList8.size();
                for (int i5 = 0; i5 < size4; i5++) {
                    if (ObjectUtils.equal(arrayList8.get(i5).row.key, key)) {
                        focusIndex2 = i5;
                        break;
                    }
                }
                focusIndex = focusIndex2 < 0 ? 0 : focusIndex2;
            }
        }
        // Height of the visible area, taken from the scroll view, else the root view, and never
        // below 1.
        int height;
        if (scrollView.getHeight() > 0) {
            height = scrollView.getHeight();
        } else {
            View root = getView();
            height = root == null ? 0 : root.getHeight();
        }
        if (height < 1) {
            height = 1;
        }
        int i6;
        // Scroll target used to decide which rows to load. With a row to focus beyond the first,
        // it is the sum of row height plus 40dp over the rows above it; otherwise it is the scroll
        // offset from above. Example: focusing index 2 past two 200px rows, with 40dp equal to
        // 100px, gives 600.
        if (focusIndex > 0) {
            i6 = 0;
            for (Object obj : (Iterable) CollectionUtils.take(rows, focusIndex)) {
                RowHolder rowHolder = (RowHolder) obj;
                int rowHeight = rowHolder.isWide() ? expandedRowHeight : defaultRowHeight;
                UiHelper.instance.getClass();
                i6 += UiHelper.dpToPx(40) + rowHeight;
            }
        } else {
            i6 = i2;
        }
        // only rows near the visible area get their tiles loaded
        int i8 = 0;
        for (RowHolder rowHolder6 : rows) {
            int rowHeight = rowHolder6.isWide() ? expandedRowHeight : defaultRowHeight;
            UiHelper.instance.getClass();
            int i7 = UiHelper.dpToPx(40) + rowHeight;
            // A row loads if its span overlaps the visible window widened by one row height on
            // each side. Example: i6 = 600, height 1000, i7 = 300: rows starting below 1900 and
            // ending after 300 load.
            if (i8 < i6 + height + i7 && i8 + i7 > i6 - i7) {
                loadRow(rowHolder6);
            }
            i8 += i7;
        }
        // The scroll is applied later through the view's message queue, not while the rows just
        // added are still unmeasured.
        if (i2 > 0) {
            scrollView.post(new ScrollRunnable(i2, 1, this));
        }
        scrollView.post(new ViewActionRunnable(this, 0));
        if (focusIndex >= 0) {
            focusRow(focusIndex, z2);
        }
        // When nothing in the container took focus, the focus-key row (or the first row) is still
        // loaded, and its selected or first tile fills the description.
        if (!rowContainer.hasFocus()) {
            ArrayList<RowHolder> arrayList9 = rows;
            int size5 = arrayList9.size();
            RowHolder rowHolder7 = null;
            for (int i9 = 0; i9 < size5; i9++) {
                RowHolder candidate = arrayList9.get(i9);
                if (ObjectUtils.equal(candidate.row.key, focusKey)) {
                    rowHolder7 = candidate;
                    break;
                }
            }
            if (rowHolder7 == null) {
                rowHolder7 = (RowHolder) CollectionUtils.firstOrNull(rows);
            }
            if (rowHolder7 != null) {
                loadRow(rowHolder7);
                TileItem tileItem2 = (TileItem) rowHolder7.adapter.getSelectedItem();
                if (tileItem2 == null) {
                    tileItem2 = (TileItem) CollectionUtils.firstOrNull(rowHolder7.adapter.getItemsCopy());
                }
                loadBackground(tileItem2, true);
            }
        }
    }

    /**
     * expanded means the adapter currently holds tiles, and savedPosition is the tile index to
     * restore on the next load. pendingScroll is cleared by loadRow; when it is set,
     * updateVisibleRows refreshes the list once the row is on screen.
     */
    public final class RowHolder {
        public DpadListController<TileItem> adapter;
        public boolean expanded;
        public int savedPosition;
        public boolean pendingScroll;
        public RawRow row;
        public final View rowView;
        public final TextView titleView;

        public RowHolder(RawRow row, View rowView, TextView titleView) {
            this.row = row;
            this.rowView = rowView;
            this.titleView = titleView;
        }

        /**
         * Flag bit 1 marks rows drawn with wide tiles and the expanded row height.
         */
        public final boolean isWide() {
            return (row.flags & 1) != 0;
        }

        /**
         * A released row returns its stored index. A loaded row returns its live first visible
         * position (new layout) or selected position, with negative values turned into 0.
         */
        public final int getSavedScroll() {
            if (!expanded) {
                return savedPosition;
            }
            int dpadSelectedPosition;
            if (useNewLayout) {
                dpadSelectedPosition = adapter.getFirstVisiblePosition();
            } else {
                dpadSelectedPosition = adapter.getDpadSelectedPosition();
            }
            return Math.max(dpadSelectedPosition, 0);
        }
    }

    /**
     * Binds portrait tiles. bind sets the width, the content and the click handlers; bindDefault
     * only rebinds the poster and the handlers.
     */
    public final class CatalogTileAdapter extends AbstractViewBinder<CatalogTileView, TileItem> {
        public CatalogTileAdapter() {
            super(studio.daldefen.ottnavigator.R.layout.vod_catalog_tile, new CallbackDispatcher4(19, VodHomeFragment.this));
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, Object item) {
            CatalogTileView bh = (CatalogTileView) holder;
            TileItem item2 = (TileItem) item;
            ViewGroup.LayoutParams lp = bh.itemView.getLayoutParams();
            VodHomeFragment fragment = VodHomeFragment.this;
            lp.width = fragment.catalogTileWidth;
            bh.itemView.setLayoutParams(lp);
            ItemState video = item2.video;
            if (video == null) {
                Context context = App.appContext;
                // A null video is the "show all" tile, drawn as a placeholder with the localized
                // label.
                bh.bindPlaceholder(context.getString(studio.daldefen.ottnavigator.R.string.vod_home_show_all), fragment.shouldShowDetails());
            } else {
                bh.bindItem(video, fragment.shouldShowDetails());
            }
            bh.itemView.setOnClickListener(new ClickDispatcher2(fragment, item2, 6));
            bh.itemView.setOnLongClickListener(new ViewLongClickListener(fragment, item2, 4));
        }

        @Override
        public final void bindDefault(RecyclerView.ViewHolder holder, Object item) {
            CatalogTileView tileHolder = (CatalogTileView) holder;
            TileItem item2 = (TileItem) item;
            ItemState video = item2.video;
            if (video != null) {
                tileHolder.posterBinder.bindItem(video.node, null);
            }
            VodHomeFragment fragment = VodHomeFragment.this;
            tileHolder.itemView.setOnClickListener(v -> VodHomeFragment.handleItemClick(fragment, item2));
            tileHolder.itemView.setOnLongClickListener(new ItemLongClickListener(fragment, item2, 1));
        }

        @Override
        public final void onRecycle(RecyclerView.ViewHolder holder) {
            Assertions.checkNotNull(((CatalogTileView) holder).titleView);
        }
    }

    public final class WideTileAdapter extends AbstractViewBinder<WideTileView, TileItem> {
        public WideTileAdapter() {
            super(studio.daldefen.ottnavigator.R.layout.vod_home_tile_wide, new ConfigValueProvider(10));
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, Object item) {
            WideTileView bh = (WideTileView) holder;
            TileItem item2 = (TileItem) item;
            View badge = bh.overlayView;
            ViewGroup.LayoutParams lp = bh.itemView.getLayoutParams();
            VodHomeFragment fragment = VodHomeFragment.this;
            lp.width = fragment.wideTileWidth;
            bh.itemView.setLayoutParams(lp);
            ItemState video = item2.video;
            // visibility starts as GONE; the overlay is shown only for real videos on
            // touch-enabled profiles or in touch mode.
            int visibility = 8;
            if (video == null) {
                Context context = App.appContext;
                String label = context.getString(studio.daldefen.ottnavigator.R.string.vod_home_show_all);
                View titleBadge = bh.titleBadge;
                Assertions.checkNotNull(titleBadge);
                titleBadge.setVisibility(8);
                View subtitleView = bh.subtitleView;
                Assertions.checkNotNull(subtitleView);
                subtitleView.setVisibility(8);
                MaterialIconView iconView = bh.iconView;
                iconView.setIcon(83);
                iconView.setVisibility(0);
                bh.ratingView.setVisibility(8);
                bh.durationView.setVisibility(8);
                bh.container.setBackground(bh.placeholderDrawable);
                bh.labelView.setText(label);
                // 4 is View.INVISIBLE, which hides the view but keeps its space.
                bh.extraView.setVisibility(4);
                bh.imageBinder.loadUrl(null);
            } else {
                int style = WideTileView.tileStyle;
                bh.bindItem(video, null);
            }
            bh.itemView.setOnClickListener(v -> VodHomeFragment.handleItemClick(fragment, item2));
            bh.itemView.setOnLongClickListener(new ViewLongClickListener(fragment, item2, 4));
            if (video != null) {
                FeatureFlags.instance.getClass();
                if (DeviceProfiles.resolveMode().tvFlag.touchEnabled || bh.itemView.isInTouchMode()) {
                    visibility = 0;
                }
            }
            badge.setVisibility(visibility);
            badge.setOnClickListener(new ViewClickListener(fragment, item2, 9));
        }

        @Override
        public final void bindDefault(RecyclerView.ViewHolder holder, Object item) {
            WideTileView bh = (WideTileView) holder;
            ItemState video = ((TileItem) item).video;
            if (video != null) {
                int style = WideTileView.tileStyle;
                bh.updateItem(video, null);
            }
        }

        @Override
        public final void onRecycle(RecyclerView.ViewHolder holder) {
            Assertions.checkNotNull(((WideTileView) holder).titleBadge);
        }
    }

    /**
     * True only when details are enabled for this fragment and the catalog setting is on.
     */
    public final boolean shouldShowDetails() {
        if (detailsEnabled) {
            if (SettingsDefaults2.catalogSetting.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A long press on the "show all" tile does nothing; any other tile goes to the source that
     * owns its video.
     */
    public final void showItemOptions(TileItem item) {
        ItemState video = item.video;
        if (video == null) {
            return;
        }
        CopyOnWriteArrayList providers = CategoryManager.providers;
        CategoryManager.sourceFor(video).onTileLongClick(rowCallbacks, item.row, video);
    }

    /**
     * The title gets a "  »" suffix and becomes clickable under the same condition that adds the
     * "show all" tile, and only with useNewLayout. Otherwise the click listener is cleared, so a
     * holder refreshed in place loses an old one.
     */
    public final void bindRowTitle(RowHolder holder) {
        RawRow row = holder.row;
        TextView view = holder.titleView;
        boolean isVisibleRow2 = row.nextPage != null && (row.items.size() >= 20 || (row.flags & 2) != 0) && useNewLayout;
        String str = holder.row.title;
        view.setText(isVisibleRow2 ? Joiner.withSuffix(str, "  »") : str);
        view.setClickable(isVisibleRow2);
        if (isVisibleRow2) {
            view.setOnClickListener(new ActionClickListener2(this, holder, 1));
            return;
        }
        view.setOnClickListener(null);
    }

    /**
     * Alignment depends on whether the tiles overflow the list. Example: 10 tiles at 300px need
     * 3000px; in a 1920px view with 100px padding on each side there is 1720px of room, so z is
     * true and the left padding is passed. If the tiles fit, the view width is passed instead, and
     * with no view (width 0) the left padding again.
     */
    public final void updateRowSize(RowHolder holder) {
        View listView = holder.adapter.recyclerView;
        View root = getView();
        boolean z = false;
        int width = root != null ? root.getWidth() : 0;
        int i3 = width - listView.getPaddingLeft() - listView.getPaddingRight();
        int i4 = holder.isWide() ? wideTileWidth : catalogTileWidth;
        if (holder.adapter.items.size() * i4 > i3) {
            z = true;
        }
        holder.adapter.alignToPosition(z || width <= 0 ? listView.getPaddingLeft() : width, i4 / 3, z);
    }

    /**
     * A null tile clears every field and the background. The "show all" tile shows the row title
     * and the "show all" text. Any other tile takes its title, meta, text and image from the
     * owning source.
     */
    @SuppressLint("SetTextI18n")
    public final void updateDescription(TileItem focusedItem) {
        ItemState video = focusedItem != null ? focusedItem.video : null;
        if (focusedItem == null) {
            descTitle.setText("");
            descMeta.setText("");
            descText.setText("");
            backgroundViews.loadUrl(null);
            return;
        }
        RawRow row = focusedItem.row;
        if (video == null) {
            descTitle.setText(row.title);
            Context context = App.appContext;
            descMeta.setText(context.getString(studio.daldefen.ottnavigator.R.string.vod_home_show_all));
            descText.setText("");
            backgroundViews.loadUrl(null);
            return;
        }
        CopyOnWriteArrayList providers = CategoryManager.providers;
        TileRenderer source = CategoryManager.sourceFor(video);
        Object arg = pendingArg;
        // pendingArg is used only when describing the tile that is still focusedItem, so data
        // fetched for one tile never labels another.
        TileDetails vodSelectionTask = source.createTileDetails(row, video, arg == null || this.focusedItem != focusedItem ? null : arg, getResources());
        descTitle.setText((String) vodSelectionTask.title);
        ConfigOptions meta = source.createTileState(video);
        int style = WideTileView.tileStyle;
        Iterable parts = (Iterable) Arrays.asList(new CharSequence[]{MetaFormatter.format(requireContext(), meta), (String) vodSelectionTask.info});
        // Empty parts are dropped before joining with three spaces, so a missing part leaves no
        // stray gap.
        ArrayList list = new ArrayList<>();
        for (Object part : parts) {
            if (((CharSequence) part).length() > 0) {
                list.add(part);
            }
        }
        descMeta.setText(CollectionUtils.joinToString(list, "   ", null, null, null, 62));
        descText.setText((String) vodSelectionTask.subtitle);
        backgroundViews.loadUrl((String) vodSelectionTask.imageUrl);
    }

    /**
     * Does nothing unless details are enabled, and then only when the tile changed or force is
     * set. A real video schedules a DeferredBind 350 ms later that holds only a weak reference to
     * descView; because DeferredBind checks focusedItem, fast focus moves end with only the last
     * tile requesting its image.
     */
    public final void loadBackground(TileItem item, boolean force) {
        if (detailsEnabled && (!ObjectUtils.equal(item, focusedItem) || force)) {
            if (!ObjectUtils.equal(item, focusedItem)) {
                pendingArg = null;
            }
            focusedItem = item;
            updateDescription(item);
            if (item != null) {
                ItemState video = item.video;
                if (video != null) {
                    Logger5 clock = Clock.handler;
                    long millis = Integer.valueOf(350).longValue();
                    WeakReference reference = new WeakReference<>(descView);
                    DeferredBind call = new DeferredBind(reference, this, item, video);
                    if (millis <= 0L) {
                        ((Handler) Clock.handler.getValue()).post(call);
                        return;
                    }
                    ((Handler) Clock.handler.getValue()).postDelayed(call, millis);
                }
            }
        }
    }

    /**
     * Loads the row first so it has items. Returns false for an index out of range, for an empty
     * row, or when the list declines initial focus.
     */
    public final boolean focusRow(int index, boolean requestFocus) {
        RowHolder row = (RowHolder) CollectionUtils.getOrNull(index, rows);
        if (row == null) {
            return false;
        }
        loadRow(row);
        DpadListController<TileItem> adapter = row.adapter;
        if (adapter.items.size() == 0) {
            return false;
        }
        if (!row.adapter.requestInitialFocus()) {
            return false;
        }
        focusRowItem(row, requestFocus);
        return true;
    }

    /**
     * Scrolls when moving to another row, or when the same row is partly above or below the
     * viewport. It then updates the description without force, so the same tile is not redrawn.
     */
    public final void focusRowItem(RowHolder row, boolean force) {
        String previousKey = focusKey;
        View rowView = row.rowView;
        boolean sameRow = ObjectUtils.equal(previousKey, row.row.key);
        focusKey = row.row.key;
        if (sameRow) {
            int top = rowView.getTop();
            if (top >= scrollView.getScrollY()) {
                int bottom = rowView.getBottom();
                int scrollY = scrollView.getScrollY();
                if (bottom > scrollView.getHeight() + scrollY) {
                    scrollToRow(row, force, 0);
                }
            } else {
                scrollToRow(row, force, 0);
            }
        } else {
            scrollToRow(row, force, 0);
        }
        DpadListController<TileItem> adapter = row.adapter;
        loadBackground((TileItem) adapter.getSelectedItem(), false);
    }

    /**
     * An already loaded row is left alone. savedPosition is applied only inside the new item
     * range, so a saved 25 for a row now holding 21 tiles is ignored, and 0 needs no selection
     * call.
     */
    public final void loadRow(RowHolder holder) {
        if (holder.expanded) {
            return;
        }
        holder.expanded = true;
        holder.pendingScroll = false;
        Logger5 clock = Clock.handler;
        ArrayList arrayList = buildItems(holder.row);
        DpadListController<TileItem> adapter = holder.adapter;
        adapter.setItems(arrayList, false);
        int size = arrayList.size();
        int position = holder.savedPosition;
        if (position >= 0 && position < size && position > 0) {
            holder.adapter.selectPosition(position);
        }
        updateRowSize(holder);
    }

    /**
     * Loads rows within one row height of the viewport and releases rows more than two viewport
     * heights past it; rows in between keep their state. Example: scroll 0, viewport 1000: a
     * loaded row is released only if its top is below 3000 or its bottom above -2000.
     */
    public final void updateVisibleRows() {
        ArrayList<RowHolder> arrayList = rows;
        if (arrayList.isEmpty()) {
            return;
        }
        if (scrollView.getHeight() <= 0) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        int scrollY2 = scrollView.getHeight() + scrollY;
        int scrollY3 = scrollView.getHeight() * 2;
        for (RowHolder rowHolder : arrayList) {
            View rowView = rowHolder.rowView;
            // Rows not yet laid out are skipped, because their positions are not known.
            if (rowView.getHeight() <= 0) {
                continue;
            }
            if (rowView.getTop() < rowView.getHeight() + scrollY2 && rowView.getBottom() > scrollY - rowView.getHeight()) {
                loadRow(rowHolder);
                if (rowHolder.pendingScroll && rowView.getTop() < scrollY2 && rowView.getBottom() > scrollY) {
                    rowHolder.pendingScroll = false;
                    rowHolder.adapter.notifyItemsRefresh();
                }
            } else if (!ObjectUtils.equal(rowHolder.row.key, focusKey) && (rowView.getTop() > scrollY2 + scrollY3 || rowView.getBottom() < scrollY - scrollY3) && rowHolder.expanded) {
                // rows far outside the visible area release their tiles
                DpadListController dpadListController = rowHolder.adapter;
                // A list that holds focus is never released, and the focus-key row is excluded
                // above, so the current place is not lost.
                if (!dpadListController.recyclerView.hasFocus()) {
                    rowHolder.savedPosition = rowHolder.getSavedScroll();
                    rowHolder.expanded = false;
                    rowHolder.adapter.clearItems();
                }
            }
        }
    }

    /**
     * Brings the row's top to the top of the scroll view. Nothing happens in touch mode, or when
     * an unforced call meets forced touch UI.
     */
    public final void scrollToRow(RowHolder holder, boolean force, int attempt) {
        View view = holder.rowView;
        View root = getView();
        if (root != null && root.isInTouchMode()) {
            return;
        }
        if (!force) {
            UiHelper.instance.getClass();
            if (UiHelper.touchUiForced) {
                return;
            }
        }
        RowHolder row = (RowHolder) CollectionUtils.lastOrNull(rows);
        if (row != null && scrollView.getHeight() > 0 && row.rowView.getHeight() > 0) {
            int intValue = ((Number) scrollOffset.getValue()).intValue();
            // The bottom padding is grown so even the last row can reach the top, and the call
            // repeats in a post after the change. Example: viewport 1000 and last row 300 give
            // max(original padding, 700).
            int height = Math.max(intValue, scrollView.getHeight() - row.rowView.getHeight());
            if (rowContainer.getPaddingBottom() != height) {
                rowContainer.setPadding(rowContainer.getPaddingLeft(), rowContainer.getPaddingTop(), rowContainer.getPaddingRight(), height);
                scrollView.post(new ScrollToRowTask(this, holder, force, attempt));
                return;
            }
        }
        // A forced scroll waits for the row to be measured, reposting through ScrollToRowTask with
        // attempt; at 10 or more it scrolls regardless of height.
        if (!force || view.getHeight() > 0 || attempt >= 10) {
            int top = view.getTop();
            // Unforced scrolls animate when the scrollDelay setting is non-negative; forced ones,
            // or a negative setting, jump straight there.
            if (!force && SettingsDefaults2.scrollDelay.getInt() >= 0) {
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY());
                return;
            }
            scrollView.scrollTo(0, top);
            return;
        }
        scrollView.post(new ScrollToRowTask(this, holder, force, attempt));
    }

}
