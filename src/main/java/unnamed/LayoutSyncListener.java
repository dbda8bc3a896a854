/*
 * On every layout change of the view it watches, compares the dialog's stored button and width
 * modes with the current screen checks. If a mode no longer matches, it posts a deferred update to
 * the anchor view instead of applying it during layout. applyLayoutBounds runs between the two
 * checks on every call.
 */
package unnamed;

import android.view.View;

public final class LayoutSyncListener implements View.OnLayoutChangeListener {
    public final LoadReportDialog dialog;
    public final View anchor;

    public LayoutSyncListener(LoadReportDialog dialog, View anchor) {
        this.dialog = dialog;
        this.anchor = anchor;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LoadReportDialog dialog = this.dialog;
        boolean sameButtonMode = ObjectUtils.sameValue(dialog.fullWidthButtons, dialog.isShortScreen());
        View anchor = this.anchor;
        if (!sameButtonMode) {
            anchor.post(new TaskRunnable2(4, dialog));
        }
        dialog.applyLayoutBounds();
        if (!ObjectUtils.sameValue(dialog.wideLayout, dialog.isNarrowScreen())) {
            anchor.post(new DeferredAction12(3, dialog));
        }
    }
}
