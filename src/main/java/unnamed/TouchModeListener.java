/*
 * Reacts only when the view tree leaves touch mode. It then posts DeferredAction12(3, dialog) to
 * the buttons layout of the owning LoadReportDialog, so the action runs on a later pass of that
 * view's message queue rather than inside this callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final LoadReportDialog owner;

    public TouchModeListener(LoadReportDialog loadReportDialog) {
        this.owner = loadReportDialog;
    }

    @Override // android.view.ViewTreeObserver.OnTouchModeChangeListener
    public final void onTouchModeChanged(boolean z) {
        if (z) {
            return;
        }
        LoadReportDialog loadReportDialog = this.owner;
        View view = loadReportDialog.buttonsLayout;
        if (view == null) {
            view = null;
        }
        view.post(new DeferredAction12(3, loadReportDialog));
    }
}
