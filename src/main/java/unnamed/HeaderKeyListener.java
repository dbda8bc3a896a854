package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the catalog header's buttons: left and right move along the visible header
 * buttons, down goes to the tiles (or, without tiles, to the categories).
 */
public final class HeaderKeyListener implements View.OnKeyListener {
    public final View header;
    public final SortableCatalogScreen.CatalogViews views;
    public final SortableCatalogScreen screen;

    public HeaderKeyListener(View header, SortableCatalogScreen.CatalogViews views, SortableCatalogScreen screen) {
        this.header = header;
        this.views = views;
        this.screen = screen;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                View next = this.views.headerNeighbour(-1, this.header);
                return next != null && next.requestFocus();
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                View next = this.views.headerNeighbour(1, this.header);
                return next != null && next.requestFocus();
            }
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return this.views.focusTiles() || this.views.focusCategories();
            default:
                return false;
        }
    }
}
