/*
 * Finds which of a VodHomeFragment's rows now holds the focus by walking up from the newly focused
 * view, and hands the first matching row to focusRowItem with false. Any kind other than 1 throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Global focus listeners, by kind. Kind 1 (VodHomeFragment): when the focus moves into a row,
 * that row becomes the focused row (scrolled into place, its tile's background shown).
 */
public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        switch (this.kind) {
            case 1: {
                VodHomeFragment fragment = (VodHomeFragment) this.target;
                // When the focus is cleared, the focused row stays as it is.
                if (newFocus == null) {
                    return;
                }
                // Rows are checked in list order, so if rows nest, the earlier one wins.
                for (VodHomeFragment.RowHolder row : fragment.rows) {
                    if (isInside(newFocus, row.rowView)) {
                        fragment.focusRowItem(row, false);
                        return;
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    private static boolean isInside(View view, View container) {
        Object v = view;
        // The walk stops at a non-View parent, such as the view root or null. A view counts as
        // inside itself.
        while (v instanceof View) {
            if (v == container) {
                return true;
            }
            v = ((View) v).getParent();
        }
        return false;
    }
}
