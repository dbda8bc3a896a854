package unnamed;

import android.view.View;

/**
 * Layout listeners of VodLibraryFragment's views, by kind. Kind 2 (the tabs' scroll view): when
 * its width changes, the current tab is scrolled into view again.
 */
public final class ScrollLayoutListener implements View.OnLayoutChangeListener {
    public final VodLibraryFragment fragment;
    public final int kind;

    public ScrollLayoutListener(VodLibraryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 2:
                if (right - left != oldRight - oldLeft) {
                    this.fragment.scrollToCurrentTab();
                }
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
