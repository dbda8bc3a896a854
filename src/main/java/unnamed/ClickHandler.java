package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

/**
 * A click on a filter button of the search panel: the filter (null: "all") becomes the current
 * one, its button is marked selected and the results are shown again under it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SearchFilter filter;
    public final SearchController controller;
    public final TextView button;
    public final SearchPanel panel;
    public final int kind;

    public ClickHandler(SearchFilter filter, SearchController controller, TextView button, SearchPanel panel, int kind) {
        this.filter = filter;
        this.controller = controller;
        this.button = button;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.controller.currentGroup = this.filter;
        this.panel.allFilterView.setSelected(this.filter == null);
        for (Map.Entry<SearchFilter, TextView> entry : this.panel.filterViews.entrySet()) {
            entry.getValue().setSelected(entry.getKey() == this.filter);
        }
        this.controller.reload(false);
    }
}
