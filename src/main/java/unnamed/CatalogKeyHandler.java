package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * The key listener of the VOD catalog screen's root view. Which keys it took is lost in this copy,
 * so every key goes on to the views as if it were not set.
 */
public final class CatalogKeyHandler implements View.OnKeyListener {
    public final SortableCatalogScreen screen;

    public CatalogKeyHandler(SortableCatalogScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }
}
