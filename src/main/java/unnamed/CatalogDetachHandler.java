package unnamed;

import android.view.View;

/**
 * SortableCatalogScreen's attach listener (kind 0): when the screen's view leaves the window (the
 * host closes or replaces it) the screen's scroll state is saved, as VodScreen's
 * ScreenAttachListener does. Any other kind throws.
 */
public final class CatalogDetachHandler implements View.OnAttachStateChangeListener {
    public final View view;
    public final SortableCatalogScreen screen;
    public final int kind;

    public CatalogDetachHandler(View view, SortableCatalogScreen screen, int kind) {
        this.view = view;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        this.screen.saveState();
    }
}
