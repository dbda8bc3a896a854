package unnamed;

import android.view.ViewTreeObserver;

/** VodHomeFragment's layout listener: after each layout the rows near the viewport are (re)loaded. */
public final class ContentChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VodHomeFragment fragment;

    public ContentChangeListener(VodHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        this.fragment.updateVisibleRows();
    }
}
