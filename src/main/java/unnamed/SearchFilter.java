package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One filter button of the search screen's filter strip (search_filters_scroll): the view that
 * shows it and the label of the result rows found under it. A null filter stands for "all".
 */
public final class SearchFilter {
    /**
     * The filters in strip order. The strip of search_panel holds only the "all" button, so no
     * further filter is defined.
     */
    public static final List<SearchFilter> allFilters = Collections.emptyList();

    public final int viewId;
    public final Function0 labelProvider;

    public SearchFilter(int viewId, Function0 labelProvider) {
        this.viewId = viewId;
        this.labelProvider = labelProvider;
    }
}
