package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * The listeners CategoryPanel puts on its grid. Kind 0 (layout change): when the grid's size
 * changes, the column count is worked out again after the layout pass (updateSpanCount). Kind 1
 * (key listener of the grid): its body is not in this copy; it consumes no key, so the list's
 * own D-pad handling (onKeyNavigation) moves the focus.
 */
public final class CategoryPanelListener implements View.OnKeyListener, View.OnLayoutChangeListener {
    public final int kind;
    public final CategoryPanel panel;

    public CategoryPanelListener(int kind, CategoryPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        return false;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            CategoryPanel panel = this.panel;
            view.post(panel::updateSpanCount);
        }
    }
}
