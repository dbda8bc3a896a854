package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on the buttons of the search panel's query row: down goes to the filter row when it is
 * shown, else to the results; left on the row's first button leaves the panel (onFocusLeft).
 */
public final class ButtonKeyListener implements View.OnKeyListener {
    public final SearchPanel panel;
    public final View button;
    public final View firstButton;
    public final SearchController controller;

    public ButtonKeyListener(SearchPanel panel, View button, View firstButton, SearchController controller) {
        this.panel = panel;
        this.button = button;
        this.firstButton = firstButton;
        this.controller = controller;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (this.panel.filtersScroll.getVisibility() == View.VISIBLE) {
                    return this.panel.allFilterView.requestFocus();
                }
                return this.panel.hasResults();
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (this.button == this.firstButton && this.controller.onFocusLeft != null) {
                    this.controller.onFocusLeft.invoke();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
