package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on the search results list (kind 3): the menu key acts on the selected result as a long
 * press does.
 */
public final class ControllerLambda implements View.OnKeyListener {
    public final int kind;
    public final SearchController controller;

    public ControllerLambda(int kind, SearchController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        Object item = SearchController.getSelectedItem(this.controller);
        if (item == null || item instanceof RecentItem) {
            return false;
        }
        SearchController.onItemLongClick(this.controller, item);
        return true;
    }
}
