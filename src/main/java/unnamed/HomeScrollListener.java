package unnamed;

import android.view.ViewTreeObserver;

/** VodHomeFragment's scroll listener: as the rows scroll, those near the viewport are loaded. */
public final class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VodHomeFragment fragment;

    public HomeScrollListener(VodHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        this.fragment.updateVisibleRows();
    }
}
