/*
 * Builds and drives the browse lists of the player screen: categories on page 1, channels on page
 * 2, shows and day entries on page 3, and a day column on page 4. The constructor reads the
 * list-style setting once and fixes a cell layout for each item kind. createPages then stores in
 * pageAdapters either four side-by-side column controllers or one grid controller shared by pages
 * 1 to 3. bindItems runs each navigation step: it derives the page from which of category and
 * channel are set, lays out columns, fills the list and selects an item. onItemFocused bumps
 * loadToken so that tasks posted for older focus changes see a mismatch and do nothing.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class RowsPresenter {

    public final Activity activity;

    /**
     * Shared screen state: its descriptionView shows the focused item, pair.first is read as the
     * selected category, and Holder2.update navigates to a category.
     */
    public final Holder2 presenter;

    public final ListWDesc listView;

    /**
     * Set by SelectionUpdateTask to the category whose channels it has just loaded into page 2.
     */
    public ChannelGroup pendingItem;

    /**
     * Channel remembered per category. SelectionUpdateTask restores it when refilling page 2 and
     * falls back to the first channel when the category has no entry.
     */
    public final HashMap<ChannelGroup, Channel2> selectedItems;

    /**
     * True for the four sbs modes that survive the compact-screen fallback. It chooses between
     * separate columns and one shared grid.
     */
    public final boolean sideBySide;

    /**
     * Category headings appear only outside side-by-side mode and only when the headings setting
     * is on.
     */
    public final boolean showListHeadings;

    /**
     * Cell layouts for each item kind (category, channel, show, back, day) are fixed by layoutMode
     * in the constructor. Any unlisted mode gets that kind's plain row layout.
     */
    public final int categoryLayout;

    public final int channelLayout;

    public final int showLayout;

    public final int backLayout;

    public final int dayLayout;

    /**
     * List style after defaulting a null setting to "sbs" and replacing sbs modes with "list" on
     * screens that are not wide.
     */
    public final String layoutMode;

    /**
     * Raw column setting. In createAdapter, 0 means automatic (card modes use a fixed cell width,
     * other modes one column), and any other value becomes the grid span count.
     */
    public final int columnCount;

    /**
     * For each current page, four fractions of rowHeight for columns 1 to 4, where 0.0 hides a
     * column. For example, page 2 gives columns 2 and 3 shares of 55% and 45% and hides columns 1
     * and 4.
     */
    public final Map<Integer, List<Double>> columnWeights;

    /**
     * True only outside side-by-side mode, with columnCount not 1, and either a mode not starting
     * with "list" or a columnCount below 0 or at least 2. For example, "list" with 0 columns gives
     * false, while "card_l" with 0 columns gives true.
     */
    public final boolean hasColumnPadding;

    /**
     * Its getValue result is cast to Boolean and gates the column width and margin animations in
     * applyColumnWidths.
     */
    public final Logger5 timeProvider;

    /**
     * Page derived by bindItems, 1 to 3, starting at 1. It doubles as the key into pageAdapters
     * and columnWeights.
     */
    public int currentPage;

    /**
     * Empty until createPages runs. In side-by-side mode keys 1 to 4 hold separate controllers;
     * otherwise keys 1 to 3 share one controller and key 4 is absent.
     */
    public Map<Integer, DpadListController<Object>> pageAdapters;

    /**
     * Stays false until the first applyColumnWidths pass finishes, so the initial layout snaps
     * into place without animating.
     */
    public boolean animated;

    /**
     * Length in pixels that applyColumnWidths multiplies by each weight to get a column width.
     * While it is 0, no layout is done.
     */
    public int rowHeight;

    /**
     * Incremented on each focus change that onItemFocused accepts. Posted tasks compare their
     * captured copy with it and skip their work on a mismatch.
     */
    public final AtomicInteger loadToken;

    /**
     * onItemFocused ignores focus changes until more than 50 ms after this time, measured with
     * Clock.offset added to the system time.
     */
    public long lastLoadTime;

    public RowsPresenter(Activity activity, Holder2 presenter, ListWDesc view) {
        this.activity = activity;
        this.presenter = presenter;
        this.listView = view;
        String mode = AppSettings.LIST_STYLE.getString();
        // A missing setting means the default side-by-side style "sbs".
        if (mode == null) {
            mode = "sbs";
        }
        // Side-by-side columns fall back to a plain list on compact screens
        if (SideBySideModes.isSideBySide(mode)) {
            if (!UiHelper.isWideLayout(activity)) {
                mode = "list";
            }
        }
        this.layoutMode = mode;
        this.columnCount = AppSettings.LIST_COLUMNS.getInt();
        this.pageAdapters = EmptyMaps.INSTANCE;
        this.currentPage = 1;
        this.selectedItems = new HashMap<>();
        this.sideBySide = SideBySideModes.isSideBySide(this.layoutMode);
        // Headings depend on sideBySide, so the compact-screen fallback to "list" can enable them.
        this.showListHeadings = !this.sideBySide && AppSettings.LIST_HEADINGS.getBoolean();
        this.hasColumnPadding = !SideBySideModes.isSideBySide(this.layoutMode)
                && (!StringExt.startsWith(this.layoutMode, "list", false) || this.columnCount < 0 || this.columnCount >= 2)
                && this.columnCount != 1;
        // Dispatches on the string's hash code and then confirms with equals. A string whose hash
        // matches but whose text differs, or any unlisted mode such as "list", gets the plain row
        // layout.
        switch (this.layoutMode.hashCode()) {
            case -1367604483: {
                if (this.layoutMode.equals("card_l")) {
                    this.categoryLayout = R.layout.cell_category_card1;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case -1367604476: {
                if (this.layoutMode.equals("card_s")) {
                    this.categoryLayout = R.layout.cell_category_card2;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case -1102508782: {
                if (this.layoutMode.equals("list_s")) {
                    this.categoryLayout = R.layout.cell_category_row_compact;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case -227180905: {
                if (this.layoutMode.equals("cards_xxs")) {
                    this.categoryLayout = R.layout.cell_category_card_xt;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case 113668: {
                if (this.layoutMode.equals("sbs")) {
                    this.categoryLayout = R.layout.cell_category_sbs;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case 109237997: {
                if (this.layoutMode.equals("sbs_h")) {
                    this.categoryLayout = R.layout.cell_category_sbs_h;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case 109238001: {
                if (this.layoutMode.equals("sbs_l")) {
                    this.categoryLayout = R.layout.cell_category_sbs_l;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case 109238008: {
                if (this.layoutMode.equals("sbs_s")) {
                    this.categoryLayout = R.layout.cell_category_sbs_narrow;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            case 553934474: {
                if (this.layoutMode.equals("card_xs")) {
                    this.categoryLayout = R.layout.cell_category_card3;
                } else {
                    this.categoryLayout = R.layout.cell_category_row;
                }
                break;
            }
            default: {
                this.categoryLayout = R.layout.cell_category_row;
            }
        }
        switch (this.layoutMode.hashCode()) {
            case -1367604483: {
                if (this.layoutMode.equals("card_l")) {
                    this.channelLayout = R.layout.cell_channel_card1;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case -1367604476: {
                if (this.layoutMode.equals("card_s")) {
                    this.channelLayout = R.layout.cell_channel_card2;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case -1102508782: {
                if (this.layoutMode.equals("list_s")) {
                    this.channelLayout = R.layout.cell_channel_row_compact;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case -227180905: {
                if (this.layoutMode.equals("cards_xxs")) {
                    this.channelLayout = R.layout.cell_channel_card_xt;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case 113668: {
                if (this.layoutMode.equals("sbs")) {
                    this.channelLayout = R.layout.cell_channel_sbs;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case 109237997: {
                if (this.layoutMode.equals("sbs_h")) {
                    this.channelLayout = R.layout.cell_channel_sbs_h;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case 109238001: {
                if (this.layoutMode.equals("sbs_l")) {
                    this.channelLayout = R.layout.cell_channel_sbs_l;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case 109238008: {
                if (this.layoutMode.equals("sbs_s")) {
                    this.channelLayout = R.layout.cell_channel_sbs_narrow;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            // "list_s2" is recognised only for channel cells, with its own layout. Its categories,
            // shows, back and day cells use the plain row layouts.
            case 181966176: {
                if (this.layoutMode.equals("list_s2")) {
                    this.channelLayout = R.layout.cell_channel_row_clear;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            case 553934474: {
                if (this.layoutMode.equals("card_xs")) {
                    this.channelLayout = R.layout.cell_channel_card3;
                } else {
                    this.channelLayout = R.layout.cell_channel_row;
                }
                break;
            }
            default: {
                this.channelLayout = R.layout.cell_channel_row;
            }
        }
        switch (this.layoutMode.hashCode()) {
            case -1367604483: {
                if (this.layoutMode.equals("card_l")) {
                    this.showLayout = R.layout.cell_show_card1;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case -1367604476: {
                if (this.layoutMode.equals("card_s")) {
                    this.showLayout = R.layout.cell_show_card2;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case -1102508782: {
                if (this.layoutMode.equals("list_s")) {
                    this.showLayout = R.layout.cell_show_row_compact;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case -227180905: {
                if (this.layoutMode.equals("cards_xxs")) {
                    this.showLayout = R.layout.cell_show_card_xt;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case 113668: {
                if (this.layoutMode.equals("sbs")) {
                    this.showLayout = R.layout.cell_show_sbs;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case 109237997: {
                if (this.layoutMode.equals("sbs_h")) {
                    this.showLayout = R.layout.cell_show_sbs_h;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case 109238001: {
                if (this.layoutMode.equals("sbs_l")) {
                    this.showLayout = R.layout.cell_show_sbs_l;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case 109238008: {
                if (this.layoutMode.equals("sbs_s")) {
                    this.showLayout = R.layout.cell_show_sbs_narrow;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            case 553934474: {
                if (this.layoutMode.equals("card_xs")) {
                    this.showLayout = R.layout.cell_show_card3;
                } else {
                    this.showLayout = R.layout.cell_show_row;
                }
                break;
            }
            default: {
                this.showLayout = R.layout.cell_show_row;
            }
        }
        switch (this.layoutMode.hashCode()) {
            case -1367604483: {
                if (this.layoutMode.equals("card_l")) {
                    this.backLayout = R.layout.cell_back_card1;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case -1367604476: {
                if (this.layoutMode.equals("card_s")) {
                    this.backLayout = R.layout.cell_back_card2;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case -1102508782: {
                if (this.layoutMode.equals("list_s")) {
                    this.backLayout = R.layout.cell_back_row_compact;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case -227180905: {
                if (this.layoutMode.equals("cards_xxs")) {
                    this.backLayout = R.layout.cell_back_card_xt;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case 113668: {
                if (this.layoutMode.equals("sbs")) {
                    this.backLayout = R.layout.cell_back_row_small;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case 109237997: {
                if (this.layoutMode.equals("sbs_h")) {
                    this.backLayout = R.layout.cell_back_row_h;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case 109238001: {
                if (this.layoutMode.equals("sbs_l")) {
                    this.backLayout = R.layout.cell_back_row_l;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case 109238008: {
                if (this.layoutMode.equals("sbs_s")) {
                    this.backLayout = R.layout.cell_back_row_narrow;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            case 553934474: {
                if (this.layoutMode.equals("card_xs")) {
                    this.backLayout = R.layout.cell_back_card3;
                } else {
                    this.backLayout = R.layout.cell_back_row;
                }
                break;
            }
            default: {
                this.backLayout = R.layout.cell_back_row;
            }
        }
        // This switch has no "list_s" case, so that mode's day cells use the plain day row while
        // its other kinds use compact rows.
        switch (this.layoutMode.hashCode()) {
            case -1367604483: {
                if (this.layoutMode.equals("card_l")) {
                    this.dayLayout = R.layout.cell_day_card1;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            case -1367604476: {
                if (this.layoutMode.equals("card_s")) {
                    this.dayLayout = R.layout.cell_day_card2;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            case -227180905: {
                if (this.layoutMode.equals("cards_xxs")) {
                    this.dayLayout = R.layout.cell_day_card_xt;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            case 113668: {
                if (this.layoutMode.equals("sbs")) {
                    this.dayLayout = R.layout.cell_day_sbs;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            case 109237997: {
                if (this.layoutMode.equals("sbs_h")) {
                    this.dayLayout = R.layout.cell_day_sbs_h;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            case 109238001: {
                if (this.layoutMode.equals("sbs_l")) {
                    this.dayLayout = R.layout.cell_day_sbs_l;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            case 109238008: {
                if (this.layoutMode.equals("sbs_s")) {
                    this.dayLayout = R.layout.cell_day_sbs_narrow;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            case 553934474: {
                if (this.layoutMode.equals("card_xs")) {
                    this.dayLayout = R.layout.cell_day_card3;
                } else {
                    this.dayLayout = R.layout.cell_day_row;
                }
                break;
            }
            default: {
                this.dayLayout = R.layout.cell_day_row;
            }
        }
        // Width share of each column, keyed by the focused page
        this.columnWeights = MapUtils.mapOf(
                new Pair3(1, Arrays.asList(0.4, 0.6, 0.0, 0.0)),
                new Pair3(2, Arrays.asList(0.0, 0.55, 0.45, 0.0)),
                new Pair3(3, Arrays.asList(0.0, 0.4, 0.55, 0.05)),
                new Pair3(4, Arrays.asList(0.0, 0.35, 0.55, 0.1)));
        // Built once per presenter. Its value is read on every applyColumnWidths call, not cached
        // here.
        this.timeProvider = new Logger5(new ProviderFactory(14));
        // Starts at 0, and every accepted focus change raises it by one.
        this.loadToken = new AtomicInteger();
    }

    /**
     * Creates one side-by-side column: a vertical list whose children may draw outside its bounds,
     * since clipping is off. It is added at index 0, behind the frame's existing children, with
     * width 0 and MATCH_PARENT height. applyColumnWidths later sets the real width, which is why a
     * first-time width animation starts from a tenth of the target.
     */
    public static final DpadRecyclerView access$createRecycler(RowsPresenter self, FrameLayout frame) {
        DpadRecyclerView view2 = new DpadRecyclerView(self.activity);
        view2.setOrientation(1);
        view2.setClipChildren(false);
        view2.setClipToPadding(false);
        frame.addView(view2, 0, -1);
        return view2;
    }

    /**
     * Makes the page lists. Side-by-side modes get one column per page (1 to 4) beside the grid,
     * which they hide; the other modes show every level in the grid, through one binding that
     * honours the column setting.
     */
    public final void createPages() {
        LinkedHashMap<Integer, DpadListController<Object>> pages = new LinkedHashMap<>();
        RecyclerView grid = this.listView.getGrid();
        if (this.sideBySide) {
            // The hidden grid's parent is cast to FrameLayout and becomes the host of the four
            // columns.
            grid.setVisibility(View.GONE);
            FrameLayout frame = (FrameLayout) grid.getParent();
            for (int page = 1; page <= 4; page++) {
                pages.put(page, createAdapter(access$createRecycler(this, frame), page));
            }
        } else {
            // Page -1 tells createAdapter to size this grid from the column setting. Only keys 1
            // to 3 are mapped, so page 4 lookups return null in this mode.
            DpadListController<Object> controller = createAdapter(grid, -1);
            for (int page = 1; page <= 3; page++) {
                pages.put(page, controller);
            }
        }
        this.pageAdapters = pages;
    }

    /**
     * In side-by-side mode, only focus within the current page's column counts. Focus arriving
     * within 50 ms after lastLoadTime is also dropped. Otherwise loadToken is bumped and a
     * DelayedPostTask carrying the new token is posted with a 100 ms delay, so in a run of rapid
     * focus moves only the last task holds the current token. Every focus that gets past those
     * checks, and every focus outside side-by-side mode, updates the description view, and a null
     * item hides its content.
     */
    public static final void onItemFocused(RowsPresenter self, int slot, Object item) {
        Holder2 presenter = self.presenter;
        if (self.sideBySide) {
            if (slot != self.currentPage) {
                return;
            }
            // Example: with lastLoadTime at 1000 and the adjusted time at 1040, 1050 is at least
            // 1040, so the focus is ignored.
            if (self.lastLoadTime + 50L >= System.currentTimeMillis() + Clock.offset) {
                return;
            }
            int token = self.loadToken.incrementAndGet();
            Clock.postDelayed(100L, new DelayedPostTask(token, self, slot, item));
        }
        ShowDescriptionView descView = presenter.descriptionView;
        if (item == null) {
            if (descView != null) {
                descView.setContentVisible(false);
                return;
            }
        } else if (descView != null) {
            ShowDescriptionView.bind(descView, item, null, 14);
        }
    }

    /**
     * Replaces the cell's touch listener with a ClickOnReleaseTouchListener.
     */
    public static void access$setTouchBlocker(View touchTarget) {
        touchTarget.setOnTouchListener(new ClickOnReleaseTouchListener());
    }

    /**
     * Lays the side-by-side columns out left to right. Each column gets width rowHeight × weight
     * for the current page and a left margin equal to the sum of the widths before it. Example:
     * rowHeight 1000 on page 3 gives widths 0, 400, 550 and 50 at left margins 0, 0, 400 and 950.
     * It does nothing outside side-by-side mode, while rowHeight is 0, or when the page has no
     * weights.
     */
    public final void applyColumnWidths() {
        if (this.sideBySide && this.rowHeight != 0) {
            Integer page = this.currentPage;
            List<Double> weights = this.columnWeights.get(page);
            if (weights != null) {
                int index = 0;
                int left = 0;
                // Relies on the LinkedHashMap from createPages iterating in insertion order, so
                // index i is page i + 1 and picks weight i.
                for (DpadListController<Object> column : this.pageAdapters.values()) {
                    int nextIndex = index + 1;
                    ValueAnimator marginAnimator = null;
                    double weight = weights.get(index);
                    // The focused column is opaque and raised. The others are slightly transparent
                    // and flat, and on API 24 and later they are told they have no overlapping
                    // rendering so alpha can be drawn without an offscreen layer.
                    if (index == this.currentPage - 1) {
                        column.recyclerView.setAlpha(1.0F);
                        column.recyclerView.setElevation(16.0F);
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            column.recyclerView.forceHasOverlappingRendering(false);
                        }
                        column.recyclerView.setAlpha(0.95F);
                        column.recyclerView.setElevation(0.0F);
                    }
                    int width = (int) (this.rowHeight * weight);
                    RecyclerView recyclerView2 = column.recyclerView;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView2.getLayoutParams();
                    int oldLeft = layoutParams.leftMargin;
                    int oldWidth = layoutParams.width;
                    layoutParams.leftMargin = left;
                    layoutParams.width = width;
                    int nextLeft = left + width;
                    // 0 is VISIBLE and 8 is GONE, so zero-weight columns disappear from the
                    // layout.
                    recyclerView2.setVisibility(weight > 0.0 ? 0 : 8);
                    if ((Boolean) this.timeProvider.getValue() && this.animated) {
                        // When animating, the column is kept visible even at a zero target width
                        // so it can shrink visibly.
                        recyclerView2.setVisibility(0);
                        if (oldWidth != width || oldLeft != left) {
                            AnimatorSet animatorSet = new AnimatorSet();
                            ValueAnimator widthAnimator;
                            if (oldWidth != width) {
                                Integer start = oldWidth;
                                if (oldWidth == 0) {
                                    start = null;
                                }
                                // A column never sized before, with width 0, grows from a tenth of
                                // its target, so a 550 px column starts at 55.
                                widthAnimator = ValueAnimator.ofInt(start != null ? start.intValue() : width / 10, width);
                                widthAnimator.addUpdateListener(new WidthAnimatorListener(recyclerView2));
                            } else {
                                widthAnimator = null;
                            }
                            if (oldLeft != left) {
                                marginAnimator = ValueAnimator.ofInt(oldLeft, left);
                                marginAnimator.addUpdateListener(new LeftMarginAnimator(recyclerView2));
                            }
                            // nonNullList drops whichever animator is absent when only the width
                            // or only the margin changed. Both run together for 85 ms.
                            animatorSet.playTogether(ArrayUtils.nonNullList(new ValueAnimator[]{widthAnimator, marginAnimator}));
                            animatorSet.setDuration(85L);
                            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                            animatorSet.start();
                        }
                    }
                    index = nextIndex;
                    left = nextLeft;
                }
                this.animated = true;
            }
        }
    }

    /**
     * Steps the selected category, presenter.pair.first, to the next or previous entry of
     * ChannelRepository.getAllGroups(AppState2.categories, 3) and navigates there through
     * Holder2.update. Nothing happens when no category is selected or when it is not in that list.
     * Example: with 5 categories and index 4 selected, next gives 5, which is out of range, so
     * index 0 is used; previous from index 0 gives -1, so the last category is used.
     */
    public final void moveSelection(boolean next) {
        Holder2 presenter = this.presenter;
        ChannelGroup selected = presenter.pair.first;
        if (selected != null) {
            List categories = ChannelRepository.getAllGroups(AppState2.categories, 3);
            int index = categories.indexOf(selected);
            Integer positionInt = index;
            if (index == -1) {
                positionInt = null;
            }
            if (positionInt != null) {
                int position = positionInt;
                ChannelGroup target;
                // Wraps around at both ends of the category list
                if (next) {
                    int size = categories.size();
                    target = (ChannelGroup) (++position >= 0 && position < size ? categories.get(position) : categories.get(0));
                } else {
                    int size = categories.size();
                    target = (ChannelGroup) (--position >= 0 && position < size ? categories.get(position) : CollectionUtils.last(categories));
                }
                Holder2.update(presenter, target, null, null, null, 0);
            }
        }
    }

    /**
     * Picks the show to highlight in a list. If the activity is a PlayerActivity whose active
     * session has an archive show on this channel's id, it returns the first MediaTrack2 with the
     * same start time. If that yields nothing, it returns the first MediaTrack2 whose start and
     * end both bracket the adjusted current time, inclusive. It returns null if neither search
     * matches.
     */
    public final Object findPlayingItem(Channel2 channelItem, List items) {
        Activity activity = this.activity;
        PlayerActivity playerActivity;
        if (activity instanceof PlayerActivity) {
            playerActivity = (PlayerActivity) activity;
        } else {
            playerActivity = null;
        }
        if (playerActivity != null) {
            PlayerState session = playerActivity.playerState;
            // Prefer the show that is playing right now on the same channel
            if (session.isActive() && session.archive != null
                    && Comparisons.areEqual(session.channel.id, channelItem != null ? channelItem.id : null)) {
                for (Object item : items) {
                    if (!(item instanceof MediaTrack2)) {
                        continue;
                    }
                    MediaTrack2 current = session.archive;
                    if (current == null || ((MediaTrack2) item).info.startTime != current.info.startTime) {
                        continue;
                    }
                    return item;
                }
            }
        }
        for (Object item : items) {
            if (item instanceof MediaTrack2) {
                MediaTrack2 entry = (MediaTrack2) item;
                long start = entry.info.startTime;
                long end = entry.info.endTime;
                // The time is recomputed per item. Example: start 1000, end 2000 and now 2000
                // still match because both bounds are inclusive.
                long now = System.currentTimeMillis() + Clock.offset;
                if (start <= now && now <= end) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Builds a list controller for one RecyclerView. Side-by-side columns (page 1 to 4) always get
     * one column and no fixed cell width. Page -1, the shared grid, uses columnCount as the span.
     * When columnCount is 0, card modes get span 0 with a fixed cell width from dimens, and other
     * modes get span 1. Example: "card_s" with 0 columns gives (0, cell_s_width), and "list" with
     * 3 columns gives (3, 0).
     */
    public final DpadListController<Object> createAdapter(RecyclerView recyclerView, int page) {
        Integer one = 1;
        Integer zero = 0;
        // (column count, fixed cell width)
        Pair3 sizing;
        resolve: {
            if (page != -1) {
                sizing = new Pair3(one, zero);
            } else {
                int columns = this.columnCount;
                if (columns == 0) {
                    String mode = this.layoutMode;
                    Context context = this.activity;
                    switch (mode.hashCode()) {
                        case -1367604483: {
                            if (!mode.equals("card_l")) {
                                break;
                            }
                            Integer cellWidth = context.getResources().getDimensionPixelSize(R.dimen.cell_l_width);
                            sizing = new Pair3(zero, cellWidth);
                            break resolve;
                        }
                        case -1367604476: {
                            if (!mode.equals("card_s")) {
                                break;
                            }
                            Integer cellWidth = context.getResources().getDimensionPixelSize(R.dimen.cell_s_width);
                            sizing = new Pair3(zero, cellWidth);
                            break resolve;
                        }
                        case -227180905: {
                            if (!mode.equals("cards_xxs")) {
                                break;
                            }
                            Integer cellWidth = context.getResources().getDimensionPixelSize(R.dimen.cell_xt_width);
                            sizing = new Pair3(zero, cellWidth);
                            break resolve;
                        }
                        case 553934474: {
                            if (!mode.equals("card_xs")) {
                                break;
                            }
                            Integer cellWidth = context.getResources().getDimensionPixelSize(R.dimen.cell_t_width);
                            sizing = new Pair3(zero, cellWidth);
                            break resolve;
                        }
                        default:
                            break;
                    }
                    // Reached for a 0 column count in any non-card mode, or in a mode whose hash
                    // matched but whose equals failed.
                    sizing = new Pair3(one, zero);
                } else {
                    Integer columnsBoxed = columns;
                    sizing = new Pair3(columnsBoxed, zero);
                }
            }
        }
        int spanCount = ((Number) sizing.first).intValue();
        int cellWidth = ((Number) sizing.second).intValue();
        View progressArrow = this.listView.progressArrow;
        // The progress arrow is made visible (0 is VISIBLE) each time a controller is built, and
        // it is also handed to TopMarginAnimator.
        progressArrow.setVisibility(0);
        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        Holder2 presenter = this.presenter;
        ArrayList bindings = adapter.bindings;
        bindings.add(new TypeBinding(ChannelGroup.class, new ChannelCategoryBinder(presenter)));
        bindings.add(new TypeBinding(Channel2.class, new ChannelItemBinder(presenter)));
        bindings.add(new TypeBinding(MediaTrack2.class, new RequestBinder(presenter)));
        // Pair3 items use ProgramBinder only in the page 4 column and ShowBinder everywhere else,
        // including the shared grid. A binding with a null class is registered last.
        AbstractViewBinder pairBinder = page == 4 ? new ProgramBinder(presenter) : new ShowBinder(presenter);
        bindings.add(new TypeBinding(Pair3.class, pairBinder));
        bindings.add(new TypeBinding(null, new HeaderBinder(presenter)));
        return new DpadListController(recyclerView, null, adapter, presenter, new DpadScrollLambda(this, page),
                new TopMarginAnimator(this, page, recyclerView, progressArrow), new PlaybackStateUpdater(this, page), 0,
                new ActionDispatcher2(7), spanCount, cellWidth, null, 4482);
    }

    /**
     * Returns the selection of the current page's controller, or null before createPages has run.
     * Outside side-by-side mode every page shares one controller, so this is the grid's selection.
     */
    public final Object currentValue() {
        DpadListController<Object> wrapper = this.pageAdapters.get(this.currentPage);
        if (wrapper != null) {
            return wrapper.getSelectedItem();
        }
        return null;
    }

    /**
     * Acts only on the selected cell and only outside side-by-side mode. It installs the touch
     * blocker when a controller exists for the item's page: ChannelGroup uses page 1, Channel2
     * page 2, MediaTrack2 page 3, and Pair3 page 3 or 4, while other types are always blocked.
     * Before createPages has run, only the other types are blocked.
     */
    public final void maybeBlockTouch(View itemView, Object item, boolean isSelected) {
        if (isSelected && !this.sideBySide) {
            if (item instanceof ChannelGroup) {
                if (this.pageAdapters.get(1) != null) {
                    access$setTouchBlocker(itemView);
                    return;
                }
            } else if (item instanceof Channel2) {
                if (this.pageAdapters.get(2) != null) {
                    access$setTouchBlocker(itemView);
                    return;
                }
            } else if (item instanceof MediaTrack2) {
                if (this.pageAdapters.get(3) != null) {
                    access$setTouchBlocker(itemView);
                    return;
                }
            } else if (item instanceof Pair3) {
                if (this.pageAdapters.get(3) != null) {
                    access$setTouchBlocker(itemView);
                }
                if (this.pageAdapters.get(4) != null) {
                    access$setTouchBlocker(itemView);
                    return;
                }
            } else {
                access$setTouchBlocker(itemView);
            }
        }
    }

    public final void bindItems(ChannelGroup category, Channel2 channelItem, Object selectedItem, List<Object> items) {
        ShowDescriptionView descView = this.presenter.descriptionView;
        Integer dayPage = 4;
        int previousPage = this.currentPage;
        int page;
        // Example: a category with no channel gives page 2, and both set gives page 3.
        if (category == null) {
            page = 1;
        } else if (channelItem == null) {
            page = 2;
        } else {
            page = 3;
        }
        this.currentPage = page;
        DpadListController wrapper = this.pageAdapters.get(page);
        if (wrapper != null) {
            boolean sideBySide = this.sideBySide;
            if (sideBySide) {
                // Columns are resized for the new page before any list work, so the target column
                // is visible while it is filled.
                this.applyColumnWidths();
                int current = this.currentPage;
                if (current != 2) {
                    if (current == 3) {
                        if (previousPage == 1) {
                            // Entering page 3 directly from page 1 posts a BackgroundTask with
                            // this category and channel.
                            Clock.post(new BackgroundTask(this, category, channelItem, 15));
                        }
                        ArrayList days = new ArrayList<>();
                        // Only the Pair3 entries go to the page 4 column. Page 3 still receives
                        // the full items list further down.
                        for (Object item : items) {
                            if (item instanceof Pair3) {
                                days.add(item);
                            }
                        }
                        DpadListController<Object> dayAdapter = this.pageAdapters.get(dayPage);
                        if (dayAdapter != null) {
                            dayAdapter.setItems(days, false);
                        }
                        DpadListController<Object> dayList = this.pageAdapters.get(dayPage);
                        if (dayList != null) {
                            // Select today's entry in the day column
                            Object today = null;
                            for (Object day : days) {
                                Object label = ((Pair3) day).second;
                                // Today is matched by comparing each day's second element with the
                                // formatted long date of the adjusted current time.
                                if (Comparisons.areEqual(label, TimeFormatUtils.formatLongDate(System.currentTimeMillis() + Clock.offset))) {
                                    today = day;
                                    break;
                                }
                            }
                            dayList.findAndSelect(today, null);
                        }
                    }
                } else if (previousPage < current) {
                    // Reached only on page 2 when arriving from page 1, and posts a TaskInvoker2
                    // for the channel.
                    Clock.post(new TaskInvoker2(channelItem, this, 14));
                }
                // Going back with an unchanged list only restores focus
                if (previousPage > this.currentPage && wrapper.isSameItems(items)) {
                    if (descView != null) {
                        ShowDescriptionView.bind(descView, wrapper.getSelectedItem(), null, 14);
                    }
                    wrapper.focusRecyclerView();
                    return;
                }
            }
            // Outside side-by-side mode the list is always replaced. In side-by-side mode it is
            // replaced only when the page changed or the items differ.
            if (!sideBySide || previousPage != this.currentPage || !wrapper.isSameItems(items)) {
                wrapper.setItems(items, false);
            }
            Object selectedTag = wrapper.findAndSelect(selectedItem, new TagToggleAction(this, items, channelItem, 12));
            // When findAndSelect returns null, the controller's existing selection is described
            // instead.
            if (selectedTag == null) {
                selectedTag = wrapper.getSelectedItem();
            }
            if (descView != null) {
                Object described = selectedTag;
                // The value is copied to a final local for the lambda. Binding is posted to the
                // view's queue so it runs after the selection change has been handled.
                descView.post(() -> ShowDescriptionView.bind(descView, described, null, 14));
            }
            wrapper.requestFocusWhenReady();
            if (this.showListHeadings) {
                ListWDesc listView = this.listView;
                // The heading shows only on page 2, where a category is set but no channel; pages
                // 1 and 3 hide it below.
                if (category != null && channelItem == null) {
                    listView.getListHeading().setVisibility(0);
                    TextView headingText = listView.getListHeadingText();
                    String title;
                    // After GlobalState.initialized, a non-special category is titled
                    // Symbols.get(3) followed by its order number. Otherwise the category name is
                    // used.
                    if (GlobalState.initialized && !category.type.isSpecial()) {
                        int number = category.order;
                        title = Symbols.get(3) + number;
                    } else {
                        title = category.name;
                    }
                    headingText.setText(title);
                    listView.getListHeadingLeft().setOnClickListener(new ClickDispatcher3(8, this));
                    // The right arrow calls moveSelection(false), so it steps to the previous
                    // category.
                    listView.getListHeadingRight().setOnClickListener(view -> moveSelection(false));
                    return;
                }
                listView.getListHeading().setVisibility(8);
            }
        }
    }
}
