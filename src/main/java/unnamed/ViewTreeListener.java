package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * VodLibraryFragment's layout listener: after a layout that changed the root's size, the
 * fragment's layout mode (narrow/low, paddings, chips line) is worked out again.
 */
public final class ViewTreeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VodLibraryFragment fragment;
    public final View view;
    public int lastWidth;
    public int lastHeight;

    public ViewTreeListener(VodLibraryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (width == this.lastWidth && height == this.lastHeight) {
            return;
        }
        this.lastWidth = width;
        this.lastHeight = height;
        this.fragment.updateLayoutMode();
    }
}
