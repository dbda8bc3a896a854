/*
 * Runs one of two deferred actions on a VodHomeFragment, chosen by mode. Mode 0 refreshes the
 * visible rows, and any other mode moves focus to the content.
 */
package unnamed;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final int mode;
    public final VodHomeFragment target;

    public ViewActionRunnable(VodHomeFragment ch, int i) {
        this.mode = i;
        this.target = ch;
    }

    @Override
    public final void run() {
        boolean z = true;
        int i = this.mode;
        VodHomeFragment ch = this.target;
        switch (i) {
            case 0:
                // Both cases check isAdded and the view first, because the fragment may be
                // detached or have no view by the time this runs.
                if (ch.isAdded() && ch.getView() != null) {
                    ch.updateVisibleRows();
                    return;
                }
                return;
            default:
                if (!ch.isAdded() || ch.getView() == null) {
                    return;
                }
                View view = ch.getView();
                // Focus is moved only when the fragment's view doesn't already hold it.
                if (view.hasFocus()) {
                    z = false;
                }
                if (z) {
                    ch.focusContent();
                    return;
                }
                return;
        }
    }
}
