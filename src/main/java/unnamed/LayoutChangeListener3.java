/*
 * Layout-change listener whose kind picks the reaction: 0 re-fits a DpadListController's column
 * count, 1 relays every change to a BrowseFragment, and any other kind posts a refresh action for
 * a VodHomeFragment when the view's size changed.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class LayoutChangeListener3 implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener3(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                DpadListController dpadListController = (DpadListController) obj;
                // Runs on the first usable layout or when the width changes, and only once the
                // list has a width. A list 1000 px wide with 240 px columns gives 4 spans, and
                // anything narrower than one column still gives 1.
                if (((right - left != oldRight - oldLeft) || !dpadListController.hasInitialFocus) &&
                        dpadListController.recyclerView.getWidth() > 0) {
                    dpadListController.hasInitialFocus = true;
                    dpadListController.setSpanCount(Math.max(1, dpadListController.recyclerView.getWidth() / dpadListController.columnWidth));
                }
                return;
            case 1:
                BrowseFragment browseFragment = (BrowseFragment) obj;
                browseFragment.updateLayout();
                return;
            default:
                VodHomeFragment vodHomeFragment = (VodHomeFragment) obj;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new PostedAction(9, vodHomeFragment));
                }
                return;
        }
    }
}
