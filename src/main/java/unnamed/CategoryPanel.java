/*
 * Owns the two D-pad list controllers of the recordings screen: the category column and the
 * content grid. It keeps them in step with fields held on RecordingFragment (catalog,
 * visibleCategories, selectedCategory, pendingKey, hasCatalog). updateCategories and updateGroups
 * only read those fields, so a caller such as ApplyResultTask must set them first. The constructor
 * wires both controllers and sizes the grid once. focusGrid and focusCategories move D-pad focus
 * between the two lists, and updateGroups uses them when the focused grid is emptied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * VOD 页的类别面板：在宿主根视图上构建并管理类别列表（[categoryAdapter]）
 * 与内容网格（[gridAdapter]），并在类别或分组变化时刷新它们。
 *
 * <p>[chipMode] 下类别显示为 Chip，[narrow] 时类别栏更窄；
 * 网格列数按可用宽度计算（见 [updateSpanCount]）。</p>
 */
public final class CategoryPanel {
    public final RecordingFragment fragment;
    public final View root;
    public final boolean chipMode;
    public final boolean narrow;
    public final boolean showCounts;
    public final DpadListController<CatalogCategory> categoryAdapter;
    public final DpadListController<RecordingGroup> gridAdapter;
    public final RecyclerView categoryList;
    public final RecyclerView gridList;
    public final TextView emptyLabel;
    public boolean dirty;

    public CategoryPanel(RecordingFragment fragment, View view, boolean chipMode, boolean narrow) {
        this.fragment = fragment;
        this.root = view;
        this.chipMode = chipMode;
        this.narrow = narrow;
        this.showCounts = DeviceProfiles.resolveMode().tvFlag.touchEnabled;
        this.emptyLabel = (TextView) view.findViewById(R.id.vod_cat_empty);
        View description = view.findViewById(R.id.vod_cat_desc);
        // Not every layout variant contains these views, hence the null checks. Each one found is
        // hidden (GONE).
        if (description != null) {
            description.setVisibility(8);
        }
        for (Integer num : Arrays.asList(new Integer[]{Integer.valueOf(R.id.vod_cat_chip), Integer.valueOf(R.id.vod_cat_chip_narrow), Integer.valueOf(R.id.vod_cat_jump), Integer.valueOf(R.id.vod_cat_sort), Integer.valueOf(R.id.vod_cat_loading), Integer.valueOf(R.id.vod_cat_counter), Integer.valueOf(R.id.vod_cat_busy), Integer.valueOf(R.id.vod_cat_header)})) {
            View selector = view.findViewById(num.intValue());
            if (selector != null) {
                selector.setVisibility(8);
            }
        }
        RecyclerView categoryList = (RecyclerView) view.findViewById(R.id.vod_cat_categories);
        // In chip mode the column width is left to the layout. Otherwise it is fixed at 200dp, or
        // 160dp when narrow. updateSpanCount assumes these same widths when estimating.
        if (!this.chipMode) {
            ViewGroup.LayoutParams params = categoryList.getLayoutParams();
            int i6 = 200;
            if (narrow) {
                i6 = 160;
            }
            params.width = UiHelper.dpToPx(i6);
            categoryList.setLayoutParams(params);
        }
        CategoryAdapter categoryBinder = new CategoryAdapter(this);
        KeyEventHandler keyEventHandler = new KeyEventHandler(2, this);
        LambdaTask lambdaTask = new LambdaTask(this, fragment, 8);
        ItemMapper itemMapper = new ItemMapper(6);
        this.categoryAdapter = new DpadListController<>(
                categoryList,
                categoryBinder,
                null,
                keyEventHandler,
                lambdaTask,
                null,
                null,
                0,
                itemMapper,
                0,
                0,
                null,
                7396
        );
        this.categoryList = this.categoryAdapter.recyclerView;
        this.categoryAdapter.updateScrollSpeed(!this.chipMode ? 1 : 0, false);
        this.categoryAdapter.hasPendingState = true;
        this.categoryAdapter.onKeyNavigation = new TaskInvoker(this, fragment, 7);
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.vod_cat_grid);
        GridAdapter gridBinder = new GridAdapter(this);
        CategoryPanelListener selectionListener = new CategoryPanelListener(1, this);
        CallbackDispatcher4 callbackDispatcher4 = new CallbackDispatcher4(14, this);
        this.gridAdapter = new DpadListController<>(
                grid,
                gridBinder,
                null,
                selectionListener,
                null,
                null,
                null,
                0,
                callbackDispatcher4,
                0,
                0,
                null,
                6644
        );
        this.gridList = this.gridAdapter.recyclerView;
        this.gridAdapter.updateScrollSpeed(1, false);
        this.gridAdapter.hasPendingState = true;
        this.gridAdapter.onKeyNavigation = new SwitchFunction(this, fragment, 7);
        this.gridList.addOnScrollListener(new ScrollListener(fragment));
        this.gridList.addOnLayoutChangeListener(new CategoryPanelListener(0, this));
        updateSpanCount();
    }

    /**
     * The column count is the usable grid width divided by a minimum tile width (150dp in chip
     * mode, else 200dp), with at least one column. For example, a width of 1000px with 20px
     * padding on each side leaves 960px. With 200dp equal to 400px that gives 2 columns. If the
     * usable width is zero or less, the span is left unchanged.
     */
    public final void updateSpanCount() {
        RecyclerView gridView = this.gridList;
        int width = gridView.getWidth();
        if (width <= 0) {
            // 网格尚未布局时用内容视图宽度减去类别栏宽度估算
            RecordingFragment fragment = this.fragment;
            View contentView = fragment.contentView;
            // Without a content view there is nothing to estimate from, so the span count is left
            // as it was.
            if (contentView == null) return;
            int measuredWidth = contentView.getWidth();
            int i = 0;
            // The column is subtracted only when it takes horizontal space: in list mode and with
            // categories present, the same condition under which updateCategories keeps it
            // visible.
            if (!this.chipMode && !fragment.visibleCategories.isEmpty()) {
                int i2 = this.narrow ? 160 : 200;
                i = UiHelper.dpToPx(i2);
            }
            width = measuredWidth - i;
        }
        int paddingLeft = (width - gridView.getPaddingLeft()) - gridView.getPaddingRight();
        if (paddingLeft > 0) {
            int max = Math.max(1, paddingLeft / UiHelper.dpToPx(this.chipMode ? 150 : 200));
            this.gridAdapter.setSpanCount(max);
        }
    }

    /**
     * Returns false on an empty grid so the caller can try another focus target.
     */
    public final boolean focusGrid() {
        if (this.gridAdapter.items.size() > 0) {
            return this.gridAdapter.requestInitialFocus();
        }
        return false;
    }

    /**
     * Succeeds only while the column is visible and non-empty. The current category is selected
     * first so focus lands on it rather than on a stale row.
     */
    public final boolean focusCategories() {
        if (this.categoryList.getVisibility() == 0 && !this.fragment.visibleCategories.isEmpty()) {
            DpadListController<CatalogCategory> categoryAdapter = this.categoryAdapter;
            categoryAdapter.findAndSelect(this.fragment.selectedCategory, null);
            return categoryAdapter.requestInitialFocus();
        }
        return false;
    }

    /**
     * Rebuilds the grid items from fragment state. With z4 true, an unchanged list is only
     * rebound; otherwise the previous selection is kept by equality or by clamped position. With
     * z4 false the first item is selected. If there is no catalog, the grid is emptied.
     */
    public final void updateGroups(boolean z4) {
        RecordingGroup findAndSelect;
        RecordingFragment recordingFragment = this.fragment;
        CatalogSnapshot catalogSnapshot = recordingFragment.catalog;
        List emptyList = EmptyItems.INSTANCE;
        if (catalogSnapshot != null) {
            Map<CatalogCategory, List<RecordingGroup>> map = catalogSnapshot.categories;
            String str = recordingFragment.pendingKey;
            CatalogCategory catalogCategory = recordingFragment.selectedCategory;
            // With a pending name, the first group of that name is taken from the selected
            // category, else from All. It is then expanded into one single-recording entry per
            // recording. If no group matches or it has no recordings, the grid is empty.
            if (str != null) {
                // 指定了分组时，网格改为展示该组内的各条录播
                List<RecordingGroup> list = map.get(catalogCategory);
                Iterator<RecordingGroup> groups = (list != null ? list : emptyList).iterator();
                RecordingGroup findAndSelect2;
                while (true) {
                    if (!groups.hasNext()) {
                        findAndSelect2 = null;
                        break;
                    }
                    findAndSelect2 = groups.next();
                    if (ObjectUtils.areEqual(findAndSelect2.name, str)) {
                        break;
                    }
                }
                if (findAndSelect2 == null) {
                    List<RecordingGroup> list2 = map.get(CatalogCategory.All);
                    Iterator<RecordingGroup> it = (list2 != null ? list2 : emptyList).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            findAndSelect = null;
                            break;
                        }
                        findAndSelect = it.next();
                        if (ObjectUtils.areEqual(findAndSelect.name, str)) {
                            break;
                        }
                    }
                    findAndSelect2 = findAndSelect;
                }
                if (findAndSelect2 != null) {
                    List<Recording> recordings = findAndSelect2.recordings;
                    if (recordings != null) {
                        ArrayList<RecordingGroup> arrayList = new ArrayList<>(IterableUtils.sizeOf(recordings, 10));
                        for (Recording recording : recordings) {
                            // Each entry is named after the recording title, and equality uses
                            // only the name, so two recordings with the same title count as equal
                            // entries.
                            arrayList.add(new RecordingGroup(recording.title, Collections.singletonList(recording)));
                        }
                        emptyList = arrayList;
                    }
                }
            } else {
                List<RecordingGroup> list3 = map.get(catalogCategory);
                if (list3 != null) {
                    emptyList = list3;
                }
            }
        }
        RecyclerView recyclerView = this.gridList;
        // Focus is read before setItems because replacing the items can drop it.
        boolean hasFocus = recyclerView.hasFocus();
        DpadListController<RecordingGroup> gridAdapter = this.gridAdapter;
        if (z4 && gridAdapter.isSameItems(emptyList)) {
            gridAdapter.notifyItemsChanged();
        } else {
            // The old selection is looked up by equality in the new items. If that fails on a
            // refresh, the old position is clamped to the new range. For example, position 7 with
            // 5 new items gives 4, and -1 gives 0.
            RecordingGroup recordingGroup = z4 ? (RecordingGroup) gridAdapter.getSelectedItem() : null;
            int currentSelectedPosition = gridAdapter.getDpadSelectedPosition();
            gridAdapter.setItems(emptyList, false);
            if (!emptyList.isEmpty() && (recordingGroup == null || gridAdapter.findAndSelect(recordingGroup, null) == null)) {
                if (z4) {
                    int size = emptyList.size() - 1;
                    currentSelectedPosition = currentSelectedPosition < 0 ? 0 : (size < currentSelectedPosition ? size : currentSelectedPosition);
                } else {
                    currentSelectedPosition = 0;
                }
                gridAdapter.selectPosition(currentSelectedPosition);
            }
        }
        updateSpanCount();
        // The label shows only for an empty list after a catalog has arrived, so it stays hidden
        // during the first load.
        this.emptyLabel.setVisibility((!emptyList.isEmpty() || !recordingFragment.hasCatalog) ? 8 : 0);
        if (this.emptyLabel.getVisibility() == 0) {
            TextView textView = this.emptyLabel;
            Context context = App.appContext;
            textView.setText((context != null ? context : null).getString(R.string.rec_list_empty));
        }
        // An empty grid is made non-focusable so D-pad navigation cannot land on it.
        recyclerView.setFocusable(!emptyList.isEmpty());
        View view = this.root;
        // Focus is repaired only if the grid held it and the view is not in touch mode. An empty
        // grid passes focus to the categories, or tells the host if that fails. A non-empty grid
        // refocuses only if setItems lost focus.
        if (hasFocus && !view.isInTouchMode()) {
            if (emptyList.isEmpty()) {
                if (!focusCategories()) {
                    RecordingHost recordingHost = StreamUtils.getHostAs(recordingFragment, RecordingHost.class);
                    if (recordingHost != null) {
                        recordingHost.notifyEmpty();
                        return;
                    }
                    return;
                }
                return;
            }
            if (recyclerView.hasFocus()) {
                return;
            }
            focusGrid();
        }
    }

    /**
     * The column is hidden when there are no categories. Items are replaced only when the list
     * differs, and then the selected category is reselected and focus restored. Otherwise the rows
     * are just rebound so highlight and counts update.
     */
    public final void updateCategories() {
        RecordingFragment recordingFragment = this.fragment;
        this.categoryList.setVisibility(!recordingFragment.visibleCategories.isEmpty() ? 0 : 8);
        List<CatalogCategory> list = recordingFragment.visibleCategories;
        DpadListController<CatalogCategory> dpadListController = this.categoryAdapter;
        if (!dpadListController.isSameItems(list)) {
            RecyclerView recyclerView = this.categoryList;
            boolean hasFocus = recyclerView.hasFocus();
            dpadListController.setItems(recordingFragment.visibleCategories, false);
            if (!recordingFragment.visibleCategories.isEmpty()) {
                dpadListController.findAndSelect(recordingFragment.selectedCategory, null);
            }
            if (hasFocus && !this.root.isInTouchMode()) {
                dpadListController.requestInitialFocus();
            }
        } else {
            dpadListController.notifyItemsChanged();
        }
    }
}
