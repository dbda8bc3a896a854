package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Keys on a filter button of the search panel: down goes to the results, up to the query field.
 * A null group is the "all" filter.
 */
public final class FilterKeyListener implements View.OnKeyListener {
    public final SearchPanel panel;
    public final TextView button;
    public final SearchController controller;
    public final SearchFilter group;

    public FilterKeyListener(SearchPanel panel, TextView button, SearchController controller, SearchFilter group) {
        this.panel = panel;
        this.button = button;
        this.controller = controller;
        this.group = group;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return this.panel.hasResults();
            case KeyEvent.KEYCODE_DPAD_UP:
                return this.panel.queryField.requestFocus();
            default:
                return false;
        }
    }
}
