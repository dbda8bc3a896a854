/*
 * Builds and wires the search screen around a SearchController. It finds views under the
 * controller's root view, inflates either an editable or a button-style query field, and maps each
 * search filter to its button. It then creates the D-pad list controller that shows SearchRow
 * results through SearchAdapter. The constructor also hooks up focus tracking across attach and
 * detach, voice input, key handlers and filter styling. The remaining methods toggle the side
 * description by width, move focus to the selected filter, and report whether the results list can
 * take focus.
 */
package unnamed;

import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class SearchPanel {
    public final RecyclerView resultsList;
    public final View clearButton;
    /**
     * Last query text; starts empty.
     */
    public String query;
    public final View hideButton;
    public final View noDataView;
    public final TextView allFilterView;
    public final TextView queryField;
    public final View speakButton;
    public final View resultsBlock;
    public final View configButton;
    public boolean pendingFocus;
    public final View filtersScroll;
    public final SearchController controller;
    public final ShowDescriptionView descriptionView;
    public final LinkedHashMap<SearchFilter, TextView> filterViews;
    public final DpadListController<SearchRow> adapter;
    /**
     * SearchRequestTask compares its id with this value and skips requests that are no longer
     * current.
     */
    public final AtomicInteger requestCounter;

    public SearchPanel(SearchController cn) {
        this.controller = cn;

        View rootView = cn.rootView;
        this.speakButton = rootView.findViewById(R.id.btn_speak);

        this.query = "";
        // With attachToRoot true, inflate returns the holder, so the query field is found inside
        // the holder after the layout is added to it.
        this.queryField = (TextView) LayoutInflater.from(cn.activity).inflate(
                cn.editableQuery ? R.layout.search_query_edit : R.layout.search_query_button,
                (ViewGroup) rootView.findViewById(R.id.search_query_holder), true
        ).findViewById(R.id.field_search_query);
        this.clearButton = rootView.findViewById(R.id.btn_clear);

        this.noDataView = rootView.findViewById(R.id.search_no_data);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.search_results);
        this.resultsList = recyclerView;
        this.resultsBlock = rootView.findViewById(R.id.search_results_block);

        ShowDescriptionView descriptionView2 = (ShowDescriptionView) rootView.findViewById(R.id.item_desc_r);
        this.descriptionView = descriptionView2;

        this.hideButton = rootView.findViewById(R.id.hide_button);
        this.configButton = rootView.findViewById(R.id.btn_config);

        this.filtersScroll = rootView.findViewById(R.id.search_filters_scroll);
        this.allFilterView = (TextView) rootView.findViewById(R.id.search_filter_all);
        Iterable<SearchFilter> iterable = SearchFilter.allFilters;
        int capacity = MapCapacity.capacityFor(IterableUtils.sizeOf(iterable, 10));
        // Capacity comes from the filter count and is never below 16. LinkedHashMap keeps the
        // filters in allFilters iteration order.
        LinkedHashMap<SearchFilter, TextView> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (SearchFilter filter : iterable) {
            map.put(filter, (TextView) rootView.findViewById(filter.viewId));
        }
        this.filterViews = map;
        this.requestCounter = new AtomicInteger(0);

        // The description pane shows only the current item, collapsed, and stays hidden until
        // updateDescription decides the width allows it.
        descriptionView2.setMaxPrevShows(0);
        descriptionView2.setMaxNextShows(0);
        descriptionView2.setWithHints(false);
        descriptionView2.setShowVodPath(true);
        descriptionView2.setExpanded(false);
        descriptionView2.setVisibility(View.GONE);

        cn.rootView.addOnLayoutChangeListener(new LayoutChangeListener6(this, cn));
        cn.rootView.post(new DeferredAction12(9, this));

        // An editable field gets text-change and editor-action handlers; the button variant only
        // reacts to clicks.
        if (cn.editableQuery) {
            EditText editText = (EditText) this.queryField;
            editText.addTextChangedListener(new QueryTextWatcher(this, cn, editText));
            editText.setOnEditorActionListener(new EditorActionListener(this, cn, editText));
        } else {
            this.queryField.setOnClickListener(new ClickHandler7(cn, this, 2));
        }
        UiHelper.instance.getClass();
        UiHelper.applyFocusAnimator(this.clearButton);
        this.clearButton.setOnClickListener(new ViewClickListener(this, this.controller, 5));

        this.adapter = new DpadListController<>(recyclerView, new SearchAdapter(this.controller),
                null, new ControllerLambda(3, this.controller),
                new DispatchLambda(this, this.controller),
                null, null, 0, new IndexedLambda(8), 0, 0, null, 7652);
        adapter.updateScrollSpeed(2, false);
        adapter.hasPendingState = true;

        // The listener is added at once if the root is already attached, because the attach
        // callback does not fire for an attach that already happened. AttachListener then keeps it
        // in step with later attaches and detaches.
        FocusChangeDispatcher focusListener = new FocusChangeDispatcher(2, this);
        this.controller.rootView.addOnAttachStateChangeListener(new AttachListener(focusListener));
        if (this.controller.rootView.isAttachedToWindow()) {
            this.controller.rootView.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        }
        adapter.onKeyNavigation = new LambdaDispatcher2(this, this.controller, 16);

        // The hide button is offered only in touch mode; otherwise it is removed from the layout.
        if (!hideButton.isInTouchMode()) {
            this.hideButton.setVisibility(View.GONE);
        } else {
            this.hideButton.setOnClickListener(new PanelButtonListener(this.controller, 0));
        }

        // The speak button is hidden when speech input is unavailable. With voiceOnStart, the
        // voice dialog task is posted 32 ms after construction.
        if (!AppGlobals.isSpeechAvailable()) {
            this.speakButton.setVisibility(View.GONE);
        } else {
            UiHelper.applyFocusAnimator(this.speakButton);
            this.speakButton.setOnClickListener(new ClickDispatcher2(this.controller, this, 2));
            if (this.controller.voiceOnStart) {
                // open voice input shortly after the panel is built
                long delay = 32;
                VoiceInputStart initTask = new VoiceInputStart(this);
                if (delay <= 0L) {
                    ((Handler) Clock.handler.getValue()).post(initTask);
                } else {
                    ((Handler) Clock.handler.getValue()).postDelayed(initTask, delay);
                }
            }
        }

        UiHelper.applyFocusAnimator(this.configButton);
        this.configButton.setOnClickListener(new PanelButtonListener(this.controller, 1));
        // Visibility 0 is VISIBLE, so the speak button is the first focus target when shown, and
        // the query field otherwise. Each top-row control gets a key listener that knows this
        // target.
        View initialFocus = this.speakButton.getVisibility() == 0 ? this.speakButton : this.queryField;

        for (View focusable : Arrays.asList(this.speakButton, this.queryField, this.clearButton, this.configButton)) {
            focusable.setOnKeyListener(new ButtonKeyListener(this, focusable, initialFocus, this.controller));
        }
        // The all button is styled with a null filter, then each mapped filter in map order.
        styleFilterButton(this.allFilterView, null);
        for (Map.Entry<SearchFilter, TextView> entry : this.filterViews.entrySet()) {
            styleFilterButton(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Gives a filter button its state background, focus animation, click handler and key handler.
     * A null filter stands for the "all" filter.
     */
    public final void styleFilterButton(TextView textView, SearchFilter baseCurve) {
        SearchController cn = this.controller;
        UiHelper.instance.getClass();
        int color = UiHelper.getCachedColor(R.attr.bg_light, cn.activity);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the empty set placed last is
        // the default. The first two entries get alpha 255, the third 110 and the default 56.
        stateListDrawable.addState(new int[]{16842908}, RoundedDrawables.rounded(18, color, 255));
        stateListDrawable.addState(new int[]{16842919}, RoundedDrawables.rounded(18, color, 255));
        stateListDrawable.addState(new int[]{16842913}, RoundedDrawables.rounded(18, color, 110));
        stateListDrawable.addState(new int[0], RoundedDrawables.rounded(18, color, 56));
        textView.setBackground(stateListDrawable);
        UiHelper.instance.getClass();
        UiHelper.applyFocusAnimator(textView);
        textView.setOnClickListener(new ClickHandler(baseCurve, cn, textView, this, 0));
        textView.setOnKeyListener(new FilterKeyListener(this, textView, cn, baseCurve));
    }

    /**
     * Shows the description only for the button-style query and only when the root is at least 700
     * dp wide. For example, a 1920 px root at 2x density needs 1400 px, so the description shows.
     * Work is done only when visibility changes, and on becoming visible it binds the selected
     * item, if there is one.
     */
    public final void updateDescription() {
        boolean showDesc;
        if (!this.controller.editableQuery) {
            int width = this.controller.rootView.getWidth();
            UiHelper.instance.getClass();
            showDesc = width >= UiHelper.dpToPx(700);
        } else {
            showDesc = false;
        }
        boolean visible = this.descriptionView.getVisibility() == View.VISIBLE;
        if (visible != showDesc) {
            this.descriptionView.setVisibility(showDesc ? View.VISIBLE : View.GONE);
            if (showDesc) {
                Object selectedItem = SearchController.getSelectedItem(controller);
                if (selectedItem != null) {
                    ShowDescriptionView.bind(this.descriptionView, SearchController.describeItem(selectedItem), null, 14);
                }
            }
        }
    }

    public final boolean focusFilters() {
        // Returns false when the filter row is not visible (0 is VISIBLE).
        if (this.filtersScroll.getVisibility() != 0) {
            return false;
        }
        SearchFilter baseCurve = this.controller.currentGroup;
        View view = baseCurve != null ? (View) this.filterViews.get(baseCurve) : null;
        // With no group selected, or no button for it, focus goes to the all button; the result of
        // requestFocus is returned.
        if (view == null) {
            view = this.allFilterView;
        }
        return view.requestFocus();
    }

    public final boolean hasResults() {
        // The conditions stop at the first false, so initial focus is requested only when the
        // block is visible and has rows.
        return this.resultsBlock.getVisibility() == View.VISIBLE && this.adapter.items.size() > 0 && this.adapter.requestInitialFocus();
    }
}
